/*
 * Shows the details of one job-seeker record, whose id arrives as the "pkId" intent extra, and
 * lets the user open a chat with that person or phone them. initData asks the presenter for the
 * record, and the presenter answers through jobUserDetail. On success that callback fills the
 * views and stores phone, easeId and userName for the click handlers; on either kind of failure it
 * shows a toast and closes the screen. The call button goes through an EasyPermissions check. A
 * grant, whether already held or given later through onRequestPermissionsResult, ends in
 * callPhone.
 */
package com.xx.tools.ui.recruitment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.JobUserDetailBean;
import com.xx.tools.present.recruitment.JobUserInfoPresent;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.util.StringUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class JobHuntingInfoActivity extends XActivity<JobUserInfoPresent> implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info_type)
    TextView tvInfoType;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_project_city)
    TextView tvProjectCity;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_project_post)
    TextView tvProjectPost;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_skillLevel)
    TextView tv_skillLevel;
    /**
     * Record id taken from the intent; it is sent to the presenter and forwarded to the chat
     * screen.
     */
    private String pkId = "";

    /**
     * CALL_PHONE is the only permission checked before callPhone runs.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};
    /**
     * Request code handed to EasyPermissions; the grant callback does not compare it because this
     * is the only request made.
     */
    int RC_PHONE = 0x001;
    /**
     * These start empty and are filled only by a successful jobUserDetail, so the chat button does
     * nothing until the details have loaded.
     */
    String phone = "", easeId = "", userName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_hunting_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("求职/找活详情");
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        pkId = getIntent().getStringExtra("pkId");
        // Sends the app version name, the stored user id and the record id; the answer comes back
        // asynchronously through jobUserDetail.
        getP().jobUserDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), pkId);
    }

    @Override
    public JobUserInfoPresent newP() {
        return new JobUserInfoPresent();
    }

    /**
     * Handles two failure layers: a network failure (isSuccess false, message taken from error)
     * and a server refusal (bean isSuccess false, message taken from the bean); both toast and
     * close the screen.
     */
    public void jobUserDetail(boolean isSuccess, JobUserDetailBean infoBean, NetError error) {
        if (isSuccess) {
            if (infoBean.isSuccess()) {
                phone = infoBean.getData().getPhone();
                userName = infoBean.getData().getRealName();
                // Concatenating with "" turns the id into a String so the later
                // StringUtils.isEmpty check can test it.
                easeId = infoBean.getData().getEaseId() + "";
                String jobStatus = "";
                // Status codes 0, 1 and 2 map to three labels; any other code leaves the status
                // text empty.
                if (infoBean.getData().getJobStatus() == 0) {
                    jobStatus = "未开工正在找工作";
                } else if (infoBean.getData().getJobStatus() == 1) {
                    jobStatus = "已开工正在找工作";
                } else if (infoBean.getData().getJobStatus() == 2) {
                    jobStatus = "暂不考虑找工作";
                }
                tvInfoType.setText(jobStatus);
                // The server returns a relative image path, which is appended to a fixed base
                // address before loading.
                ILFactory.getLoader().loadCircle("http://oss.recruit.example/" + infoBean.getData().getHeadImage(), ivUserHead, null);
                String sexString = "";
                // Role 0 shows a post line; roles 1 and 2 show a trade line and reveal the skill
                // level. The role label is shown in parentheses after the name, e.g. role 2 gives
                // "name(工人)".
                if (infoBean.getData().getUserRole() == 0) {
                    sexString = "项目管理";
                    tvProjectPost.setText("岗位：" + infoBean.getData().getWordSite());
                } else if (infoBean.getData().getUserRole() == 1) {
                    sexString = "班组长";
                    tvProjectPost.setText("工种：" + infoBean.getData().getWorkVocation());
                    tv_skillLevel.setVisibility(View.VISIBLE);
                    tv_skillLevel.setText("熟练度：" + infoBean.getData().getSkillLevel());
                } else if (infoBean.getData().getUserRole() == 2) {
                    sexString = "工人";
                    tvProjectPost.setText("工种：" + infoBean.getData().getWorkVocation());
                    tv_skillLevel.setVisibility(View.VISIBLE);
                    tv_skillLevel.setText("熟练度：" + infoBean.getData().getSkillLevel());
                }
                tvUsername.setText(infoBean.getData().getRealName() + "(" + sexString + ")");
                // Gender 0 picks the first label and any other value picks the second; both append
                // the years worked, e.g. wordYear 5 ends in "工龄：5年".
                tvSex.setText(infoBean.getData().getGender() == 0 ? "男  工龄：" + infoBean.getData().getWordYear() + "年" : "女  工龄：" + infoBean.getData().getWordYear() + "年");
                tvProjectCity.setText("求职地点：");
                tvProjectType.setText("工程类别：" + infoBean.getData().getWorkType());
                tvJobType.setText("求职类型：" + infoBean.getData().getJobType());
                tvSelfIntroduction.setText(infoBean.getData().getUseIntroduce());
                tvDesc.setText(infoBean.getData().getWordExperie());
                tvProjectCity.setText("求职地点：" + infoBean.getData().getJobAddress());
            } else {
                showToast(infoBean.getMessage(), 2);
                finish();
            }
        } else {
            showToast(error.getErrorMessage(), 2);
            finish();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.btn_im, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_im:
                // Without a chat id there is no one to chat with, so the tap is ignored.
                if (StringUtils.isEmpty(easeId)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("easeId", easeId);
                bundle.putString("userName", userName);
                // The chat type and the record id travel with the chat partner's id and name in
                // the bundle.
                bundle.putInt("chatType", 1);
                bundle.putString("pkId", pkId);
                readyGo(ChatActivity.class, bundle);
                break;
            case R.id.btn_call:
                // Calling always goes through the permission check first.
                checkPerms();
                break;
        }
    }

    /**
     * The lint warning is suppressed because callPhone is only reached after the permission is
     * confirmed or granted.
     */
    @SuppressLint("MissingPermission")
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is needed.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    //检查权限
    private void checkPerms() {
        // If the permission is already held, the call starts at once; otherwise the request shows
        // the rationale text and the answer returns through onRequestPermissionsResult.
        boolean hasPermission = EasyPermissions.hasPermissions(context, perms);
        if (hasPermission) {
            callPhone();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "是否允许拨打电话？", RC_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        callPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
