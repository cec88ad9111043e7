/*
 * Asks for location permission and takes one high-accuracy fix with AMap. Unless the search box
 * already holds text, it then lists up to 30 places within NEARBY_RADIUS of that fix. The search
 * button or the keyboard's search action runs a keyword query instead. Every query goes through
 * poiSearch, which bumps a sequence number so that only the newest asynchronous answer refills the
 * shared list and switches the state controller. The city and point from the fix are reused by
 * later queries; before a fix, an empty keyword cannot search.
 */
package com.xx.tools.ui.work.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xstatecontroller.XStateController;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.xx.tools.R;
import com.xx.tools.ui.work.adapter.PoiAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 签到地点搜索 (no presenter), opened by ProjectManagerActivity / TeamManagerActivity (and
 * SignProjectSettingActivity) to set the sign-in address. After a one-shot location it lists the
 * places around the user; typing a keyword searches that keyword in the located city with AMap's
 * PoiSearch. Tapping a place posts the {@link PoiItem} itself on EventBus (the callers read its
 * title and LatLonPoint and call projectUpdate) and closes.
 */
public class ProjectSignPoiSearchActivity extends XActivity implements EasyPermissions.PermissionCallbacks {

    /** Radius of the "nearby" list shown before any keyword is typed. */
    private static final int NEARBY_RADIUS = 1000;
    /**
     * Request code handed to EasyPermissions; the grant and deny callbacks here do not check it.
     */
    private static final int RC_LOCATION = 0x001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Both coarse and fine location must already be held for startLocation to run directly from
     * initData.
     */
    private final String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private AMapLocationClient locationClient;
    /** City of the last fix, "" until located (AMap then searches nationwide). */
    private String city = "";
    private LatLonPoint myPoint;
    /**
     * Shared by the adapter, the item click handler and the search callback; it is refilled in
     * place so the adapter keeps the same list object.
     */
    private final List<PoiItem> pois = new ArrayList<>();
    private PoiAdapter adapter;
    /** Id of the latest poiSearch; older results are dropped. */
    private int searchSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_sign_poi_search;
    }

    @Override
    public Object newP() {
        // No presenter is created; this screen talks to AMap directly.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("签到地点");
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the same list object that poiSearch clears and refills, so
        // notifyDataSetChanged is enough to show new results.
        adapter = new PoiAdapter(pois);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped PoiItem itself is the event, so subscribers receive it by its PoiItem
            // type.
            EventBus.getDefault().post(pois.get(position));
            finish();
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is handled; returning false leaves other actions to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // With permission already held, the fix starts at once; otherwise startLocation waits for
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(context, perms)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请开启定位权限", RC_LOCATION, perms);
        }
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(context);
        // A null location is ignored and leaves city and myPoint unset.
        locationClient.setLocationListener(location -> {
            if (location == null) return;
            // Error code 0 is success; any other code keeps the earlier city and point and only
            // shows a hint.
            if (location.getErrorCode() == 0) {
                city = location.getCity() == null ? "" : location.getCity();
                myPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // Only fills the list if the user has not searched meanwhile.
                if (editSearch.getText() == null || StringUtils.isEmpty(editSearch.getText().toString().trim())) {
                    poiSearch("", myPoint);
                }
            } else {
                showToast("当前定位信号弱，请输入地点搜索", 1);
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single fix, so the listener fires once for each startLocation call.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    /** Keyword search in the located city; an empty keyword shows the nearby list again. */
    private void search() {
        // The text is trimmed, so a keyword made only of spaces counts as empty.
        String keyword = editSearch.getText() == null ? "" : editSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            // Without a fix there is no point for a nearby list, so the field is flagged with an
            // error instead.
            if (myPoint != null) {
                poiSearch("", myPoint);
            } else {
                editSearch.setError("请输入地点名称");
            }
            return;
        }
        // A keyword search has no bound and is limited only by the located city.
        poiSearch(keyword, null);
    }

    /**
     * @param around when not null, only places within {@link #NEARBY_RADIUS} metres of it,
     *               nearest first
     */
    private void poiSearch(String keyword, LatLonPoint around) {
        // Loading covers the list until the matching answer arrives; an answer that a newer
        // request has superseded never replaces it.
        controller.showLoading();
        // Example: a nearby search gets seq 1 and a keyword search then gets seq 2. If seq 1's
        // answer arrives last, it sees searchSeq 2 and returns without touching the list.
        final int seq = ++searchSeq;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of 30 results is requested.
        query.setPageSize(30);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        if (around != null) {
            // With NEARBY_RADIUS at 1000, the bound is a 1000-metre circle around the given point.
            poiSearch.setBound(new PoiSearch.SearchBound(around, NEARBY_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (seq != searchSeq) return;
                pois.clear();
                // 1000 is AMap's success code; any other code, or a null result or list, leaves
                // the list empty and shows the empty state.
                if (rCode == 1000 && result != null && result.getPois() != null) {
                    pois.addAll(result.getPois());
                }
                adapter.notifyDataSetChanged();
                if (pois.isEmpty()) {
                    showEmpty(controller);
                } else {
                    showContent(controller);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the fix once the user grants the request from initData.
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Keyword search still works, without a city.
    }

    @Override
    protected void onDestroy() {
        // The client exists only if startLocation ran; stopping and then destroying it releases
        // AMap's location resources.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
