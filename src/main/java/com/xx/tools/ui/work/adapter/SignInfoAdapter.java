/*
 * Binds sign-in records as rows showing name, time, address, an optional photo grid and an
 * optional map pin. Map rows use AMap MapView widgets that need lifecycle calls. Each MapView is
 * created with the screen's saved state the first time a row binds it, recorded in maps, and
 * destroyed when the screen calls onDestroy. Tapping the location area posts a
 * SignUserMapClickEvent with the row's adapter position, and the event's subscriber decides what
 * happens.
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

public class SignInfoAdapter extends BaseQuickAdapter<SignDetailBean.SignDetail, BaseViewHolder> {
    Context context;
    /**
     * Holds the photo adapter of the most recently bound row with images; each such bind replaces
     * it.
     */
    UploadPicAdapter picAdapter;
    /**
     * Passed to MapView.onCreate for each new map; it can be null when the screen had no saved
     * state.
     */
    Bundle savedInstanceState;
    /** The row maps created so far, released by {@link #onDestroy()}. */
    List<MapView> maps = new ArrayList<>();

    public SignInfoAdapter(Context context, Bundle savedInstanceState,@Nullable List<SignDetailBean.SignDetail> data) {
        super(R.layout.item_user_sign, data);
        this.savedInstanceState = savedInstanceState;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDetailBean.SignDetail item) {
        helper.setText(R.id.tv_username, item.getUser().getRealName());
        // Parses createTime and re-renders it as 24-hour hours and minutes, so a 2:05 pm time
        // shows "14:05".
        helper.setText(R.id.tv_user_sign_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), "HH:mm"));
        helper.setText(R.id.tv_location_address, item.getSignAddress());
        LinearLayout llLocation = helper.getView(R.id.ll_location);
        llLocation.setOnClickListener(v -> {
            EventBus.getDefault().post(new SignUserMapClickEvent(helper.getAdapterPosition()));
        });
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // Each bind sets a new five-column GridLayoutManager, replacing the one from the view's
        // previous bind.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        if (!StringUtils.isEmpty(item.getImages())) {
            recyclerView.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two cells.
            // Copying into an ArrayList makes the list resizable, which the fixed-size
            // Arrays.asList view is not.
            images.addAll(Arrays.asList(item.getImages().split(",")));
            picAdapter = new UploadPicAdapter(context, images);
            recyclerView.setAdapter(picAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        MapView map = helper.getView(R.id.map);
        if (item.isVis()) {
            map.setVisibility(View.VISIBLE);
            // onCreate must precede getMap. It runs once per map view; the screen releases the maps
            // at destroy.
            if (!maps.contains(map)) {
                maps.add(map);
                map.onCreate(savedInstanceState);
            }
            AMap mAmap = map.getMap();
            // Latitude and longitude arrive as strings, and a null or non-numeric value throws
            // here.
            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            // Clearing before adding removes the marker left by whatever item this recycled map
            // showed before, so only the current pin remains.
            mAmap.clear();
            mAmap.addMarker(new MarkerOptions().position(latLng));
        } else {
            map.setVisibility(View.GONE);
        }
    }

    /** Releases the row maps; the screen calls this at its destroy. */
    public void onDestroy() {
        // Nothing is removed from maps, so each map is destroyed exactly once here.
        for (MapView map : maps) {
            map.onDestroy();
        }
    }
}
