/*
 * Renders the same duty card layout as the manager list, but the buttons depend on the user type
 * read from PreManager. For type 2 the left button is hidden and the right one contacts the team
 * leader: a tap posts a DutiesListClickEvent carrying the first user whose role is 1. Other types
 * get submit-for-acceptance and prompt-delay buttons chosen by dutiesStatus, posted with the duty
 * id, the status and a button code. Tapping the thumbnail opens PicViewActivity directly with the
 * first image, a memory-cache key, and the thumbnail's on-screen rect and scale type.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DutiesListClickEvent;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.ui.PicViewActivity;
import com.xx.tools.util.StringUtils;
import com.xx.tools.weight.FengNiaoImageSource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DutiesManagerTeamAdapter extends BaseQuickAdapter<DutiesListBean.DutiesList, BaseViewHolder> {
    Context context;

    public DutiesManagerTeamAdapter(Context context, @Nullable List<DutiesListBean.DutiesList> data) {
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
        // The type is read from PreManager on each bind, so a changed type applies to rows as they
        // are rebound.
        if (PreManager.instance(context).getType() == 2) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setText("联系班组长");
            // Scans users in list order and posts only the first one with userRole 1, then
            // returns. If no user has that role, the tap does nothing.
            btnRight.setOnClickListener(v -> {
                for (int i = 0; i < item.getUsers().size(); i++) {
                    if (item.getUsers().get(i).getUserRole() == 1) {
                        EventBus.getDefault().post(new DutiesListClickEvent(2, item.getUsers().get(i)));
                        return;
                    }
                }
            });

            // In this branch the status changes only the progress text and its colour; button
            // labels stay the same for every status.
            if (item.getDutiesStatus() == 1) {//进行中
                tvSchedule.setText("当前进度：进行中");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtGreen));
            } else if (item.getDutiesStatus() == 2) {//待验收
                tvSchedule.setText("当前进度：待验收");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtYellow));
            } else if (item.getDutiesStatus() == 3) {//整改中
                tvSchedule.setText("当前进度：整改中");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            } else if (item.getDutiesStatus() == 4) {//已结束
                tvSchedule.setText("当前进度：已结束");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtGray));
            }

        } else {

            // For other types, statuses 1 and 3 offer submit-for-acceptance and prompt-delay.
            // Statuses 2 and 4 hide both buttons; a row reused from such a task shows them again.
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            if (item.getDutiesStatus() == 1) {//进行中
                btnLeft.setText("提交验收");
                btnRight.setText("提示延期");
                tvSchedule.setText("当前进度：进行中");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtGreen));
            } else if (item.getDutiesStatus() == 2) {//待验收
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                tvSchedule.setText("当前进度：待验收");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtYellow));
            } else if (item.getDutiesStatus() == 3) {//整改中
                btnLeft.setText("提交验收");
                btnRight.setText("提示延期");
                tvSchedule.setText("当前进度：整改中");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            } else if (item.getDutiesStatus() == 4) {//已结束
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                tvSchedule.setText("当前进度：已结束");
                tvSchedule.setTextColor(context.getResources().getColor(R.color.colorTxtGray));
            }

            // Listeners are set only for non-type-2 users. Code 0 means left and 1 means right,
            // with the status seen at bind time. For statuses 2 and 4 both buttons are hidden, so
            // only statuses 1 and 3 can fire these.
            btnLeft.setOnClickListener(v -> {
                EventBus.getDefault().post(new DutiesListClickEvent(item.getDutiesId() + "", item.getDutiesStatus(), 0));
            });
            btnRight.setOnClickListener(v -> {
                EventBus.getDefault().post(new DutiesListClickEvent(item.getDutiesId() + "", item.getDutiesStatus(), 1));
            });
        }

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

        // Same image rule as the manager list: only the first comma-separated key is shown, and
        // the count overlay appears for two or more keys.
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

            // The tap handler uses only split[0]; the remaining image keys are not passed to the
            // viewer.
            rlPic.setOnClickListener(v -> {
                // The ImageViewAware wraps the thumbnail so its current width and height can be
                // read for the cache key below.
                ImageViewAware imageViewAware = new ImageViewAware(ivPic);
                String url = split[0];
                Intent intent = new Intent(context, PicViewActivity.class);
                intent.putExtra("image", new FengNiaoImageSource("http://oss.example/" + url, 5760, 3840));
                // The cache key is built from the full image URL and the ImageView's size as
                // measured at tap time.
                intent.putExtra("cache_key", MemoryCacheUtils.generateKey("http://oss.example/" + url, new ImageSize(imageViewAware.getWidth(), imageViewAware.getHeight())));
                // getGlobalVisibleRect fills rect with the thumbnail's visible bounds in screen
                // coordinates. The rect and the scale type go to the viewer as extras.
                Rect rect = new Rect();
                ivPic.getGlobalVisibleRect(rect);
                intent.putExtra("rect", rect);
                intent.putExtra("scaleType", ivPic.getScaleType());
                context.startActivity(intent);
            });
        }

        helper.setText(R.id.tv_finish_time, "期待完成时间 " + item.getDutiesFinishTime());

        LinearLayout llZgTime = helper.getView(R.id.ll_zg_time);
        TextView tvZgFinishTime = helper.getView(R.id.tv_zg_finish_time);
        TextView tvZgOverTime = helper.getView(R.id.tv_zg_over_time);
        // The rectification block shows only when isChange is 1, and its overdue tag follows
        // changeOvertime.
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

        // Names are joined with a comma after each one, so users A and B give "A,B,". A null user
        // list throws on size().
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < item.getUsers().size(); i++) {
            sb.append(item.getUsers().get(i).getRealName());
            sb.append(",");
        }
        helper.setText(R.id.tv_people, "施工人员 " + sb);

    }
}
