/*
 * Binds one card per approval record. A red marker reflects the record's status, and a label shows
 * the approval state, followed by name and time. apType then picks the title, the captions of up
 * to three detail rows, how many of those rows show, and which nested detail object supplies the
 * values: leave for 0, loan for 1, contract for 2, reimbursement for 3 and other for 4.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.ApprovalUserBean;

import java.util.List;

public class MineApprovalAdapter extends BaseQuickAdapter<ApprovalUserBean.ApprovalUser, BaseViewHolder> {

    public MineApprovalAdapter(@Nullable List<ApprovalUserBean.ApprovalUser> data) {
        super(R.layout.item_mine_approval, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApprovalUserBean.ApprovalUser item) {

        View viewRed = helper.getView(R.id.view_red);
        // Status 1 hides the marker with INVISIBLE, which keeps its space so the card layout does
        // not shift; any other status shows it.
        if (item.getStatus() == 1) {
            viewRed.setVisibility(View.INVISIBLE);
        } else {
            viewRed.setVisibility(View.VISIBLE);
        }
        TextView mTvTwoTab = helper.getView(R.id.tv_two_tab);
        LinearLayout mLlThreeTab = helper.getView(R.id.ll_three_tab);
        TextView mTvThreeTab = helper.getView(R.id.tv_three_tab);
        LinearLayout mLlFourTab = helper.getView(R.id.ll_four_tab);
        TextView mTvFourTab = helper.getView(R.id.tv_four_tab);

        TextView mTvApprovalType = helper.getView(R.id.tv_approval_type);
        //0-审批中 1-审批成功 2-审批拒绝
        if (item.getApprovalStatus() == 0) {
            mTvApprovalType.setText("审批中");
        } else if (item.getApprovalStatus() == 1) {
            mTvApprovalType.setText("审批成功");
        } else if (item.getApprovalStatus() == 2) {
            mTvApprovalType.setText("审批拒绝");
        }
        helper.setText(R.id.tv_real_name, item.getRealName());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Each branch sets the visibility of both the third and fourth rows, which resets cards
        // recycled from a different type. The branch's nested object must be non-null or the
        // getter chain throws.
        if (item.getApType() == 0) {
            mTvTwoTab.setText("请假类型：");
            mLlThreeTab.setVisibility(View.VISIBLE);
            mTvThreeTab.setText("请假天数：");
            mLlFourTab.setVisibility(View.VISIBLE);
            mTvFourTab.setText("请假事由：");

            helper.setText(R.id.tv_approval_title, "请假申请");
            helper.setText(R.id.tv_two_tab_data, item.getLeave().getLeavelType());
            // The day count is appended with the unit, e.g. 3 becomes "3天".
            helper.setText(R.id.tv_three_tab_data, item.getLeave().getLeDays() + "天");
            helper.setText(R.id.tv_four_tab_data, item.getLeave().getLeContent());

        } else if (item.getApType() == 1) {
            mTvTwoTab.setText("借款金额：");
            mLlThreeTab.setVisibility(View.VISIBLE);
            mTvThreeTab.setText("借款事由：");
            // Loan cards use two detail rows, so the fourth row is hidden.
            mLlFourTab.setVisibility(View.GONE);

            helper.setText(R.id.tv_approval_title, "暂借款申请");
            // Appending "" turns the amount into a String before it is passed to setText.
            helper.setText(R.id.tv_two_tab_data, item.getLoan().getLoanMoney() + "");
            helper.setText(R.id.tv_three_tab_data, item.getLoan().getLoanContent());
        } else if (item.getApType() == 2) {
            mTvTwoTab.setText("合同编号：");
            mLlThreeTab.setVisibility(View.VISIBLE);
            mTvThreeTab.setText("合同金额：");
            // Contract cards show number and amount only, so the fourth row is hidden.
            mLlFourTab.setVisibility(View.GONE);

            helper.setText(R.id.tv_approval_title, "合同签订申请");
            helper.setText(R.id.tv_two_tab_data, item.getContract().getContractNo() + "");
            helper.setText(R.id.tv_three_tab_data, item.getContract().getContractMoney() + "");
        } else if (item.getApType() == 3) {
            mTvTwoTab.setText("报销金额：");
            mLlThreeTab.setVisibility(View.VISIBLE);
            mTvThreeTab.setText("签约类别：");
            // Reimbursement cards show amount and category only.
            mLlFourTab.setVisibility(View.GONE);

            helper.setText(R.id.tv_approval_title, "报销申请");
            helper.setText(R.id.tv_two_tab_data, item.getReim().getReimMoney() + "");
            helper.setText(R.id.tv_three_tab_data, item.getReim().getReimType());
        } else if (item.getApType() == 4) {
            mTvTwoTab.setText("申请事由：");
            // Other requests show a single row, so both the third and fourth rows are hidden.
            mLlThreeTab.setVisibility(View.GONE);
            mLlFourTab.setVisibility(View.GONE);

            helper.setText(R.id.tv_approval_title, "其他申请");
            helper.setText(R.id.tv_two_tab_data, item.getOther().getOtherContent());
        }


    }
}
