/*
 * Shows another user's job posting and lets the viewer message or phone the poster. initData asks
 * the presenter for the detail, and recruitDetail fills the screen and the poster fields (phone,
 * easeId, userName, userHead, pushUserId). The click handler reads those fields, so the contact
 * buttons do nothing until the detail has loaded. The first message or call triggers addUserJob
 * through apply. The applied flag blocks repeat requests until addUserJob reports a failure.
 * Calling needs CALL_PHONE, which is requested through EasyPermissions, with the result handled in
 * the callbacks below.
 */
package com.xx.tools.ui.recruitment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.RecruitDetailBean;
import com.xx.tools.present.recruitment.RecruitmentInfoPresent;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.ui.recruitment.adapter.JobTagAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 招工详情（别人发布的）：显示招工信息，可发消息（ChatActivity）或打电话联系发布人。
 * 第一次联系时调用 addUserJob 报名，记入“我的求职”。extras：recruitId。
 * 视图绑定用已有的 RecruitmentInfoActivity_ViewBinding。
 */
public class RecruitmentInfoActivity extends XActivity<RecruitmentInfoPresent> implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_type)
    TextView tvInfoType;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_project_class)
    TextView tvProjectClass;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_project_wage)
    TextView tvProjectWage;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_wage_type)
    TextView tvWageType;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_project_desc)
    TextView tvProjectDesc;
    @BindView(R.id.tv_push_user)
    TextView tvPushUser;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_push_phone)
    TextView tvPushPhone;
    @BindView(R.id.btn_im)
    Button btnIm;

    /**
     * Request code passed to EasyPermissions. onPermissionsGranted does not check it, because this
     * is the only request.
     */
    private static final int RC_PHONE = 0x001;
    private final String[] perms = {Manifest.permission.CALL_PHONE};

    private String recruitId;
    /** 发布人信息，详情加载后才有 */
    private String phone = "", easeId = "", userName = "", userHead = "", pushUserId = "";
    /** 本次打开后是否已报名，避免重复调用 addUserJob */
    private boolean applied = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("招工详情");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal, so the treatment tags form a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recruitId = getIntent().getStringExtra("recruitId");
        // The reply comes back through recruitDetail.
        getP().recruitDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), recruitId);
    }

    /**
     * On a network failure or a failed or empty reply, it shows the message and closes the page,
     * because nothing would be left to show.
     */
    public void recruitDetail(boolean isSuccess, RecruitDetailBean result, NetError error) {
        if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
            finish();
            return;
        }
        if (!result.isSuccess() || result.getData() == null) {
            showToast(result.getMessage(), 2);
            finish();
            return;
        }
        RecruitDetailBean.RecruitDetail data = result.getData();
        // Kept as a string for the comparison in isMine and for the chat extras.
        pushUserId = data.getUserId() + "";
        if (data.getUser() != null) {
            userName = data.getUser().getRealName();
            phone = data.getUser().getPhone();
            userHead = data.getUser().getHeadImage();
            // An empty chat id falls back to the poster's user id. For example, if easeId is ""
            // and the user id is 42, the chat opens with "42".
            easeId = StringUtils.isEmpty(data.getUser().getEaseId()) ? pushUserId : data.getUser().getEaseId();
            tvPushUser.setText("发布人：" + userName);
            tvPushPhone.setText("联系电话：" + phone);
        }
        tvPushTime.setText("发布时间：" + data.getCreateTime());

        String jobType;
        // jobType 0 gives 全职 and 1 gives 兼职. Any other value gives 不限. With recruitType "木工" and
        // jobType 1, the title reads "木工(兼职)".
        if (data.getJobType() == 0) {
            jobType = "全职";
        } else if (data.getJobType() == 1) {
            jobType = "兼职";
        } else {
            jobType = "不限";
        }
        tvInfoTitle.setText(data.getRecruitType() + "(" + jobType + ")");
        tvInfoType.setText(data.getWorkVocation());
        tvProjectAddress.setText("项目所在地：" + data.getProjectAddress());
        tvProjectClass.setText("工程类别：" + data.getWorkType());
        tvProjectNum.setText("所需人数：" + data.getNeedCount() + "人");
        tvJobType.setText("求职类型：" + jobType);

        // payType 0 日薪，1 月薪，其他 年薪
        String wages = data.getWagesMin() + "-" + data.getWagesMax();
        // With wagesMin 200, wagesMax 300 and payType 0, the labels read 日薪 and "200-300元/天". Any
        // payType other than 0 or 1 is shown as yearly.
        if (data.getPayType() == 0) {
            tvWageType.setText("计薪方式：日薪");
            tvProjectWage.setText(wages + "元/天");
        } else if (data.getPayType() == 1) {
            tvWageType.setText("计薪方式：月薪");
            tvProjectWage.setText(wages + "元/月");
        } else {
            tvWageType.setText("计薪方式：年薪");
            tvProjectWage.setText(wages + "元/年");
        }

        if (!StringUtils.isEmpty(data.getTreatment())) {
            List<String> tags = new ArrayList<>();
            // Empty pieces are skipped, so "包吃,,包住" yields two tags. With no treatment text, no
            // adapter is set and the row stays empty.
            for (String tag : data.getTreatment().split(",")) {
                if (!StringUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
            }
            recycler.setAdapter(new JobTagAdapter(tags));
        }
        tvProjectDesc.setText("项目描述：" + data.getProjectDescribe());

        // 自己发布的招工不需要联系自己
        if (isMine()) {
            // Both contact buttons are hidden for the viewer's own posting. onViewClicked also
            // checks isMine, so a click cannot reach apply.
            btnIm.setVisibility(View.GONE);
            findViewById(R.id.btn_call).setVisibility(View.GONE);
        }
    }

    private boolean isMine() {
        return StringUtils.equals(pushUserId, PreManager.instance(context).getUserId());
    }

    @OnClick({R.id.btn_im, R.id.iv_title_back, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_im:
                // A missing chat id or the viewer's own posting ends the click before apply, so no
                // registration is sent.
                if (StringUtils.isEmpty(easeId) || isMine()) {
                    return;
                }
                // Registration happens before the chat opens, whether or not the chat is then
                // used.
                apply();
                Bundle bundle = new Bundle();
                bundle.putString("easeId", easeId);
                bundle.putString("userName", userName);
                bundle.putString("userHead", userHead);
                // chatType 1 and pkId go to ChatActivity along with the poster's identity.
                bundle.putInt("chatType", 1);
                bundle.putString("pkId", pushUserId);
                readyGo(ChatActivity.class, bundle);
                break;
            case R.id.btn_call:
                if (StringUtils.isEmpty(phone) || isMine()) {
                    return;
                }
                // apply runs before the permission check, so the registration is sent even if the
                // call permission is then refused.
                apply();
                if (EasyPermissions.hasPermissions(context, perms)) {
                    callPhone();
                } else {
                    EasyPermissions.requestPermissions(this, "是否允许拨打电话？", RC_PHONE, perms);
                }
                break;
        }
    }

    /** 联系发布人即报名这条招工 */
    private void apply() {
        // The flag is set before the request goes out, so a second click while the first request
        // is pending sends nothing. addUserJob clears it again on failure.
        if (!applied) {
            applied = true;
            getP().addUserJob(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), recruitId);
        }
    }

    /**
     * 报名结果：能到 onNext 就算成功；失败时允许下次联系再试。
     */
    public void addUserJob(boolean isSuccess, BaseModel model, NetError error) {
        // On a transport failure, model is not read, because the check stops at isSuccess.
        if (isSuccess && model.isSuccess()) {
            showToast("已报名", 0);
        } else {
            // Reset so the next message or call click retries the registration.
            applied = false;
        }
    }

    /**
     * Reached only after hasPermissions succeeds or through onPermissionsGranted.
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
        // ACTION_CALL dials straight away, without the dialer's confirm step.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        callPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruitment_info;
    }

    @Override
    public RecruitmentInfoPresent newP() {
        return new RecruitmentInfoPresent();
    }
}
