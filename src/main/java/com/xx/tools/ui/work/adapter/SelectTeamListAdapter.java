/*
 * Shows teams as read-only rows, each with the project name followed by the team leader's real
 * name in full-width brackets, the same label the checkable team list uses.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SelectTeamBean;

import java.util.List;

public class SelectTeamListAdapter extends BaseQuickAdapter<SelectTeamBean.SelectTeam, BaseViewHolder> {


    public SelectTeamListAdapter(@Nullable List<SelectTeamBean.SelectTeam> data) {
        super(R.layout.item_select_team_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTeamBean.SelectTeam item) {
        // For example project "A" with leader "X" gives "A（班组长：X）", and a null name prints as
        // "null".
        helper.setText(R.id.tv, item.getProjectName() + "（班组长：" + item.getRealName() + "）");
    }
}
