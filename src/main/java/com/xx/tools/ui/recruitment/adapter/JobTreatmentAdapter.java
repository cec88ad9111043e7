/*
 * Binds benefit tags to rows, showing each name. Selected tags get the accent background and text
 * color; unselected ones get a gray outlined background and gray text.
 */
package com.xx.tools.ui.recruitment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.TreatmentBean;

import java.util.List;

public class JobTreatmentAdapter extends BaseQuickAdapter<TreatmentBean, BaseViewHolder> {

    Context context;

    public JobTreatmentAdapter(Context context, @Nullable List<TreatmentBean> data) {
        super(R.layout.item_job_treatment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TreatmentBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Both branches set background and color, so a recycled row never keeps the previous
        // item's selected look.
        if (item.isSelected()) {
            tvName.setBackgroundResource(R.drawable.view_btn_style1);
            tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            tvName.setBackgroundResource(R.drawable.view_btn_stroe_gray);
            tvName.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        }
    }
}
