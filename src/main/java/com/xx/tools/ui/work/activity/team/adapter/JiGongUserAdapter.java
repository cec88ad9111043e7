/*
 * Binds each TempUserBean to the item_jigong_user row layout by putting the user's name into
 * tv_username. This is the only field the row shows.
 */
package com.xx.tools.ui.work.activity.team.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.TempUserBean;

import java.util.List;

public class JiGongUserAdapter extends BaseQuickAdapter<TempUserBean, BaseViewHolder> {

    public JiGongUserAdapter(@Nullable List<TempUserBean> data) {
        super(R.layout.item_jigong_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempUserBean item) {
        helper.setText(R.id.tv_username,item.getUserName());
    }
}
