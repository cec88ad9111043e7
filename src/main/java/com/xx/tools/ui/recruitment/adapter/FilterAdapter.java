/*
 * Binds filter options to rows, showing each option's name and marking selected ones with a
 * visible check icon and accent text color, while unselected ones hide the icon and use a darker
 * gray text.
 */
package com.xx.tools.ui.recruitment.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.FilterBean;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    Context context;

    public FilterAdapter(Context context, @Nullable List<FilterBean> data) {
        super(R.layout.item_job_filter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getFilterName());

        if (item.isSelected()) {
            // setGone with true makes the check icon visible; with false it removes it from
            // layout.
            helper.setGone(R.id.iv_selected, true);
            tvName.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setGone(R.id.iv_selected, false);
            tvName.setTextColor(context.getResources().getColor(R.color.text_light_dark));
        }
    }
}
