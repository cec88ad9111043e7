package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.present.project.AllMemberPresent;
import com.xx.tools.ui.work.adapter.ProjectManagerMemberAdapter;
import com.xx.tools.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有成员 of a project or team ("projectId", optional "projectRole"): the project twin of
 * AllGroupMemberActivity, on its layout activity_all_member with the manager grid's
 * ProjectManagerMemberAdapter. The add tile opens AddMemberActivity, the remove tile (roles 0/2)
 * ProjectMemberSelectActivity, and a member tile the member's home page.
 */
public class AllMemberActivity extends XActivity<AllMemberPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private String projectId;
    /** TeamManagerActivity sends none: its user is the team's manager, role 0. */
    private int projectRole;
    ProjectManagerMemberAdapter memberAdapter;
    /** Real members only (no add/remove tiles); handed to AddMemberActivity. */
    ArrayList<ProjectMemberBean.ProjectMember> members = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_member;
    }

    @Override
    public AllMemberPresent newP() {
        return new AllMemberPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("所有成员");
        projectId = getIntent().getStringExtra("projectId");
        projectRole = getIntent().getIntExtra("projectRole", 0);
        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        loadMembers();
    }

    /** Reloads after adding or removing members on the screens opened from here. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadMembers();
    }

    private void loadMembers() {
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
    }

    public void projectMember(boolean isSuccess, ProjectMemberBean bean, NetError error) {
        if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
            return;
        }
        if (!bean.isSuccess() || bean.getData() == null) {
            showToast(bean.getMessage(), 2);
            return;
        }
        members.clear();
        final List<ProjectMemberBean.ProjectMember> tiles = new ArrayList<>();
        for (ProjectMemberBean.ProjectMember member : bean.getData()) {
            if (member.getUser() != null) {
                tiles.add(member);
                members.add(member);
            }
        }
        tvTitle.setText("所有成员（" + members.size() + "）");
        boolean canEdit = projectRole == 0 || projectRole == 2;
        ProjectMemberBean.ProjectMember add = new ProjectMemberBean.ProjectMember();
        add.setItemType(1);
        tiles.add(add);
        // Same rule as the manager screens: a remove tile once there are two members.
        if (canEdit && members.size() > 1) {
            ProjectMemberBean.ProjectMember remove = new ProjectMemberBean.ProjectMember();
            remove.setItemType(2);
            tiles.add(remove);
        }
        memberAdapter = new ProjectManagerMemberAdapter(context, tiles);
        recycler.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProjectMemberBean.ProjectMember tile = tiles.get(position);
            Bundle bundle = new Bundle();
            if (tile.getItemType() == 1) {
                bundle.putString("projectId", projectId);
                bundle.putSerializable("members", (Serializable) members);
                readyGo(AddMemberActivity.class, bundle);
            } else if (tile.getItemType() == 2) {
                bundle.putString("projectId", projectId);
                readyGo(ProjectMemberSelectActivity.class, bundle);
            } else if (!StringUtils.equals(PreManager.instance(context).getUserId(), "" + tile.getUser().getUserId())
                    && tile.getProjectRole() != 1) {
                // Not for oneself, nor for unregistered placeholders (role 1).
                bundle.putString("userId", "" + tile.getUser().getUserId());
                readyGo(MemberHomeActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
