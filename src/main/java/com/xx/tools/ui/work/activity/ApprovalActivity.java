/*
 * Shows three approval counters and routes taps to the approval lists. initData and onRestart both
 * call loadCounts, which asks the presenter for waitWorkCount with the app version, user id and
 * current project id. The presenter answers through waitWorkCount, which updates each badge
 * through showCount. Each list row maps to a MineApprovalActivity type through openList, and the
 * apply button opens ApprovalClassActivity with userType 0.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.present.project.ApprovalCountPresent;

/**
 * 审批 hub of the project manager (WorkFragment tv_work_approval, no extras). Each row opens
 * MineApprovalActivity with its "type" (0 我的审批, 1 待我审批, 2 抄送给我, 3 我的申请); 待我审批,
 * 抄送给我 and 我的申请 show the counts of waitWorkCount (approvalCount, approvalCopyCount,
 * approvalApplyCount), refreshed on return. 发起申请 opens ApprovalClassActivity.
 */
public class ApprovalActivity extends XActivity<ApprovalCountPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wait_count)
    TextView tvWaitCount;
    @BindView(R.id.tv_copy_count)
    TextView tvCopyCount;
    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public ApprovalCountPresent newP() {
        return new ApprovalCountPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("审批");
        loadCounts();
    }

    /**
     * Counts reload whenever a list or form opened from here returns, since acting on an approval
     * there can change the totals.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadCounts();
    }

    private void loadCounts() {
        getP().waitWorkCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId());
    }

    /**
     * Any failure, whether network, server flag or null data, leaves the badges as they were and
     * shows no toast.
     */
    public void waitWorkCount(boolean isSuccess, WorkCountBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData() != null) {
            showCount(tvWaitCount, bean.getData().getApprovalCount());
            showCount(tvCopyCount, bean.getData().getApprovalCopyCount());
            showCount(tvApplyCount, bean.getData().getApprovalApplyCount());
        }
    }

    /**
     * Zero or a negative count hides the badge, and above 99 the text is capped: 150 shows "99+",
     * 42 shows "42". The text is set even while hidden.
     */
    private void showCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @OnClick({R.id.iv_title_back, R.id.rl_wait_approval, R.id.rl_mine_approval, R.id.rl_copy_approval,
            R.id.rl_mine_apply, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // The layout rows and the type numbers do not follow the same order: the wait row is
            // type 1 and the mine row is type 0.
            case R.id.rl_wait_approval:
                openList(1);
                break;
            case R.id.rl_mine_approval:
                openList(0);
                break;
            case R.id.rl_copy_approval:
                openList(2);
                break;
            case R.id.rl_mine_apply:
                openList(3);
                break;
            case R.id.btn_apply:
                Bundle bundle = new Bundle();
                // userType 0 marks this project-manager entry; ApprovalClassActivity passes it on
                // to the request forms as "type".
                bundle.putInt("userType", 0);
                readyGo(ApprovalClassActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Only "type" is sent; unlike ApprovalClassActivity's 我的申请 link, no userType extra goes with
     * it.
     */
    private void openList(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        readyGo(MineApprovalActivity.class, bundle);
    }
}
