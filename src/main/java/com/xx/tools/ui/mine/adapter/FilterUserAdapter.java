/*
 * Renders each FilterBean as a row in the item_filter_user layout showing its filter name, and
 * marks selected entries with the accent text color and a visible check image.
 */
package com.xx.tools.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.FilterBean;

import java.util.List;

public class FilterUserAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    Context context;

    public FilterUserAdapter(Context context, @Nullable List<FilterBean> data) {
        super(R.layout.item_filter_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        ImageView iv_success = (ImageView) helper.getView(R.id.iv_success);
        tv_name.setText(item.getFilterName());
        // Both branches set the color and the image visibility, so a recycled row that showed a
        // selected item is fully reset when it is rebound to an unselected one, where GONE also
        // removes the image from the layout.
        if (item.isSelected()) {
            tv_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
            iv_success.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            iv_success.setVisibility(View.GONE);
        }
    }
}
