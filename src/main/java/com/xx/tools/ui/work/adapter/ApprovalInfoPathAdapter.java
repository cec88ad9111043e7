/*
 * Draws an approval's path as a vertical timeline. Each ApprovalUsersEntity becomes one row with a
 * name, an optional annotation, a colored status, a dot and a timestamp. The styling depends first
 * on copyType and then on approvalStatus. Colors are looked up through the Context passed to the
 * constructor, so that context must be set before any row binds.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.ApprovalInfoBean;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class ApprovalInfoPathAdapter extends BaseQuickAdapter<ApprovalInfoBean.ApprovalInfo.ApprovalUsersEntity, BaseViewHolder> {

    private LayoutInflater inflater;
    /**
     * Used in convert to resolve color resources. The constructor is the only place it is
     * assigned.
     */
    Context context;
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;

    public ApprovalInfoPathAdapter(Context context,@Nullable List<ApprovalInfoBean.ApprovalInfo.ApprovalUsersEntity> data) {

        super(R.layout.item_approval_path, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalInfoBean.ApprovalInfo.ApprovalUsersEntity item) {

        TextView tvName = helper.getView(R.id.tv_username);

        TextView tvStatus = helper.getView(R.id.tv_type);

        TextView tvTopLine = helper.getView(R.id.tvTopLine);

        TextView tvDot = helper.getView(R.id.tvDot);

        // Name, note, line, dot, colors and date fields are written on every bind, so a recycled
        // row carries nothing over from the row it showed before.
        helper.setText(R.id.tv_username, item.getUser().getRealName());

        // tv_note is written only when the description is non-empty. Otherwise the text is
        // cleared.
        if (!StringUtils.isEmpty(item.getDescription())) {
            // For example, the description 同意 produces the text (批注：同意).
            helper.setText(R.id.tv_note, "(批注：" + item.getDescription() + ")");
        } else {
            helper.setText(R.id.tv_note, "");
        }

        // Every branch below assigns a status label, and it is written to tv_type once, after the
        // branching.
        String status = "";

        // copyType 2 marks the applicant's row. It hides the connector line above the dot, uses
        // the accent color and the first-dot drawable, and reads 发起申请 with its update time.
        if (item.getCopyType() == 2) {
            tvTopLine.setVisibility(View.INVISIBLE);
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));

            tvDot.setBackgroundResource(R.drawable.timelline_dot_first);

            status = "发起申请";
            // The same updateTime is parsed twice and split across two views: MM-dd goes to
            // tv_date and HH:mm goes to tv_time.
            helper.setText(R.id.tv_date, TimeUtils.date2String(TimeUtils.string2Date(item.getUpdateTime()), "MM-dd"));
            helper.setText(R.id.tv_time, TimeUtils.date2String(TimeUtils.string2Date(item.getUpdateTime()), "HH:mm"));
        } else {
            // Every row that is not the applicant's shows the top connector line, so it visually
            // links to the row above.
            tvTopLine.setVisibility(View.VISIBLE);

            // Pending rows are grey with the normal dot and clear tv_date and tv_time.
            // Approved and rejected rows show the update time in accent color.
            if (item.getApprovalStatus() == 0) {
                status = "审批中";
                tvStatus.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                tvName.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));

                tvDot.setBackgroundResource(R.drawable.timelline_dot_normal);
                helper.setText(R.id.tv_date, "");
                helper.setText(R.id.tv_time, "");

            } else if (item.getApprovalStatus() == 1) {
                // Status 1 is approval. Any status other than 0 or 1 falls to the last branch and
                // is shown as 审批拒绝.
                status = "审批同意";

                tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));

                tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));

                helper.setText(R.id.tv_date, TimeUtils.date2String(TimeUtils.string2Date(item.getUpdateTime()), "MM-dd"));

                helper.setText(R.id.tv_time, TimeUtils.date2String(TimeUtils.string2Date(item.getUpdateTime()), "HH:mm"));

                tvDot.setBackgroundResource(R.drawable.timelline_dot_first);
            } else {

                status = "审批拒绝";

                tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));

                tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));

                helper.setText(R.id.tv_date, TimeUtils.date2String(TimeUtils.string2Date(item.getUpdateTime()), "MM-dd"));

                helper.setText(R.id.tv_time, TimeUtils.date2String(TimeUtils.string2Date(item.getUpdateTime()), "HH:mm"));

                tvDot.setBackgroundResource(R.drawable.timelline_dot_first);
            }
        }

        helper.setText(R.id.tv_type, status);
    }

    /**
     * Position 0 reports TYPE_TOP and every later position reports TYPE_NORMAL. convert does not
     * read this value, so row styling depends only on each item's fields.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }
}
