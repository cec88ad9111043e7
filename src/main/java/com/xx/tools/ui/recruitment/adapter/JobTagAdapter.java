/*
 * Fills the horizontal tag row on the recruitment detail screen. BaseQuickAdapter inflates
 * item_job_treatment once per string and calls convert to put the text in it.
 */
package com.xx.tools.ui.recruitment.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;

import java.util.List;

/**
 * 招工待遇标签（只显示，横向一行），每个标签一个 item_job_treatment 小块。
 */
public class JobTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public JobTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_job_treatment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item);
        // Each tag gets the gray stroke background, whatever the layout sets.
        tvName.setBackgroundResource(R.drawable.view_btn_stroe_gray);
    }
}
