/*
 * Renders each duty into a card: type label, status text and colour, overdue tags, a thumbnail of
 * the first attached image with a count, the expected and rectification finish times, and a
 * comma-joined list of workers. Which buttons show, and their labels, depend on dutiesStatus.
 * Actions leave the adapter only as DutiesListClickEvent posts on the default EventBus, carrying
 * the duty id as a string, a status and a button code. Rows are reused by BaseQuickAdapter, so
 * most visibility toggles are set on both branches to keep a reused card from showing stale tags.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.event.DutiesListClickEvent;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DutiesManagerAdapter extends BaseQuickAdapter<DutiesListBean.DutiesList, BaseViewHolder> {
    Context context;

    public DutiesManagerAdapter(Context context, @Nullable List<DutiesListBean.DutiesList> data) {
        // The context is kept for resolving colour resources when status text is tinted.
        super(R.layout.item_duties_manager, data); this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DutiesListBean.DutiesList item) {
        TextView tvType = helper.getView(R.id.tv_type);
        if (item.getDutiesType() == 0) {
            tvType.setText("季度任务");
        } else if (item.getDutiesType() == 1) {
            tvType.setText("月度任务");
        } else if (item.getDutiesType() == 2) {
            tvType.setText("周任务");
        }
        Button btnLeft = helper.getView(R.id.btn_left_btn);
        Button btnRight = helper.getView(R.id.btn_right_btn);
        TextView tvSchedule = helper.getView(R.id.tv_schedule);
        // Statuses 1 (in progress) and 3 (rectifying) share the edit/end buttons. Status 2
        // (awaiting acceptance) offers accept/order rectification. Status 4 (finished) hides both
        // buttons; a row reused from a finished task shows them again.
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        if (item.getDutiesStatus() == 1) {//进行中
            btnLeft.setText("修改任务");
            btnRight.setText("结束任务");
            tvSchedule.setText("当前进度：进行中");
            tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtGreen));
        } else if (item.getDutiesStatus() == 2) {//待验收
            btnLeft.setText("通过验收");
            btnRight.setText("勒令整改");
            tvSchedule.setText("当前进度：待验收");
            tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtYellow));
        } else if (item.getDutiesStatus() == 3) {//整改中
            btnLeft.setText("修改任务");
            btnRight.setText("结束任务");
            tvSchedule.setText("当前进度：整改中");
            tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        } else if (item.getDutiesStatus() == 4) {//已结束
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            tvSchedule.setText("当前进度：已结束");
            tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtGray));
        }

        // The overdue tag follows finishOvertime alone, whatever the status.
        TextView tvOverTime = helper.getView(R.id.tv_over_time);
        if (item.isFinshOvertime()) {
            tvOverTime.setVisibility(View.VISIBLE);
        } else {
            tvOverTime.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title, item.getDutiesTheme());

        helper.setText(R.id.tv_desc, item.getDutiesDescribe());

        RelativeLayout rlPic = helper.getView(R.id.rl_pic);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        View viewPic = helper.getView(R.id.view_pic);
        TextView tvPicNum = helper.getView(R.id.tv_pic_num);

        // Images arrive as one comma-separated string of object keys, and only the first key is
        // loaded, behind a fixed URL prefix. The count overlay appears for two or more keys:
        // "a.jpg,b.jpg,c.jpg" loads a.jpg and shows 共3张, while "a.jpg" hides the overlay.
        if (StringUtils.isEmpty(item.getDutiesImage())) {
            rlPic.setVisibility(View.GONE);
        } else {
            rlPic.setVisibility(View.VISIBLE);
            String[] split = item.getDutiesImage().split(",");
            if (split.length > 1) {
                ILFactory.getLoader().loadNet(ivPic, "http://oss.example/" + split[0], null);
                viewPic.setVisibility(View.VISIBLE);
                tvPicNum.setText("共" + split.length + "张");
            } else {
                ILFactory.getLoader().loadNet(ivPic, "http://oss.example/" + split[0], null);
                viewPic.setVisibility(View.GONE);
            }

            rlPic.setOnClickListener(v -> {
                List<String> pics = new ArrayList<>();
                pics.addAll(Arrays.asList(split));
            });
        }

        helper.setText(R.id.tv_finish_time, "期待完成时间 " + item.getDutiesFinishTime());

        LinearLayout llZgTime = helper.getView(R.id.ll_zg_time);
        TextView tvZgFinishTime = helper.getView(R.id.tv_zg_finish_time);
        TextView tvZgOverTime = helper.getView(R.id.tv_zg_over_time);
        // The rectification block shows only when isChange is 1. Inside it, the rectification
        // overdue tag follows changeOvertime.
        if (item.getIsChange() == 1) {
            llZgTime.setVisibility(View.VISIBLE);
            tvZgFinishTime.setText("整改完成时间 " + item.getChangeFinishTime());
            if (item.isChangeOvertime()) {
                tvZgOverTime.setVisibility(View.VISIBLE);
            } else {
                tvZgOverTime.setVisibility(View.GONE);
            }
        } else {
            llZgTime.setVisibility(View.GONE);
        }

        RelativeLayout rlNotCommit = helper.getView(R.id.rl_not_commit);
        TextView tvNotCommit = helper.getView(R.id.tv_not_commit);
        // The not-submitted banner needs at least one overdue flag and a nonzero count. For
        // example, finishOvertime true with 2 missing groups shows 还有2组未提交, and tapping it posts
        // an event with status 4 and button code 4.
        if (!item.isChangeOvertime() && !item.isFinshOvertime()) {
            rlNotCommit.setVisibility(View.GONE);
        } else {
            if (item.getNotSumitCount() == 0) {
                rlNotCommit.setVisibility(View.GONE);
            } else {
                rlNotCommit.setVisibility(View.VISIBLE);
                tvNotCommit.setText("还有" + item.getNotSumitCount() + "组未提交");
                rlNotCommit.setOnClickListener(v -> {
                    EventBus.getDefault().post(new DutiesListClickEvent(item.getDutiesId() + "", 4, 4));
                });
            }
        }

        // Every real name is followed by a comma, so users A and B render as "A,B,". An empty user
        // list leaves only the label, and a null list throws on size().
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < item.getUsers().size(); i++) {
            sb.append(item.getUsers().get(i).getRealName());
            sb.append(",");
        }
        helper.setText(R.id.tv_people, "施工人员 " + sb);

        // The event carries the status seen at bind time, with code 0 for the left button and 1
        // for the right. For status 2 the left button accepts and the right orders rectification;
        // for statuses 1 and 3 they edit and end the task.
        btnLeft.setOnClickListener(v -> {
            EventBus.getDefault().post(new DutiesListClickEvent(item.getDutiesId() + "", item.getDutiesStatus(), 0));
        });
        btnRight.setOnClickListener(v -> {
            EventBus.getDefault().post(new DutiesListClickEvent(item.getDutiesId() + "", item.getDutiesStatus(), 1));
        });

    }
}
