/*
 * Lets the user pick teams from the project's group list and reports the choice through EventBus
 * when the screen stops. initData reads projectId and a comma-separated "teamId" extra, then
 * requests the groups. projectGroups stores the result in the static TEAM_LIST and preselects
 * entries whose getProjectId matches one of those ids. onStop reads the selection flags on
 * TEAM_LIST back and posts them as comma-joined ids and names.
 */
package com.xx.tools.ui.work.activity.duties;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.SelectedTeamIdsEvent;
import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.present.project.SelectTeamPresent;
import com.xx.tools.ui.work.adapter.SelectTeamAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTeamActivity extends XActivity<SelectTeamPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    SelectTeamAdapter adapter;
    /**
     * Static and public, so it outlives the activity and is shared by every instance; onCreate
     * clears it so a previous screen's selection cannot be reported if the new load fails.
     */
    public static List<SelectTeamBean.SelectTeam> TEAM_LIST = new ArrayList<>();
    String projectId = "";
    private String id = "";
    String[] ids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_duties_team;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TEAM_LIST.clear();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择班组");
        projectId = getIntent().getStringExtra("projectId");
        // 获取班组id 调取班组接口
        try {
            // If the extra is missing, the exception from split is caught and ids stays null; the
            // preselect loop is only reached when id is not empty.
            id = getIntent().getStringExtra("teamId");
            ids = id.split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        getP().projectGroups(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    public void projectGroups(boolean isSuccess, SelectTeamBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData().size() > 0) {
            // The list is replaced with the server data; the selection flags set below go onto
            // these same entries, which onStop later reads.
            TEAM_LIST = bean.getData();
            adapter = new SelectTeamAdapter(bean.getData());
            recycler.setAdapter(adapter);
            // 默认选中班组
            if (!StringUtils.isEmpty(id)) {
                // Every entry is checked against every incoming id. For example, teamId "3,7"
                // selects the entries whose getProjectId is "3" or "7"; ids with no matching entry
                // are ignored.
                for (int i = 0; i < TEAM_LIST.size(); i++) {
                    for (int j = 0; j < ids.length; j++) {
                        if(StringUtils.equals(TEAM_LIST.get(i).getProjectId(), ids[j])){
                            TEAM_LIST.get(i).setSelected(true);
                        }
                    }
                }
            }
            // Redraws after the preselection, because the adapter was set before the flags were
            // changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        List<String> idlist = new ArrayList<>();
        List<String> namelist = new ArrayList<>();
        for (int i = 0; i < TEAM_LIST.size(); i++) {
            if (TEAM_LIST.get(i).isSelected()) {
                idlist.add(TEAM_LIST.get(i).getProjectId());
                namelist.add(TEAM_LIST.get(i).getProjectName());
            }
        }
        if (idlist.size() == 0) {
            EventBus.getDefault().post(new SelectedTeamIdsEvent("", ""));
        } else {
            EventBus.getDefault().post(new SelectedTeamIdsEvent(Joiner.on(",").join(idlist), Joiner.on(",").join(namelist)));

        }
    }

    @Override
    public SelectTeamPresent newP() {
        return new SelectTeamPresent();
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
