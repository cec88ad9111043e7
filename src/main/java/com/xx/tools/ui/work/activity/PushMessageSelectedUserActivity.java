/*
 * Recipient picker opened from the notice screen. It loads the members of the current project,
 * pre-ticks those already chosen there, sorts them by the first letter of their pinyin, and lets
 * the user tick members one by one or all at once. Row taps arrive as MemberSelectedEvent on
 * EventBus and flip the matching entry in list. Confirming posts MessageSelectedUserEvent with the
 * ticked users and a send type, then closes. Members exist only after the presenter calls
 * projectMember back, so until then list is empty and adapter is null.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.event.MessageSelectedUserEvent;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.present.project.MessageSelectedUserPresent;
import com.xx.tools.ui.work.adapter.PushMessageSelectedAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 新增通知 接收人
 */
public class PushMessageSelectedUserActivity extends XActivity<MessageSelectedUserPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.tv_all)
    TextView tv_all;

    /**
     * Created only when members load, so it is null before that.
     */
    PushMessageSelectedAdapter adapter;
    /**
     * Members in sorted display order; positions carried by MemberSelectedEvent index into this
     * list.
     */
    List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
    /**
     * Recipients from the notice screen, including its placeholder with an empty id; used only to
     * pre-tick members.
     */
    List<TempUserBean> users = new ArrayList<>();

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列成员列表的比较器
     */
    private PinyinComparator pinyinComparator;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择接收人");
        users = (List<TempUserBean>) getIntent().getSerializableExtra("users");//传递过来的人
        //区分全选到底是班组还是项目
        if (PreManager.instance(context).getType() == 0){
            tv_all.setText("全选该项目所有成员");
        }else {
            tv_all.setText("全选该班组所有成员");
        }

        recycler.setLayoutManager(new LinearLayoutManager(context));
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        getP().projectMember(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),1,100);
        // Ticking or unticking select-all overwrites every member's state; the null check covers a
        // toggle before members have loaded, when list is still empty.
        cb_all.setOnCheckedChangeListener((view, isChecked) -> {
            for (int i = 0 ; i < list.size() ; i ++){
                list.get(i).setSelected(isChecked);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Presenter callback for the member request; a failed request or unsuccessful result leaves
     * the list empty and shows no message.
     */
    public void projectMember(boolean isok, ProjectMemberBean result, NetError error){
        if (isok){
            if (result.isSuccess()){
                List<ProjectMemberBean.ProjectMember> stringList = new ArrayList<>();
                if (users.size() > 0){                              //传递过来的人
                    for (int i = 0 ; i < result.getData().size() ; i ++){
                        ProjectMemberBean.ProjectMember bean = result.getData().get(i);
                        for (int j = 0 ; j < users.size() ; j ++){
                            // Compares ids as strings; passed-in ids 12 and 7 tick the members
                            // whose user ids are 12 and 7, and the rest keep their state as
                            // delivered.
                            if (StringUtils.equals(users.get(j).getUserId(),result.getData().get(i).getUser().getUserId()+"")){
                                bean.setSelected(true);
                            }
                        }
                        stringList.add(bean);
                    }
                    this.list = filledData(stringList);
                }else {
                    this.list = filledData(result.getData());
                }

                // 根据a-z进行排序源数据
                Collections.sort(list, pinyinComparator);
                adapter = new PushMessageSelectedAdapter(this, this, list);
                recycler.setAdapter(adapter);
            }
        }
    }

    /**
     * 为成员填充排序首字母
     */
    private List<ProjectMemberBean.ProjectMember> filledData(List<ProjectMemberBean.ProjectMember> date) {
        // Sets each member's sort letter in place and returns the same objects in a new list, in
        // the same order. The letter is the first character of the converted real name, or of the
        // phone number when the name is empty, upper-cased. Anything outside A–Z becomes #: a name
        // converting to "zhang" gets Z, a first character such as a digit gets #.
        List<ProjectMemberBean.ProjectMember> mSortList = new ArrayList<ProjectMemberBean.ProjectMember>();

        for (int i = 0; i < date.size(); i++) {
            ProjectMemberBean.ProjectMember member = date.get(i);
            String pinyin = "";

            if (StringUtils.isEmpty(date.get(i).getUser().getRealName())) {
                pinyin = characterParser.getSelling(date.get(i).getUser().getPhone()).substring(0, 1).toUpperCase();
            }else {
                pinyin = characterParser.getSelling(date.get(i).getUser().getRealName()).substring(0, 1).toUpperCase();
            }

            if (pinyin.matches("[A-Z]")) {
                member.setSortLetters(pinyin.toUpperCase());
            } else {
                member.setSortLetters("#");
            }

            mSortList.add(member);
        }
        return mSortList;

    }
    @Override
    public MessageSelectedUserPresent newP() {
        return new MessageSelectedUserPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_selected_user;
    }

    /**
     * Each row tap toggles one member; the posted position must index the same sorted list the
     * adapter was built from.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(MemberSelectedEvent event){
        list.get(event.getPosistion()).setSelected(!list.get(event.getPosistion()).isSelected());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_config:
                List<TempUserBean> temp = new ArrayList<>();
                // Starts from the select-all box and is cleared as soon as any member is found
                // unticked, so unticking one row after select-all sends 0.
                boolean allSelected = cb_all.isChecked();
                for (int i = 0 ; i < list.size() ; i ++){
                    if (list.get(i).isSelected()){
                        // Only ticked members are passed back, with no placeholder; the notice
                        // screen appends its own.
                        temp.add(new TempUserBean(list.get(i).getUserId()+"",
                                list.get(i).getUser().getRealName(),
                                list.get(i).getUser().getHeadImage()));
                    } else {
                        allSelected = false;
                    }
                }
                // The default EventBus post delivers synchronously here, so the caller's list
                // updates before this screen finishes. Select-all with every member still ticked
                // maps to sendType 1.
                EventBus.getDefault().post(new MessageSelectedUserEvent(temp,allSelected ? 1 : 0));
                finish();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default bus from delivering row taps to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
