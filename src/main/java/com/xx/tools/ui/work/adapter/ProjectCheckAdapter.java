/*
 * Binds each check record to a row of item_project_check. A red marker's visibility comes from the
 * record's check status combined with the user type stored in PreManager. Six text fields are
 * copied straight from the record. The record's comma-separated image string becomes a five-column
 * image grid, and each bind gives that grid its own new UploadPicAdapter.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ProjectCheckListBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectCheckAdapter extends BaseQuickAdapter<ProjectCheckListBean.ProjectCheckList, BaseViewHolder> {

    Context context;

    /**
     * Holds only the image adapter built by the latest convert call; each row's RecyclerView keeps
     * its own adapter, and this field is overwritten on every bind that has images.
     */
    UploadPicAdapter adapter;

    public ProjectCheckAdapter(Context context, @Nullable List<ProjectCheckListBean.ProjectCheckList> data) {
        super(R.layout.item_project_check, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectCheckListBean.ProjectCheckList item) {
        View mRed = helper.getView(R.id.view_red);

        // Status 0 shows the marker only for type 1, and status 1 shows it only for type 0. Any
        // other status skips both branches, so the marker keeps the visibility the view already
        // had.
        if (item.getCheckStatus() == 0) {
            if (PreManager.instance(context).getType() == 1) {
                mRed.setVisibility(View.VISIBLE);
            } else {
                mRed.setVisibility(View.INVISIBLE);
            }
        } else if (item.getCheckStatus() == 1) {
            if (PreManager.instance(context).getType() == 0) {
                mRed.setVisibility(View.VISIBLE);
            } else {
                mRed.setVisibility(View.INVISIBLE);
            }
        }

        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_type, item.getProblemType());
        helper.setText(R.id.tv_desc, item.getProblemDescribe());
        helper.setText(R.id.tv_finish_time, item.getFinishTime());
        helper.setText(R.id.tv_username, item.getCreateUser());
        helper.setText(R.id.tv_check_user, item.getCheckUser());

        RecyclerView mRecyclerImg = helper.getView(R.id.recycler_img);

        // A new layout manager is set on every bind, replacing whatever a recycled row carried.
        mRecyclerImg.setLayoutManager(new GridLayoutManager(context, 5));

        if (!StringUtils.isEmpty(item.getProblemImages())) {
            mRecyclerImg.setVisibility(View.VISIBLE);
            List<String> datas = new ArrayList<>();
            // Splitting on commas turns "a,b,c" into three entries; String.split drops trailing
            // empty strings, so "a,b," gives two.
            datas.addAll(Arrays.asList(item.getProblemImages().split(",")));
            adapter = new UploadPicAdapter(context, datas);
            mRecyclerImg.setAdapter(adapter);
        } else {
            mRecyclerImg.setVisibility(View.GONE);
        }
    }
}
