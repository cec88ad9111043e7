package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.present.project.ProjectMemberPresent;
import com.xx.tools.ui.work.adapter.ProjectMemberAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择项目成员: single-choice picker used by the approval forms (approvers / CC), by
 * CreateProjectCheckActivity ("className" = "Check", the rectifier) and by SigningContractActivity
 * (我方负责人). ProjectMemberAdapter posts SelectedProjectMemberEvent(userId, name, head) on a name
 * tap and closes this screen; it refuses anyone already in "applyUsers".
 * <p>Extras: "type" (int) is the approval forms' own "type": 1 means the applicant is on the team
 * side (ApprovalClassActivity's userType 1), so the members come from the linked project
 * (current beProjectId) when there is one; 3 is the CC picker. "applyUsers" (List of TempUserBean)
 * is the list being filled. Members are sorted by pinyin for the adapter's letter headers.
 */
public class ProjectMemberActivity extends XActivity<ProjectMemberPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    private List<TempUserBean> applyUsers;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    ProjectMemberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_member;
    }

    @Override
    public ProjectMemberPresent newP() {
        return new ProjectMemberPresent();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        controller.showLoading();

        String className = getIntent().getStringExtra("className");
        int type = getIntent().getIntExtra("type", 0);
        applyUsers = (List<TempUserBean>) getIntent().getSerializableExtra("applyUsers");

        if (StringUtils.equals(className, "Check")) {
            tvTitle.setText("选择整改人");
        } else if (applyUsers == null) {
            tvTitle.setText("选择负责人");
        } else if (type == 3) {
            tvTitle.setText("选择抄送人");
        } else {
            tvTitle.setText("选择审批人");
        }

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        recycler.setLayoutManager(new LinearLayoutManager(context));

        String projectId = PreManager.instance(context).getCurrentProjectId();
        String beProjectId = PreManager.instance(context).getCurrentBeProjectId();
        if (type == 1 && !StringUtils.isEmpty(beProjectId) && !StringUtils.equals(beProjectId, "0")) {
            projectId = beProjectId;
        }
        getP().projectAllMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);
    }

    /**
     * Keeps members with a user, leaving out unregistered placeholders (role 1) and, when picking
     * approvers or CC recipients, the applicant himself.
     */
    public void projectAllMember(boolean isSuccess, ProjectMemberBean bean, NetError error) {
        if (!isSuccess) {
            showEmpty(controller);
            showToast(error.getErrorMessage(), 2);
            return;
        }
        List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
        if (bean.isSuccess() && bean.getData() != null) {
            String me = PreManager.instance(context).getUserId();
            for (ProjectMemberBean.ProjectMember member : bean.getData()) {
                if (member.getUser() == null || member.getProjectRole() == 1) continue;
                if (applyUsers != null && StringUtils.equals(me, "" + member.getUser().getUserId())) continue;
                member.setSortLetters(characterParser.getSortLetter(member.getUser().getRealName()));
                list.add(member);
            }
        }
        if (list.isEmpty()) {
            showEmpty(controller);
            return;
        }
        Collections.sort(list, pinyinComparator);
        showContent(controller);
        adapter = new ProjectMemberAdapter(context, this, list, applyUsers);
        recycler.setAdapter(adapter);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
