/*
 * Shows an AMap map with the user's position and, on the send button, returns the last located
 * latitude, longitude and address to the calling screen as an OK result. The map view is created
 * in code and added to the container in changeToAmapView, and the activity forwards resume, pause,
 * save and destroy to it. Once location permission is held, initLocation starts a location client
 * whose listener stores the fix, moves the camera there and reapplies the location style. Sending
 * uses whatever the fields hold at that moment.
 */
package com.xx.tools.ui.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.xx.tools.R;
import com.xx.tools.present.project.SignMapPresent;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatMapActivity extends XActivity implements AMap.OnCameraChangeListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.map_container)
    LinearLayout mapContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    AMap aMap;
    UiSettings mUiSettings;

    /**
     * Set only by a successful fix; before one arrives, send returns 0 for both coordinates and a
     * null address.
     */
    double lat;
    double lou;
    String address;

    private AlphaAnimation anappear;
    private AlphaAnimation andisappear;
    private TextureMapView mAmapView;                  //高德地图
    private LinearLayout.LayoutParams mParams;

    /**
     * Created only once permission is granted, so it stays null after a denial, which is why
     * onDestroy checks it.
     */
    public AMapLocationClient mLocationClient = null;

    //声明mLocationOption对象定位参数
    public AMapLocationClientOption mLocationOption = null;

    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Request code passed to EasyPermissions for the location request.
     */
    int RC_LOCATION = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("位置信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");

        mAmapView = new TextureMapView(context);
        mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        changeToAmapView(savedInstanceState);

        checkPerms();
    }

    /**
     * 请求权限
     */
    private void checkPerms() {
        //项目一启动的时候请求权限
        if (EasyPermissions.hasPermissions(context, perms)) {
            initLocation();
        } else {
            // Until the user grants it, no location client exists and lat, lou and address keep
            // their defaults.
            EasyPermissions.requestPermissions(this, "请开启定位权限", RC_LOCATION, perms);
        }
    }

    /**
     * 授权之后结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ChatMapActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                // The launching intent is reused as the result and carries the location under the
                // latitude, longitude and address keys.
                Intent intent = getIntent();
                intent.putExtra("latitude", lat);
                intent.putExtra("longitude", lou);
                intent.putExtra("address", address);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    public AMapLocationListener mLocationListener = amapLocation -> {
        if (amapLocation != null) {
            // Only error code 0 is handled as a fix; any other code logs the code and info and
            // leaves the earlier values in place.
            if (amapLocation.getErrorCode() == 0) {
                // 可在其中解析amapLocation获取相应内容。
                lat = amapLocation.getLatitude();//获取纬度
                lou = amapLocation.getLongitude();//获取经度
                address = amapLocation.getAddress();

                LatLng latLng = new LatLng(lat, lou);
                // Centres the fix at zoom 15; userLocation then reapplies the style and the same
                // zoom.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));

                userLocation();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                showToast("当前定位信号弱，请稍后重试", 1);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_location;
    }

    @Override
    public SignMapPresent newP() {
        return new SignMapPresent();
    }


    /**
     * 初始化高德地图视图
     *
     */
    private void changeToAmapView(Bundle savedInstanceState) {
        // The map view must be in the layout and get onCreate with the saved state before its map
        // is used.
        mapContainer.addView(mAmapView, mParams);
        mAmapView.onCreate(savedInstanceState);

        anappear = new AlphaAnimation(0, 1);
        andisappear = new AlphaAnimation(1, 0);
        anappear.setDuration(5000);
        andisappear.setDuration(5000);
        // aMap is taken from the map view created in initData.
        if (aMap == null) {
            aMap = mAmapView.getMap();
        }

        // Compass and scale bar on, built-in zoom buttons off.
        mUiSettings = aMap.getUiSettings();

        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);

        // The onResume, onPause and onSaveInstanceState calls below reach this view, and the
        // camera listener is set on its map.
        aMap.setOnCameraChangeListener(this);
        // Turns on the map's location layer at once, before any fix from the client.
        userLocation();

    }

    /**
     * 显示地图定位位置
     *
     */
    private void userLocation() {
        // Refreshes the location layer every 2000 ms, that is every two seconds, shows the
        // my-location button and zooms to 15. Called at setup and again after each fix.
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(1);
        style.interval(2000);
        style.showMyLocation(true);
        aMap.setMyLocationStyle(style);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位。
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }


    /**
     * Creates the client, sets the listener, applies the option with the transport purpose and
     * starts. It then sets the high-accuracy, single-fix and latest-WiFi flags on the same option
     * object, passes it again and starts once more.
     */
    private void initLocation() {

        //初始化定位
        mLocationClient = new AMapLocationClient(context);

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        /**
         * 设置定位参数
         */
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //stopLocation()方法用于停止定位，此方法适用于退出app和不使用定位的情况，并不适用于销毁定位资源和回收内存。
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否单次定位
        mLocationOption.setOnceLocation(true);

        // 设定在单次定位模式下，定位SDK返回经纬度信息之前，是否需要先实时请求一次WiFi，以获取当前最新WiFi信息。
        mLocationOption.setOnceLocationLatest(true);

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }


    /**
     * Forwarded so the map view follows the activity's lifecycle; onPause and onSaveInstanceState
     * below do the same.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAmapView != null) {
            mAmapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAmapView != null) {
            mAmapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAmapView != null) {
            mAmapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if permission was granted; it is stopped before it is destroyed,
        // and the map view is destroyed after it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mAmapView != null) {
            mAmapView.onDestroy();
        }
    }
}
