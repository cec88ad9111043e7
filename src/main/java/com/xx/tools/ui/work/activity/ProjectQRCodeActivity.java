package com.xx.tools.ui.work.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.present.project.ProjectQRCodePresent;
import com.xx.tools.util.StringUtils;

/**
 * 项目/班组二维码 ("projectId"; ProjectManagerActivity also sends "group", unused here). Loads the
 * project detail for its name and type and draws the join code that ScanActivity understands,
 * {@code http://app.example/app/wxShare.json?t=PROJECT&projectId=<id>} (ScanActivity reads only the
 * first parameter's value and opens InProjectActivity with it as "pkId").
 */
public class ProjectQRCodeActivity extends XActivity<ProjectQRCodePresent> {

    /** Prefix ScanActivity strips before reading the project id. */
    static final String QR_PREFIX = "http://app.example/app/wxShare.json?t=PROJECT&";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_qrcode;
    }

    @Override
    public ProjectQRCodePresent newP() {
        return new ProjectQRCodePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("二维码");
        projectId = getIntent().getStringExtra("projectId");
        if (StringUtils.isEmpty(projectId)) {
            projectId = PreManager.instance(context).getCurrentProjectId();
        }
        // The code depends only on the id, so it is shown at once; the detail adds the name.
        showQRCode(projectId);
        getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    public void projectDetail(boolean isSuccess, ProjectDataBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData() != null) {
            ProjectDataBean.Project project = bean.getData();
            tvProjectName.setText(project.getProjectName());
            boolean team = project.getProjectType() == 1;
            tvTitle.setText(team ? "班组二维码" : "项目二维码");
            tvTip.setText(team ? "扫一扫二维码，加入班组" : "扫一扫二维码，加入项目");
            if (project.getProjectId() > 0) {
                showQRCode("" + project.getProjectId());
            }
        } else if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
        } else {
            showToast(bean.getMessage(), 2);
        }
    }

    private void showQRCode(String id) {
        if (StringUtils.isEmpty(id)) return;
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(QR_PREFIX + "projectId=" + id, size > 0 ? size : 600);
        if (bitmap != null) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
