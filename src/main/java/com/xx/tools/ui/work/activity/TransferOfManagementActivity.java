/*
 * Lists the project members who can take over management, lets the user pick one, asks for
 * confirmation in a dialog and sends the hand-over request. initData reads the mode and project id
 * from the intent and asks the presenter for members. projectMember filters, tags and sorts the
 * reply, then builds the adapter that the search box filters. A pick arrives as a
 * TransferOfManageSelectedEvent on the event bus, which reaches this screen only between the
 * registration in onCreate and the unregistration in onDestroy. manageRemove reports the outcome,
 * and on success broadcasts TransferOrManagement1Event and closes the screen.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.TransferOfManageSelectedEvent;
import com.xx.tools.event.TransferOrManagement1Event;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.present.project.TransferOfMangePresent;
import com.xx.tools.ui.work.adapter.TransferOfManageSelectAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.ITextWatcher;
import com.xx.tools.util.PinyinComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferOfManagementActivity extends XActivity<TransferOfMangePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.edit_search)
    TextInputEditText editSearch;

    /**
     * Selection mode from the "type" extra, 0 when absent; only 1 and 2 let members into the list,
     * so any other value leaves it empty.
     */
    private int type;
    private String projectId;
    private CharacterParser characterParser;
    TransferOfManageSelectAdapter adapter;
    private PinyinComparator pinyinComparator;

    /**
     * Members shown on screen; the adapter is built over this same list object, so filtering and
     * sorting act on it directly.
     */
    List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("管理权移交");
        type = getIntent().getIntExtra("type", 0);
        projectId = getIntent().getStringExtra("projectId");
        recycler.setLayoutManager(new LinearLayoutManager(context));


        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // Sends the version name, the signed-in user id and the project id; the 1 and 100 are
        // fixed and go out unchanged on every call.
        getP().projectMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, 1, 100);

        //根据输入框输入值的改变来过滤搜索
        editSearch.addTextChangedListener(new ITextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter exists only once the member list has loaded
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });

    }


    /**
     * Acts only when both the call and the reply report success; otherwise no adapter is set, so
     * typing in the search box does nothing. Mode 1 keeps members whose role is not 1, 6 or 7, and
     * mode 2 keeps only role 6. Both modes drop the signed-in user by comparing the ids as
     * strings, so in mode 2 a role-6 member whose id equals the stored user id is skipped.
     */
    public void projectMember(boolean isSuccess, ProjectMemberBean data, NetError error) {
        if (isSuccess && data.isSuccess()) {
            for (int i = 0; i < data.getData().size(); i++) {
                if (type == 1) {
                    if (data.getData().get(i).getProjectRole() != 1 && data.getData().get(i).getProjectRole() != 6 && data.getData().get(i).getProjectRole() != 7
                            && !StringUtils.equals(PreManager.instance(context).getUserId(), "" + data.getData().get(i).getUserId()))
                        list.add(data.getData().get(i));
                } else if (type == 2) {
                    if (data.getData().get(i).getProjectRole() == 6
                            && !StringUtils.equals(PreManager.instance(context).getUserId(), "" + data.getData().get(i).getUserId()))
                        list.add(data.getData().get(i));
                }
            }
            // filledData sets sort letters on the same member objects held in list, so every
            // member is tagged before the sort runs.
            filledData(list);
            Collections.sort(list, pinyinComparator);
            adapter = new TransferOfManageSelectAdapter(this, this, list);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * Called by the event bus when a member is chosen. The dialog only asks; the transfer request
     * goes out only from the confirm button, carrying the chosen user's id, and cancel just closes
     * the dialog.
     */
    @Subscribe
    public void onEvent(TransferOfManageSelectedEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("管理权移交");
        builder.setMessage("确定选择" + event.getUserName() + "为新项目经理，您将自动放弃项目经理身份");
        builder.setPositiveButton("确认", (dialog, which) -> {
            getP().manageRemove(Kits.Package.getVersionName(context),
                    PreManager.instance(context).getUserId(),
                    projectId, event.getUserId());
        });
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    /**
     * On success the event is posted before finish, so subscribers hear of the change while this
     * screen still exists. A rejected reply shows the server's message and a failed call shows the
     * network error; in both cases the screen stays open.
     */
    public void manageRemove(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("移交成功", 0);
                EventBus.getDefault().post(new TransferOrManagement1Event());
                finish();
            } else showToast(data.getMessage(), 2);
        } else showToast(error.getErrorMessage(), 2);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_management;
    }

    @Override
    public TransferOfMangePresent newP() {
        return new TransferOfMangePresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Tags each member with the upper-case first letter of the pinyin spelling of its real name,
     * or "#" when that letter is not A to Z. For example, a spelling starting with "zhang" gives
     * "Z", while one starting with "8" gives "#". The members are changed in place and also
     * collected into a new list, which is returned.
     */
    private List<ProjectMemberBean.ProjectMember> filledData(List<ProjectMemberBean.ProjectMember> date) {
        List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            ProjectMemberBean.ProjectMember mSortModel = date.get(i);
            //汉字转换成拼音
            String sortString = characterParser.getSelling(date.get(i).getUser().getRealName()).substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                mSortModel.setSortLetters(sortString.toUpperCase());
            } else {
                mSortModel.setSortLetters("#");
            }
            list.add(mSortModel);
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling onEvent on a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
