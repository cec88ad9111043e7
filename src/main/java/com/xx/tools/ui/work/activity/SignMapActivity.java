/*
 * Runs an attendance sign-in screen: it shows the map and the device's location, lets the user
 * attach photos, and submits the sign-in with position, address, note and photo paths. initData
 * builds the map views before checking location permission, so aMap exists when the one-shot
 * location listener moves the camera and stores lat, lou and address. Photo work is driven by
 * PicOptionEvent over EventBus: the add entry leads to the camera, and on return the capture is
 * compressed by Luban and uploaded through the presenter. The returned server path is then
 * inserted into imgBeans. address and isUploadSuccess gate the sign button, and EventBus
 * registration spans onCreate to onDestroy.
 */
package com.xx.tools.ui.work.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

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
import com.google.common.base.Joiner;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.SignMapPresent;
import com.xx.tools.ui.work.adapter.ImgAdapter;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SignMapActivity extends XActivity<SignMapPresent> implements AMap.OnCameraChangeListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.clock)
    TextClock clock;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_note)
    TextInputEditText editNote;
    @BindView(R.id.map_container)
    LinearLayout mapContainer;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;

    //摄像头拍摄图片保存路径
    private File cameraSavePath;
    //地图相关
    private TextureMapView mAmapView;
    /**
     * After changeToAmapView reassigns mAmapView, this is the only reference to the view whose map
     * backs aMap, so the lifecycle overrides keep forwarding to it.
     */
    private TextureMapView mFirstMapView;
    private LinearLayout.LayoutParams mParams;
    private AlphaAnimation anappear;
    private AlphaAnimation andisappear;
    AMap aMap;
    UiSettings mUiSettings;
    /**
     * Null until the first successful location fix; the sign button treats an empty value as
     * location still pending.
     */
    String address;
    /**
     * Latitude and longitude of the last fix, 0.0 before one arrives; sent as strings by
     * concatenation, e.g. 31.23 becomes "31.23".
     */
    double lat, lou;
    String projectId;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Location permissions requested with RC_LOCATION; onPermissionsGranted treats any code other
     * than RC_CAMERA as this request.
     */
    String[] perms = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    int RC_LOCATION = 1;

    /**
     * Camera and storage permissions, checked together before goCamera writes the capture to
     * external storage and launches the camera.
     */
    String[] permsCamera = {CAMERA, WRITE_EXTERNAL_STORAGE};
    int RC_CAMERA = 2;

    ImgAdapter adapter;
    /**
     * Image grid entries: uploaded photos (type 1) come first, and the type-0 add entry stays last
     * because uploads are inserted at index 0. The adapter is built from this list and is notified
     * after each insert or removal.
     */
    List<ImgBean> imgBeans = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("考勤签到");
        projectId = getIntent().getStringExtra("projectId");
        // An empty or missing projectId extra falls back to the stored current project.
        projectId = StringUtils.isEmpty(projectId)?PreManager.instance(context).getCurrentProjectId():projectId;
        tvUsername.setText(PreManager.instance(context).getRealName());
        mAmapView = new TextureMapView(context);
        mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The map is set up before checkPerms, which can start location at once, because the
        // location listener moves aMap's camera.
        changeToAmapView(savedInstanceState);
        checkPerms();

        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // Seeds the five-column grid with the add entry: type 0 with an empty path, which onEvent
        // routes to the camera and the sign step skips when collecting paths.
        imgBeans.add(new ImgBean(0,"",0,null));
        setPicAdapter();

    }

    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    @Override
    public SignMapPresent newP() {
        return new SignMapPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_address, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.btn_sign:
                // The checks run in order: a location address exists, no upload is in flight, no
                // repeat press within 3000 ms, then at least one uploaded photo. Each failing
                // check returns without calling the presenter.
                if (StringUtils.isEmpty(address)) {
                    showToast("正在获取定位信息....",1);
                } else {
                    if (!isUploadSuccess) {
                        showToast("请等待图片上传完成",1);
                        return;
                    }
                    if (DoubleClickUtil.isDoubleClick(3000)) {
                        //为防止短时间内重复提交...
                        return;
                    }

                    // Collects the paths of the uploaded photos; the type-0 add entry (empty path)
                    // is skipped.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < imgBeans.size(); i++) {
                        if (!StringUtils.isEmpty(imgBeans.get(i).getPath())) {
                            list.add(imgBeans.get(i).getPath());
                        }
                    }
                    // For uploaded paths "a.jpg" and "b.jpg" this gives "a.jpg,b.jpg"; with only
                    // the add entry the list is empty, the result is "", and the check below stops
                    // the sign-in.
                    images = Joiner.on(",").join(list);

                    if (StringUtils.isEmpty(images)){
                        showToast("请上传照片",1);
                        return;
                    }
                    // Sends the app version, user id, project, coordinates as strings, address,
                    // the note text and the joined image paths.
                    getP().signin(Kits.Package.getVersionName(context),
                            PreManager.instance(context).getUserId(),
                            projectId,
                            lat + "", lou + "", address, editNote.getText().toString(),images);
                }
                break;
        }
    }

    /**
     * Takes a sign-in outcome: result false means a network failure described by error; otherwise
     * model decides between a success toast that closes the screen and the server's message.
     */
    public void signin(boolean result, BaseModel model, NetError error) {
        if (result) {
            if (model.isSuccess()) {
                showToast("签到成功", 0);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Two map views end up in the container. aMap, with its UI settings, location layer and camera
     * moves, comes from the first. mAmapView is then replaced, so the camera listener and
     * onSaveInstanceState reach only the second view; onResume/onPause/onDestroy also reach the
     * first through mFirstMapView.
     */
    private void changeToAmapView(Bundle savedInstanceState) {
        mapContainer.addView(mAmapView, mParams);
        // Only this first view receives the saved state; its replacement below is created with
        // null.
        mAmapView.onCreate(savedInstanceState);
        anappear = new AlphaAnimation(0, 1);
        andisappear = new AlphaAnimation(1, 0);
        anappear.setDuration(5000);
        andisappear.setDuration(5000);
        // aMap is only assigned here, so it always comes from the first view, and the UI settings
        // below apply to that map.
        if (aMap == null) {
            aMap = mAmapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        mFirstMapView = mAmapView;
        // The replacement view is created and resumed right away, outside the activity's own
        // onResume, and is added to the container after the first.
        mAmapView = new TextureMapView(context);
        mAmapView.onCreate(null);
        mAmapView.onResume();
        mapContainer.addView(mAmapView, mParams);
        // The empty camera callbacks are registered on the second view's map, not on aMap.
        mAmapView.getMap().setOnCameraChangeListener(this);
        // Applies the location layer and zoom to aMap now, before any fix arrives.
        userLocation();
    }

    /**
     * Configures aMap's my-location layer and button, then zooms to level 15. The location
     * listener calls it again after each fix, so the style is reapplied and the zoom reset to 15
     * each time.
     */
    private void userLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        //设置是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

    }

    /**
     * Required by AMap.OnCameraChangeListener; both camera callbacks do nothing.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Subscribe
    public void onEvent(PicOptionEvent event) {
        // Type 0 is the add entry and starts the camera flow. Any other type removes the entry at
        // the event's position, which must be a valid index in imgBeans.
        if (event.getBean().getType() == 0) {
            //添加照片
            checkPermsCamera();
        } else {
            //删除照片
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    private void checkPermsCamera() {
        // With both permissions held the camera opens at once; otherwise EasyPermissions reports
        // the answer under RC_CAMERA to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(context, permsCamera)) {
            goCamera();
        } else {
            EasyPermissions.requestPermissions(this, "请开启相机权限", RC_CAMERA, permsCamera);
        }
    }

    /**
     * Request code matched in onActivityResult for the camera capture.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * Output URI of the latest capture; before Android N its encoded path is read back as the
     * photo path.
     */
    private Uri uri;

    private void goCamera() {
        // Each call picks a new file named by the current time in milliseconds, as <external
        // root>/<millis>.jpg, and overwrites cameraSavePath, so only the latest capture is
        // processed on return.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // MediaStore.EXTRA_OUTPUT参数不设置时,系统会自动生成一个uri,但是只会返回一个缩略图
        // 返回图片在onActivityResult方法中通过intent.getData()获取
        // 如果设置,则不会返回图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.xx.tools.fileProvider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, EXPERIENCE_IMAGE);
    }

    /**
     * Local path of the latest capture; set in onActivityResult and read again in uploadImage to
     * attach the local file to the new grid entry.
     */
    String videoPath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            //照相
            case EXPERIENCE_IMAGE:
                // A cancelled or failed capture leaves the list unchanged.
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    videoPath = String.valueOf(cameraSavePath);
                } else {
                    videoPath = uri.getEncodedPath();
                }

                int dirFlag;
                // Uses the external cache when external storage is mounted or built in, else the
                // internal cache, and creates <cache>/com.xx.tools/file there; a directory that
                // already exists counts as usable.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable()) {
                    dirFlag = createDir(context.getExternalCacheDir().getPath() + "/com.xx.tools/file");
                } else {
                    dirFlag = createDir(context.getCacheDir().getPath() + "/com.xx.tools/file");
                }
                String targetDir;
                // The same storage test is repeated to build the path; if creation failed, Luban
                // gets an empty target dir.
                if (dirFlag != FLAG_FAILED) {
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                            !Environment.isExternalStorageRemovable()) {
                        targetDir = context.getExternalCacheDir().getPath() + "/com.xx.tools/file";
                    } else {
                        targetDir = context.getCacheDir().getPath() + "/com.xx.tools/file";
                    }
                } else {
                    targetDir = "";
                }

                // launch compresses the capture off the main thread. ignoreBy(100) sets Luban's
                // size threshold, in kilobytes, under which a file is left as it is, and paths the
                // filter rejects (empty, or ending in .gif in any case) are not compressed.
                Luban.with(this)
                        .load(videoPath)
                        .ignoreBy(100)
                        .setTargetDir(targetDir)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // Listener calls are moved onto the UI thread because they touch
                                // views and start the upload.
                                runOnUiThread(() -> avi.setVisibility(View.VISIBLE));
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Starts the upload with the compressed file; the spinner stays
                                // visible until uploadImage finishes.
                                runOnUiThread(() -> uploadImg(file));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure never reaches uploadImg, so
                                // isUploadSuccess stays true and signing is not blocked.
                                runOnUiThread(() -> {
                                    avi.setVisibility(View.GONE);
                                    showToast("图片压缩失败,请重新上传", 2);
                                });
                            }
                        }).launch();
                break;

            default:
                break;
        }
    }

    /**
     * Comma-joined server paths, rebuilt on each sign press. The flag below is false only between
     * uploadImg and its uploadImage result.
     */
    private String images = "";
    //默认上传成功
    private boolean isUploadSuccess = true;

    private void uploadImg(File file) {
        isUploadSuccess = false;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("file0\"; filename=\"" + file.getName(), RequestBody
                .create(MediaType.parse("image/*"), file));
        getP().uploadImage(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId() + "", "0", params);
    }

    /**
     * Takes an upload outcome. On success the first returned path goes into a type-1 entry at
     * index 0, ahead of the add entry, paired with the local capture file; on any failure only a
     * toast is shown. The in-flight flag and the spinner are reset in every case.
     */
    public void uploadImage(boolean result, UploadImgBean bean, NetError error) {
        if (result) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                //上传成功后,将Path添加到实体中
                imgBeans.add(0, new ImgBean(1, bean.getData().get(0), 0, new File(videoPath)));
                adapter.notifyDataSetChanged();

            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }

    /**
     * Return codes of createDir; onActivityResult only tests for FLAG_FAILED.
     */
    public static final int FLAG_SUCCESS = 1;
    public static final int FLAG_EXISTS = 2;
    public static final int FLAG_FAILED = 3;

    /**
     * 创建目录
     *
     * @param dirPath 将要创建图片的目录
     * @return flag
     */
    public static int createDir(String dirPath) {
        File file = new File(dirPath);
        // An existing path returns FLAG_EXISTS without checking that it is a directory.
        if (file.exists()) {
            return FLAG_EXISTS;
        }
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        // mkdirs also creates missing parent directories; false means the directory could not be
        // made.
        if (file.mkdirs()) {
            return FLAG_SUCCESS;
        } else {
            return FLAG_FAILED;
        }
    }

    private void checkPerms() {
        // Starts location right away when both location permissions are held; otherwise the answer
        // arrives under RC_LOCATION in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(context, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "获取位置需要开启手机定位功能", RC_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Any code other than RC_CAMERA is taken as the location request.
        if (requestCode == RC_CAMERA) {
            goCamera();
        } else {
            //同意授权获取location
            initLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A camera denial requests the camera permissions again unless permanently denied.
        if (requestCode == RC_CAMERA) {
            if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                checkPermsCamera();
            }
        } else {
            // A location denial offers the system settings screen, or closes the activity on
            // cancel.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage("获取位置需要开启手机定位功能，请前往手机设置中开启位置");
            dialog.setPositiveButton("前往设置", (dialog1, which) -> startActivity(new Intent(Settings.ACTION_SETTINGS)));
            dialog.setNegativeButton("取消", (dialog12, which) -> finish());
            dialog.show();
        }
    }

    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //启动定位
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * A null location is ignored. Error code 0 stores the coordinates and address, centres aMap on
     * them at zoom 15 and shows the address, which unblocks the sign button. Any other code logs
     * the error and shows a dialog that leads to settings or closes the screen.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            if (location.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。
                lat = location.getLatitude();//获取纬度
                lou = location.getLongitude();//获取经度
                address = location.getAddress();//地址

                LatLng cenpt = new LatLng(lat, lou);
                //定位结果
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cenpt, 15f));
                userLocation();

                tvAddress.setText(address);

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("定位失败");
                dialog.setMessage("请检查网络或者定位权限。获取位置需要开启手机定位功能，请前往手机设置中开启位置");
                dialog.setPositiveButton("前往设置", (dialog1, which) -> startActivity(new Intent(Settings.ACTION_SETTINGS)));
                dialog.setNegativeButton("取消", (dialog12, which) -> finish());
                dialog.show();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Both map views are forwarded, since each was created with onCreate.
        if (mAmapView != null) {
            //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
            mAmapView.onResume();
        }
        if (mFirstMapView != null) {
            mFirstMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAmapView != null) {
            //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
            mAmapView.onPause();
        }
        if (mFirstMapView != null) {
            mFirstMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAmapView != null) {
            //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
            mAmapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // Releases both map views and the location client, and unregisters from EventBus to match
        // onCreate.
        super.onDestroy();
        if (mAmapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mAmapView.onDestroy();
        }
        if (mFirstMapView != null) {
            mFirstMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps EventBus from rejecting a second registration of the same
        // subscriber; onEvent needs this registration to receive PicOptionEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_map;
    }
}
