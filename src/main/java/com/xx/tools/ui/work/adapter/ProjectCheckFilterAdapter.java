/*
 * Renders each filter option as a name plus a check icon. The item's selected flag both shows the
 * icon and switches the name between the accent and light-dark colours. The unselected branch
 * resets both, so a recycled row never keeps an earlier selection.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.FilterBean;

import java.util.List;

public class ProjectCheckFilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    Context context;

    public ProjectCheckFilterAdapter(Context context, @Nullable List<FilterBean> data) {
        super(R.layout.item_project_check_filter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {

        TextView mTvName = helper.getView(R.id.tv_name);

        mTvName.setText(item.getFilterName());

        if (item.isSelected()) {
            // In this adapter library setGone(id, true) makes the view visible, so true here shows
            // the selected icon and false hides it.
            helper.setGone(R.id.iv_selected, true);
            mTvName.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setGone(R.id.iv_selected, false);
            mTvName.setTextColor(context.getResources().getColor(R.color.text_light_dark));
        }

    }
}
