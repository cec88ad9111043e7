/*
 * Shows a searchable, letter-sorted list of cities read from the area.json asset and offers the
 * device's current city, taken from AMap location, as a one-tap choice. initData loads and sorts
 * the list, binds it to the adapter and wires the search box to the adapter's filter. It also asks
 * for location permission, and once that is granted, initLocation starts a fix whose listener
 * writes the city name into tvLocationCity. Tapping that label posts a SelectProectCityEvent with
 * the label text on EventBus and closes the screen, and onDestroy releases the location client.
 */
package com.xx.tools.ui.recruitment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.xx.tools.event.SelectProectCityEvent;
import com.xx.tools.mobel.ProjectCityBean;
import com.xx.tools.ui.recruitment.adapter.SelectedProjectCityAdapter;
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

public class CitySearchActivity extends XActivity implements EasyPermissions.PermissionCallbacks {
    @Override
    public int getLayoutId() {
        return R.layout.activity_project_city_search;
    }

    @Override
    public Object newP() {
        return null;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search_city)
    TextInputEditText editSearchCity;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    SelectedProjectCityAdapter adapter;
    private CharacterParser characterParser;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    int RC_LOCATION = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("项目所在地");
        // If permission is already held, location starts right here. Otherwise the answer arrives
        // later through onRequestPermissionsResult and onPermissionsGranted.
        checkPerms();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCityComparator();
        // Expects an object whose "city" array holds entries that each have a "cities" array of
        // name strings. Every name becomes one ProjectCityBean in citys, in file order.
        String json = getJson("area.json");
        try {
            JSONObject jb = new JSONObject(json);
            JSONArray ary = jb.getJSONArray("city");
            for (int i= 0;i<ary.length();i++){
                JSONObject cityJb = ary.getJSONObject(i);
                JSONArray citysAry = cityJb.getJSONArray("cities");
                for (int j = 0;j<citysAry.length();j++){
                    bean = new ProjectCityBean();
                    bean.setCityName(citysAry.getString(j));
                    citys.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // filledData tags the same bean objects in place, so sourceDateList and citys share their
        // elements.
        List<ProjectCityBean> sourceDateList = filledData(citys);
        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        adapter = new SelectedProjectCityAdapter(this,this, sourceDateList);
        recycler.setAdapter(adapter);
        // Every text change reruns the adapter's filter with the whole current search text.
        editSearchCity.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }
        });
    }
    /**
     * Sets each bean's sort letter from the first character of what getSelling returns for its
     * name. If it returns "beijing", the letter is "B"; a first character outside A–Z after
     * upper-casing, such as a digit, gives "#". That returned string must be non-empty, because
     * substring(0, 1) needs at least one character.
     */
    private List<ProjectCityBean> filledData(List<ProjectCityBean> citys) {
        List<ProjectCityBean> mSortList = new ArrayList<>();

        for (int i = 0; i < citys.size(); i++) {
            ProjectCityBean sortModel = citys.get(i);
            String pinyin = characterParser.getSelling(citys.get(i).getCityName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }
    /**
     * Location starts only when both coarse and fine permissions are held. Otherwise
     * EasyPermissions shows the rationale text and requests both with code RC_LOCATION.
     */
    private void checkPerms() {

        if (EasyPermissions.hasPermissions(context, perms)) {
            initLocation();
        } else {
            EasyPermissions.requestPermissions(this,
                    "请开启定位权限", RC_LOCATION,
                    perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initLocation();
    }

    /**
     * Nothing happens on denial. The city list and search still work, and tvLocationCity keeps
     * whatever text it already has.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
       
    }

    /**
     * Forwarding the result to EasyPermissions is what leads to onPermissionsGranted or
     * onPermissionsDenied; without this call, a granted request would never start location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * Creates a fresh client and registers mLocationListener on it. It configures the transport
     * purpose, high-accuracy mode, a single fix and the latest-fix option through the same option
     * object, then starts locating.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);

        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        // The client exists only if initLocation ran, so this check covers the case where
        // permission was never granted.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_title_back, R.id.tv_location_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Sends the label's current text even if no fix has arrived yet, so subscribers may
            // receive the label's initial text instead of a located city.
            case R.id.tv_location_city:
                EventBus.getDefault().post(new SelectProectCityEvent(tvLocationCity.getText().toString()));
                finish();
                break;
        }
    }
    /**
     * A scratch reference, reassigned for each bean created in initData.
     */
    ProjectCityBean bean;
    List<ProjectCityBean> citys = new ArrayList<>();
    private PinyinCityComparator pinyinComparator;
    /**
     * Error code 0 is the branch that writes the city into the label. Any other code is logged
     * with its error info and a toast asks the user to retry later, and a null location is
     * ignored.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (null != location) {

            if (location.getErrorCode() == 0) {
                tvLocationCity.setText(location.getCity());
            }else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                showToast("当前定位信号弱，请稍后重试",1);
            }
        }
    };
    //读取assets中指定名字的json文件
     public String getJson(String jsonString){
         // Lines are joined without separators because readLine drops line breaks, which does not
         // matter for JSON. On an IOException the text read so far is returned, possibly empty,
         // and try-with-resources closes the reader in either case.
         StringBuffer strBuffer = new StringBuffer();
         AssetManager assetManager = getAssets();
         try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                     assetManager.open(jsonString)))) {
             String line = "";
             while ((line = bf.readLine()) != null) {
                 strBuffer.append(line);
             }
         } catch (IOException e) {
             e.printStackTrace();
         }
         return strBuffer.toString().trim();
     }
    
}
