/*
 * Shows teams as checkable rows, each labelled with the project name followed by the team leader's
 * real name in full-width brackets. Checking a box writes the new state straight into
 * SelectTeamActivity.TEAM_LIST at the row's adapter position, so that static list must match this
 * adapter's data index for index.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.ui.work.activity.duties.SelectTeamActivity;

import java.util.List;

public class SelectTeamAdapter extends BaseQuickAdapter<SelectTeamBean.SelectTeam, BaseViewHolder> {

    public SelectTeamAdapter(@Nullable List<SelectTeamBean.SelectTeam> data) {
        super(R.layout.item_select_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTeamBean.SelectTeam item) {
        CheckBox cb = helper.getView(R.id.cb);
        cb.setChecked(item.isSelected());
        // The listener is attached after setChecked, so the bind itself does not trigger this new
        // listener.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SelectTeamActivity.TEAM_LIST.get(helper.getAdapterPosition()).setSelected(isChecked);
        });
        helper.setText(R.id.tv, item.getProjectName() + "（班组长：" + item.getRealName() + "）");
    }
}
