/*
 * Renders the handling history of an inspection item. Each Headles entry shows as either a fix
 * section or a review section inside one item_check_project_restart layout, chosen by htype. Each
 * section can show a five-column grid of comma-separated images. The grid is backed by a new
 * UploadPicAdapter that is created on each bind.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.CheckDetailBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckProjectRestartAdapter extends BaseQuickAdapter<CheckDetailBean.CheckDetail.Headles, BaseViewHolder> {

    Context context;
    /**
     * Each bind that has images replaces this field, so it only references the grid adapter
     * created most recently.
     */
    UploadPicAdapter adapter;
    public CheckProjectRestartAdapter(Context context, @Nullable List<CheckDetailBean.CheckDetail.Headles> data) {
        super(R.layout.item_check_project_restart, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckDetailBean.CheckDetail.Headles item) {
        LinearLayout llFix = helper.getView(R.id.ll_fix);

        LinearLayout llReview = helper.getView(R.id.ll_review);

        // htype 0 shows the fix section and hides the review one. Any other value does the
        // reverse, and both layouts are set on every bind so that recycled rows stay consistent.
        if (item.getHtype() == 0) {
            llFix.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.GONE);

            helper.setText(R.id.tv_project_check_time, item.getCreateTime());
            helper.setText(R.id.tv_project_check_measure, item.getHandleDescribe());

            RecyclerView recyclerView = helper.getView(R.id.recycler_img);
            // A new five-column GridLayoutManager is attached on every bind, including when the
            // grid is about to be hidden.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

            if (!StringUtils.isEmpty(item.getHandleImages())) {
                recyclerView.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // handleImages is split on commas, so a value of "a.jpg,b.jpg" gives two grid
                // cells. The parts are copied into an ArrayList to get a resizable list.
                list.addAll(Arrays.asList(item.getHandleImages().split(",")));
                adapter = new UploadPicAdapter(context, list);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            llFix.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);

            // A checkResult of 0 reads 不通过 and any other value reads 通过.
            helper.setText(R.id.tv_project_review_result, item.getCheckResult() == 0 ? "不通过" : "通过");
            helper.setText(R.id.tv_project_review_time, item.getCreateTime());
            helper.setText(R.id.tv_project_review_desc, item.getCheckDescribe());

            RecyclerView recyclerView = helper.getView(R.id.recycler_review_img);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

            if (!StringUtils.isEmpty(item.getCheckImages())) {
                recyclerView.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // The review images follow the same comma-split rule as the fix images but go to
                // the separate recycler_review_img grid.
                list.addAll(Arrays.asList(item.getCheckImages().split(",")));
                adapter = new UploadPicAdapter(context, list);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

    }
}
