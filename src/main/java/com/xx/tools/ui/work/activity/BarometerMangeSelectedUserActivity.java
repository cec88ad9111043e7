package com.xx.tools.ui.work.activity;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.mobel.ProjectMemberBean;

/**
 * 设置记录员 (weather recorders, projectRole 3), opened by BarometerActivity's tv_right.
 * Join, don't copy: {@link DeviceMangeSelectedUserActivity} is the same member picker (loads the
 * current project's members, multi-select, posts {@code DeviceSelectedUserEvent(List<TempUserBean>)}
 * on 确认 and finishes); BarometerActivity turns that event into addProjectRole(ids, "3").
 * Only the title and the role that marks members as already chosen differ. Both can be given as
 * extras ("role" int, "title" String), which TestingManagerActivity uses to pick 标准员 (role 5).
 */
public class BarometerMangeSelectedUserActivity extends DeviceMangeSelectedUserActivity {

    /** The project role being assigned; members who already have it start selected. */
    private int role;

    @Override
    public void initData(Bundle savedInstanceState) {
        role = getIntent().getIntExtra("role", 3);
        super.initData(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title == null ? "设置记录员" : title);
    }

    /**
     * The parent preselects equipment managers (role 4); here the preselection follows
     * {@link #role} instead.
     */
    @Override
    public void projectMember(boolean isSucess, ProjectMemberBean bean, NetError error) {
        super.projectMember(isSucess, bean, error);
        if (members == null || adapter == null) {
            return;
        }
        for (ProjectMemberBean.ProjectMember member : members) {
            member.setSelected(member.getProjectRole() == role);
        }
        adapter.notifyDataSetChanged();
    }
}
