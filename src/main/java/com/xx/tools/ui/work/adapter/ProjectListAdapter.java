/*
 * Renders each project row. The name is bold when the project id matches the current project id
 * stored in PreManager. A label depends on whether the user created the project, and the option
 * button is hidden when the stored user type is 2. Tapping the button posts the project item
 * itself on EventBus, leaving the action to subscribers of that type.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectBean.Project, BaseViewHolder> {

    Context context;

    public ProjectListAdapter(Context context, @Nullable List<ProjectBean.Project> data) {
        super(R.layout.item_project, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.Project item) {

        TextView mName = helper.getView(R.id.tv_name);

        // The numeric id is turned into a string by appending "", so id 12 becomes "12" before it
        // is compared with the stored value.
        if(StringUtils.equals(item.getProjectId()+"",PreManager.instance(context).getCurrentProjectId())){
            mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        helper.setText(R.id.tv_name, item.getProjectName());

        // Only an isCreater of exactly 1 picks the first label; 0 or any other value picks the
        // second.
        if(item.getIsCreater() == 1){
            helper.setText(R.id.tv_type, "我创建的");
        } else {
            helper.setText(R.id.tv_type, "我参与的");
        }

        Button btn_option = helper.getView(R.id.btn_option);

        if (PreManager.instance(context).getType() == 2) {
            btn_option.setVisibility(View.GONE);
        } else {
            btn_option.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind, so a recycled button always posts the item now
        // bound to it.
        helper.getView(R.id.btn_option).setOnClickListener(view -> EventBus.getDefault().post(item));

    }
}
