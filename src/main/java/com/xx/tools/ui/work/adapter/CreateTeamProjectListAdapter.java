/*
 * Lists projects for creating a team in item_project_create_team. Each row shows the project name
 * and whether the user created the project or only takes part in it.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.ProjectBean;

import java.util.List;

public class CreateTeamProjectListAdapter extends BaseQuickAdapter<ProjectBean.Project, BaseViewHolder> {

    public CreateTeamProjectListAdapter(@Nullable List<ProjectBean.Project> data) {
        super(R.layout.item_project_create_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.Project item) {
        helper.setText(R.id.tv_name, item.getProjectName());
        // Only an isCreater value of exactly 1 reads 我创建的. Every other value, including 0, reads
        // 我参与的.
        if (item.getIsCreater() == 1) {
            helper.setText(R.id.tv_type, "我创建的");
        } else {
            helper.setText(R.id.tv_type, "我参与的");
        }
    }
}
