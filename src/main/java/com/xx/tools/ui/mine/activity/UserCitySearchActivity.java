/*
 * Lets the user pick a city to work or look for work in: either the city found by a single
 * location fix, or one from a searchable list read from the area.json asset and sorted by pinyin.
 * initData reads every city name under each entry of the "city" array and gives each one a sort
 * letter via filledData. It then sorts them with PinyinCityComparator and filters the adapter on
 * every keystroke. Location starts only once both location permissions are held, either at once or
 * after EasyPermissions reports a grant. Tapping the located city posts an
 * UpdateProjectRegionEvent with its text and closes the screen.
 */
package com.xx.tools.ui.mine.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.xx.tools.R;
import com.xx.tools.event.UpdateProjectRegionEvent;
import com.xx.tools.mobel.ProjectCityBean;
import com.xx.tools.ui.work.adapter.ProjectCityAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.PinyinCityComparator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class UserCitySearchActivity extends XActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.edit_search_city)
    TextInputEditText editSearchCity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CharacterParser characterParser;
    private PinyinCityComparator pinyinComparator;
    ProjectCityAdapter adapter;
    ProjectCityBean bean;
    /**
     * Both coarse and fine location are required; checkPerms treats them as one set.
     */
    String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION};
    int RC_LOCATION = 0x001;
    /**
     * Flat list of every city name from area.json, built once in initData.
     */
    List<ProjectCityBean> citys = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_city_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("求职/找活地点");
        checkPerms();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCityComparator();
        String json = getJson("area.json");
        // A parse failure is only logged, which leaves citys holding whatever was added before the
        // error.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("city");
            for (int i = 0; i < array.length(); i++){
                JSONObject object = array.getJSONObject(i);
                JSONArray jsonArray = object.getJSONArray("cities");
                for (int j = 0; j < jsonArray.length(); j++){
                    bean = new ProjectCityBean();
                    bean.setCityName(jsonArray.getString(j));
                    citys.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // filledData writes sort letters onto the same bean objects and returns them in a new
        // list. The sort then reorders that new list and leaves citys in file order.
        List<ProjectCityBean> list = filledData(citys);
        Collections.sort(list, pinyinComparator);
        adapter = new ProjectCityAdapter(this, this, list);
        recycler.setAdapter(adapter);

        editSearchCity.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every text change runs the adapter's filter again with the full current text.
                adapter.getFilter().filter(charSequence.toString());
            }
        });
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Takes the first character of each city's pinyin and upper-cases it. A letter A–Z becomes the
     * sort letter and anything else becomes "#". For example, a pinyin starting with "b" gives
     * "B", and one starting with a digit gives "#".
     */
    private List<ProjectCityBean> filledData(List<ProjectCityBean> project) {
        List<ProjectCityBean> mSortList = new ArrayList<>();
        for (int i = 0; i < project.size(); i++) {
            ProjectCityBean bean = project.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(project.get(i).getCityName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setSortLetters(sortString.toUpperCase());
            } else {
                bean.setSortLetters("#");
            }
            mSortList.add(bean);
        }
        return mSortList;

    }

    private void checkPerms() {
        // If both permissions are already granted, location starts at once; otherwise the prompt's
        // result comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(context, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请开启定位权限", RC_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    //异步获取定位结果
    public AMapLocationListener mLocationListener = amapLocation -> {
        // A null fix is ignored. Error code 0 puts the city name into tvLocationCity; any other
        // code is logged with its code and info and shown as a weak-signal toast.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                tvLocationCity.setText(amapLocation.getCity());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                showToast("当前定位信号弱，请稍后重试",1);
            }
        }
    };

    /**
     * Creates the client and attaches mLocationListener before any start, so results reach the
     * listener. The option ends up set for high accuracy and a single fix that uses the latest
     * result.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            // 开始定位
            mLocationClient.startLocation();

        }
        //  设置定位模式   Hight_Accuracy（高精度模式）,Battery_Saving（低功耗模式）,Device_Sensors（仅设备模式）

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        // 使用上述修改后的option
        mLocationClient.setLocationOption(mLocationOption);
        // 开始定位
        mLocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        // Detaches the listener, then stops and destroys the client before super.onDestroy. The
        // null check covers a screen where permission was never granted and no client was created.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_location_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_location_city:
                // Posts whatever tvLocationCity currently shows, which stays unchanged until a
                // location fix sets it.
                EventBus.getDefault().post(new UpdateProjectRegionEvent(tvLocationCity.getText().toString()));
                finish();
                break;
        }
    }

    /**
     * Reads the named asset line by line, joins the lines without separators and trims the result.
     * A read error is logged, and whatever was read so far is returned.
     */
    public String getJson(String key) {
        StringBuffer sb = new StringBuffer();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(key)))) {
            String line;
            while ((line = bf.readLine()) != null){
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString().trim();
    }
}
