package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;

/**
 * 发起申请: picks the kind of request (no presenter). Written to fit the existing
 * ApprovalClassActivity_ViewBinding: rl_qjsq 请假 → LeaveApprovalActivity, rl_zjk 借款 →
 * LoanApprovalActivity, rl_htqd 合同签订 → SigningContractActivity, rl_bx 报销 →
 * ReimburseApprovalActivity, rl_qtsq 其他 → OutherApprovalActivity; each form gets "type" = this
 * screen's "userType" (1 from the team leader's WorkFragment entry, 0 from ApprovalActivity), which
 * the forms hand on to ProjectMemberActivity. tv_right 我的申请 opens MineApprovalActivity (type 3,
 * same userType).
 */
public class ApprovalClassActivity extends XActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_class;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("发起申请");
        tvRight.setText("我的申请");
        tvRight.setVisibility(View.VISIBLE);
        userType = getIntent().getIntExtra("userType", 0);
    }

    @OnClick({R.id.tv_right, R.id.iv_title_back, R.id.rl_qjsq, R.id.rl_zjk, R.id.rl_htqd, R.id.rl_bx, R.id.rl_qtsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putInt("userType", userType);
                readyGo(MineApprovalActivity.class, bundle);
                break;
            case R.id.rl_qjsq:
                openForm(LeaveApprovalActivity.class);
                break;
            case R.id.rl_zjk:
                openForm(LoanApprovalActivity.class);
                break;
            case R.id.rl_htqd:
                openForm(SigningContractActivity.class);
                break;
            case R.id.rl_bx:
                openForm(ReimburseApprovalActivity.class);
                break;
            case R.id.rl_qtsq:
                openForm(OutherApprovalActivity.class);
                break;
            default:
                break;
        }
    }

    private void openForm(Class<?> form) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", userType);
        readyGo(form, bundle);
    }
}
