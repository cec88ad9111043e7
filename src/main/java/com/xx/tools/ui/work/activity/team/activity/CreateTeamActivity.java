/*
 * Creates a team from a typed name and an optional linked project. initData only sets the title.
 * rl_project opens the project list, whose answer reaches onEvent and fills beProjectId and the
 * label. btn_commit validates the name, checks for a double click and sends projectCreate with
 * that id. The response either posts the refresh event and closes, or leaves the screen open with
 * a toast.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DelProjectRefreshEvent;
import com.xx.tools.event.SelectedTeamProjectEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.present.project.CreateTeamPresent;
import com.xx.tools.ui.work.activity.CreateTeamProjectListActivity;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 创建班组: a team is a project of projectType "1", optionally linked to a project (beProjectId)
 * picked in CreateTeamProjectListActivity, which answers with SelectedTeamProjectEvent. Like
 * CreateProjectActivity, a successful create posts DelProjectRefreshEvent (WorkFragment reloads)
 * and closes.
 */
public class CreateTeamActivity extends XActivity<CreateTeamPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_name)
    TextInputEditText editName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    /** Linked project id; "" = no link. */
    private String beProjectId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_team;
    }

    @Override
    public CreateTeamPresent newP() {
        return new CreateTeamPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("创建班组");
    }

    @OnClick({R.id.iv_title_back, R.id.rl_project, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_project:
                // No result is read back; the selection arrives later as a
                // SelectedTeamProjectEvent.
                readyGo(CreateTeamProjectListActivity.class);
                break;
            case R.id.btn_commit:
                // The name is trimmed, so a name of only spaces becomes "" and is rejected.
                String name = editName.getText() == null ? "" : editName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    // The error shows on the field, and no request is sent.
                    editName.setError("请输入班组名称");
                    return;
                }
                // Checked after validation, so only valid submits reach isDoubleClick; when it
                // reports true, no create request is sent.
                if (DoubleClickUtil.isDoubleClick(3000)) return;
                // After the user id come the name, projectType "1", the linked project id ("" for
                // none) and a final "".
                getP().projectCreate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        name, "1", beProjectId, "");
                break;
            default:
                break;
        }
    }

    /**
     * The project picked in CreateTeamProjectListActivity.
     */
    @Subscribe
    public void onEvent(SelectedTeamProjectEvent event) {
        // A null project clears the link, so the team is created unlinked.
        if (event.getProject() == null) {
            beProjectId = "";
            tvProjectName.setText("未关联");
        } else {
            // String concatenation turns the id into a string whatever its type.
            beProjectId = "" + event.getProject().getProjectId();
            tvProjectName.setText(event.getProject().getProjectName());
        }
    }

    public void projectCreate(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("创建成功", 0);
                // Posted before closing. On failure the screen stays open with the typed name so
                // the user can submit again.
                EventBus.getDefault().post(new DelProjectRefreshEvent());
                finish();
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the exception a repeated register throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
