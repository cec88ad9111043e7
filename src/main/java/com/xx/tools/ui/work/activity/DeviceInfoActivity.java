/*
 * Shows one device's details. initData resolves projectId and eqId, decides whether the edit
 * action is visible and asks the presenter for the detail. equiDetail then fills the text views,
 * the read-only exception switch, the check-history list and the image grid, or shows a message
 * and closes. The loaded DeviceInfo is kept in deviceInfoBean so the edit action can pass it to
 * CreateDeviceActivity, while the check button opens DeviceCheckActivity with the ids it reads.
 * onRestart repeats the request each time the screen returns after being stopped.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.suke.widget.SwitchButton;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.DeviceInfoBean;
import com.xx.tools.present.project.DeviceInfoPresent;
import com.xx.tools.ui.work.adapter.DeviceInfoCheckAdapter;
import com.xx.tools.ui.work.adapter.UploadPicAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceInfoActivity extends XActivity<DeviceInfoPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_device_mob)
    TextView tvDeviceMob;
    @BindView(R.id.tv_next_check_time)
    TextView tvNextCheckTime;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_check_use_time)
    TextView tvCheckUseTime;
    @BindView(R.id.tv_stop_time)
    TextView tvStopTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.sb_ex)
    SwitchButton sbEx;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.recycler_check)
    RecyclerView recycler_check;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.rl_error_desc)
    RelativeLayout rl_error_desc;
    @BindView(R.id.tv_error)
    TextView tv_error;

    /**
     * Read from the intent with default -1; only 0, 2 and 4 show the edit action.
     */
    private int projectRole;
    private String projectId;
    private String eqId;
    Bundle bundle;
    /**
     * Null until the first successful equiDetail; the edit action passes whatever it holds at tap
     * time.
     */
    private DeviceInfoBean.DeviceInfo deviceInfoBean;
    private DeviceInfoCheckAdapter adapter;
    UploadPicAdapter picAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设备详情");
        projectId = getIntent().getStringExtra("projectId");
        // A missing or empty projectId extra falls back to the current project stored in
        // PreManager.
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        projectRole = getIntent().getIntExtra("projectRole", -1);
        if (projectRole == 0 || projectRole == 2 || projectRole == 4) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("编辑");
            tvRight.setTextColor(getResources().getColor(R.color.colorTxtGreen));
        }
        eqId = getIntent().getStringExtra("eqId");
        recycler_check.setLayoutManager(new LinearLayoutManager(context));
        // Images are laid out five per row.
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        getP().equiDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, eqId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getP().equiDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, eqId);
    }


    @Override
    public DeviceInfoPresent newP() {
        return new DeviceInfoPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    /**
     * Any exception while filling the views, such as a null part of the response, is caught. The
     * screen then shows a no-permission toast and closes, the same end as the other failure
     * branches.
     */
    public void equiDetail(boolean isSuccess, DeviceInfoBean bean, NetError error) {
        try {
            if (isSuccess) {
                if (bean.isSuccess()) {
                    deviceInfoBean=bean.getData();
                    // eqStatus 2 is the only value that shows the check button.
                    if(bean.getData().getEqStatus()==2){
                        //需要检
                        btnCheck.setVisibility(View.VISIBLE);
                    }else{
                        btnCheck.setVisibility(View.GONE);
                    }
                    tvDeviceName.setText(bean.getData().getEqName());
                    tvDeviceNumber.setText(bean.getData().getEqNumber());
                    tvDeviceMob.setText(bean.getData().getEqModel());
                    // Each date string is parsed with TimeUtils.string2Date and shown again as
                    // yyyy-MM-dd, the date part only.
                    tvNextCheckTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getNextCheckTime()),"yyyy-MM-dd"));
                    tvInTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getInTime()),"yyyy-MM-dd"));
                    tvCheckUseTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getCheckUseTime()),"yyyy-MM-dd"));
                    tvStopTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getStopTime()),"yyyy-MM-dd"));
                    tvOutTime.setText(TimeUtils.date2String(TimeUtils.string2Date(bean.getData().getOutTime()),"yyyy-MM-dd"));
                    // The switch is enabled only while its state is set and disabled right after,
                    // so it shows isEx without letting the user change it.
                    sbEx.setEnabled(true);
                    sbEx.setChecked(bean.getData().getIsEx()==1);
                    sbEx.setEnabled(false);
                    // Only isEx 1 shows the exception note row; any other value hides it.
                    if(bean.getData().getIsEx()==1){
                        rl_error_desc.setVisibility(View.VISIBLE);
                        tv_error.setText(bean.getData().getExNote());
                    }else{
                        rl_error_desc.setVisibility(View.GONE);
                    }
                    // An empty checks list clears the adapter, so the list stays blank.
                    if(bean.getData().getChecks().size()>0){
                        adapter=new DeviceInfoCheckAdapter(bean.getData().getChecks());
                        recycler_check.setAdapter(adapter);
                    }else{
                        recycler_check.setAdapter(null);
                    }
                    // Images arrive as one comma-separated string, so "a,b" becomes two entries.
                    // They are copied into an ArrayList so the adapter gets a resizable list
                    // rather than the fixed-size one from Arrays.asList. An empty string clears
                    // the grid.
                    if(!StringUtils.isEmpty( bean.getData().getImages())){
                        List<String> lists=new ArrayList<>();
                        lists.addAll(Arrays.asList(bean.getData().getImages().split(",")));
                        picAdapter=new UploadPicAdapter(context,lists );
                        recyclerImg.setAdapter(picAdapter);
                    }else{
                        recyclerImg.setAdapter(null);
                    }

                } else {

                    // A server-side failure and a request failure both close the screen after the
                    // toast.
                    showToast(bean.getMessage(),2);
                    finish();
                }
            } else {

                showToast(error.getErrorMessage(),2);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("无权查看",1);
            finish();
        }

    }

    /**
     * The bundle keys match what the target screens read. For btn_check, eqId goes out under
     * equipmentId, the key DeviceCheckActivity reads in initData.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_right, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                //编辑
                 bundle = new Bundle();
                bundle.putSerializable("deviceInfoBean", deviceInfoBean);
                bundle.putString("projectId", projectId);
                readyGo(CreateDeviceActivity.class, bundle);

                break;
            case R.id.btn_check:
                bundle = new Bundle();
                bundle.putString("equipmentId", eqId);
                bundle.putString("projectId", projectId);
                readyGo(DeviceCheckActivity.class, bundle);
                break;
        }
    }


}
