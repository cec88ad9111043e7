/*
 * Binds a user's sign-in records as rows with name, time, address, note, an optional photo grid
 * and an optional map pin. Each AMap MapView is created with the screen's saved state the first
 * time a row binds it. It is recorded in maps and destroyed when the screen calls onDestroy.
 * Tapping the location area posts a SignUserMapClickEvent with the row's adapter position for a
 * subscriber to act on.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.event.SignUserMapClickEvent;
import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SignUserAdapter extends BaseQuickAdapter<SignDetailBean.SignDetail, BaseViewHolder> {
    Context context;
    /**
     * Refers only to the photo adapter of the last bound row that had images; each such bind
     * overwrites it.
     */
    UploadPicAdapter picAdapter;
    /**
     * Handed to MapView.onCreate for every newly seen map, and may be null when there was no saved
     * state.
     */
    Bundle savedInstanceState;
    /** The row maps created so far, released by {@link #onDestroy()}. */
    List<MapView> maps = new ArrayList<>();

    public SignUserAdapter(Context context, Bundle savedInstanceState, @Nullable List<SignDetailBean.SignDetail> data) {
        super(R.layout.item_user_sign, data);
        this.savedInstanceState = savedInstanceState;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDetailBean.SignDetail item) {
        helper.setText(R.id.tv_username, item.getUser().getRealName());
        // createTime is parsed and shown as 24-hour hours and minutes, so a 2:05 pm record reads
        // "14:05".
        helper.setText(R.id.tv_user_sign_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), "HH:mm"));
        helper.setText(R.id.tv_location_address, item.getSignAddress());
        helper.setText(R.id.tv_note, item.getNoteDescribe());
        LinearLayout llLocation = helper.getView(R.id.ll_location);
        llLocation.setOnClickListener(v -> {
            EventBus.getDefault().post(new SignUserMapClickEvent(helper.getAdapterPosition()));
        });
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // A fresh five-column grid manager is set on every bind, replacing the one this recycled
        // view already had.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        if (!StringUtils.isEmpty(item.getImages())) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            // The comma-separated string splits into one cell per path, for example "a.jpg,b.jpg"
            // gives two. Copying into an ArrayList makes the list resizable.
            images.addAll(Arrays.asList(item.getImages().split(",")));
            picAdapter = new UploadPicAdapter(context, images);
            recyclerView.setAdapter(picAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        MapView map = helper.getView(R.id.map);
        // Hidden maps skip onCreate entirely, so a map view is created only when a visible item
        // first binds it.
        if (!item.isVis()) {
            map.setVisibility(View.GONE);
        } else {
            map.setVisibility(View.VISIBLE);
            // onCreate must precede getMap. It runs once per map view; the screen releases the maps
            // at destroy.
            if (!maps.contains(map)) {
                maps.add(map);
                map.onCreate(savedInstanceState);
            }
            AMap mAmap = map.getMap();
            // A null or non-numeric latitude or longitude string throws when parsed here.
            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            // Moves the camera to the point at zoom 15 without animation.
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            // Clears the previous item's marker from this recycled map before adding the new one,
            // so exactly one pin is shown.
            mAmap.clear();
            mAmap.addMarker(new MarkerOptions().position(latLng));
        }
    }

    /** Releases the row maps; the screen calls this at its destroy. */
    public void onDestroy() {
        // Entries are never removed from maps, so each map gets onDestroy once.
        for (MapView map : maps) {
            map.onDestroy();
        }
    }
}
