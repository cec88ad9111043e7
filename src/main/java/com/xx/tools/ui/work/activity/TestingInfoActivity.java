/*
 * Shows one instrument's details for a project and links to its edit and check screens. initData
 * reads projectId, with a fallback to PreManager's current project, along with projectRole and
 * instrumentId from the intent. It then sets up the two lists and requests the details. onRestart
 * repeats that request, so returning from an edit or a check shows fresh data. The presenter
 * answers through instrDetail, which fills the views, keeps the loaded InstrInfo for the edit
 * screen and closes the activity on any failure.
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
import com.xx.tools.mobel.InstrInfoBean;
import com.xx.tools.present.project.TestingInfoPresent;
import com.xx.tools.ui.work.adapter.TestingInfoCheckAdapter;
import com.xx.tools.ui.work.adapter.UploadPicAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestingInfoActivity extends XActivity<TestingInfoPresent> {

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
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.sb_ex)
    SwitchButton sbEx;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.recycler_check)
    RecyclerView recycler_check;
    @BindView(R.id.rl_error_desc)
    RelativeLayout rl_error_desc;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_check)
    Button btnCheck;

    private String instrumentId;

    /**
     * Last loaded detail; tv_right passes it to CreateTestingActivity as a Serializable.
     */
    private InstrInfoBean.InstrInfo instrInfo;

    private TestingInfoCheckAdapter adapter;
    UploadPicAdapter picAdapter;
    Bundle bundle;
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("仪器详情");
        projectId = getIntent().getStringExtra("projectId");
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        // projectRole defaults to -1 when the extra is absent. Only roles 0, 2 and 5 make tvRight
        // visible as the edit entry; any other role just gets a toast.
        projectRole = getIntent().getIntExtra("projectRole", -1);
        if (projectRole == 0 || projectRole == 2 || projectRole == 5) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("编辑");
            tvRight.setTextColor(getResources().getColor(R.color.colorTxtGreen));
        } else {
            showToast("无检测仪器管理权限", 1);
        }
        instrumentId = getIntent().getStringExtra("instrumentId");
        recycler_check.setLayoutManager(new LinearLayoutManager(context));
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));

        getP().instrDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, instrumentId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getP().instrDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, instrumentId);
    }

    public void instrDetail(boolean isSuccess, InstrInfoBean data, NetError error) {
        // Any exception while filling the views, such as a null field in the reply, is caught and
        // handled like a failure: a toast, then finish.
        try {
            if (isSuccess) {
                if (data.isSuccess()) {
                    instrInfo = data.getData();
                    // The check button appears only for status 2 and is hidden otherwise, so a
                    // reload after a check removes it.
                    if (data.getData().getInsStatus() == 2) {
                        btnCheck.setVisibility(View.VISIBLE);
                    } else {
                        btnCheck.setVisibility(View.GONE);
                    }
                    tvDeviceName.setText(data.getData().getInsName());
                    tvDeviceNumber.setText(data.getData().getInsNumber());
                    tvDeviceMob.setText(data.getData().getInsModel());
                    // Each time string is parsed with TimeUtils.string2Date and reformatted to
                    // yyyy-MM-dd for display.
                    tvNextCheckTime.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getData().getNextCheckTime()), "yyyy-MM-dd"));
                    tvInTime.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getData().getInTime()), "yyyy-MM-dd"));
                    tvOutTime.setText(TimeUtils.date2String(TimeUtils.string2Date(data.getData().getOutTime()), "yyyy-MM-dd"));
                    /***
                     * 设置为可点击
                     */
                    sbEx.setEnabled(true);
                    // The switch only mirrors isEx == 1: it is enabled just around setting its
                    // state, then disabled so the user cannot change it.
                    sbEx.setChecked(data.getData().getIsEx() == 1);
                    /***
                     * 设置为不可点击
                     */
                    sbEx.setEnabled(false);
                    if (data.getData().getIsEx() == 1) {
                        rl_error_desc.setVisibility(View.VISIBLE);
                        tv_error.setText(data.getData().getExNote());
                    } else {
                        rl_error_desc.setVisibility(View.GONE);
                    }
                    // An empty check list sets a null adapter, so rows from a previous load do not
                    // linger after a reload.
                    if (data.getData().getChecks().size() > 0) {
                        adapter = new TestingInfoCheckAdapter(data.getData().getChecks());
                        recycler_check.setAdapter(adapter);
                    } else {
                        recycler_check.setAdapter(null);
                    }
                    if (!StringUtils.isEmpty(data.getData().getImages())) {
                        List<String> imagePahts = new ArrayList<>();
                        // Images arrive as one comma-separated string. Arrays.asList is
                        // fixed-size, so its items are copied into an ArrayList before reaching
                        // UploadPicAdapter; for "a.jpg,b.jpg" the adapter gets two paths.
                        List<String> list = Arrays.asList(data.getData().getImages().split(","));
                        imagePahts.addAll(list);
                        picAdapter = new UploadPicAdapter(context, imagePahts);
                        recyclerImg.setAdapter(picAdapter);
                    } else {
                        recyclerImg.setAdapter(null);
                    }

                } else {
                    // Both a server-side refusal and a network error close the screen after the
                    // toast, so details are never left half shown.
                    showToast(data.getMessage(), 2);
                    finish();
                }
            } else {
                showToast(error.getErrorMessage(), 2);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("无权查看", 1);
            finish();
        }

    }

    @Override
    public TestingInfoPresent newP() {
        return new TestingInfoPresent();
    }

    String projectId;
    int projectRole;

    @OnClick({R.id.iv_title_back, R.id.tv_right, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_check:
                // These bundle keys match the extras TestingCheckActivity.initData reads.
                bundle = new Bundle();
                bundle.putString("instrumentId", instrumentId);
                bundle.putString("projectId", projectId);
                readyGo(TestingCheckActivity.class, bundle);
                break;
            case R.id.tv_right:
                bundle = new Bundle();
                bundle.putSerializable("instrInfo", instrInfo);
                bundle.putString("projectId", projectId);
                readyGo(CreateTestingActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing_info;
    }
}
