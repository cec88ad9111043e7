/*
 * Shows the current project's members as a checkable list, sorted by the first letter of each
 * converted real name, and posts the chosen members on EventBus when the user confirms.
 * projectMember receives the members. filledData gives each member a sort letter, and the list is
 * then sorted. The list field is shared by the select-all checkbox, the per-row toggle event and
 * the confirm button, so all three act on the same member objects the adapter was given.
 */
package com.xx.tools.ui.work.activity.team.activity;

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
import com.xx.tools.present.project.JiGongSelectedUserPresent;
import com.xx.tools.ui.work.adapter.PushMessageSelectedAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择记工对象
 */
public class JiGongSelectedUserActivity extends XActivity<JiGongSelectedUserPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    PushMessageSelectedAdapter adapter;
    /**
     * Empty until projectMember succeeds, then replaced by the sorted list handed to the adapter;
     * positions carried by MemberSelectedEvent are read against this list.
     */
    List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * 根据拼音来排列列表数据的类
     */
    private PinyinComparator pinyinComparator;
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择记工对象");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Loads the members of the current project for the stored user id.
        getP().projectMember(Kits.Package.getVersionName(context),
        PreManager.instance(context).getUserId(),
        PreManager.instance(context).getCurrentProjectId(),1,100);

        // Checking or unchecking select-all overwrites every loaded member's flag, so unchecking
        // also clears picks made row by row; before the members load the list is empty and nothing
        // changes.
        cb_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
             for (int i = 0;i<list.size();i++){
                 list.get(i).setSelected(isChecked);
             }
             // adapter stays null until the first successful load.
             if (adapter != null) {
                 adapter.notifyDataSetChanged();
             }
        });

    }

    /**
     * A failed call or unsuccessful reply changes nothing, leaving any earlier list and adapter in
     * place; a success copies the data, drops members without user info, sorts by letter and
     * installs a new adapter.
     */
    public void projectMember(boolean isSuccess, ProjectMemberBean result, NetError error) {
        if (isSuccess && result.isSuccess()) {
            List list_temp = new ArrayList<>();
            for (int i = 0; i < result.getData().size(); i++) {
                list_temp.add(result.getData().get(i));
            }
            list = filledData(list_temp);
            Collections.sort(list, pinyinComparator);
            adapter = new PushMessageSelectedAdapter(this, this,list);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * 为成员填充排序首字母，跳过没有用户信息的成员
     */
    private List<ProjectMemberBean.ProjectMember> filledData(List<ProjectMemberBean.ProjectMember> data) {
        List<ProjectMemberBean.ProjectMember> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser() != null) {
                // The sort letter is written onto the input member itself, so the returned list
                // holds the same objects, not copies.
                ProjectMemberBean.ProjectMember sortModel = data.get(i);
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(data.get(i).getUser().getRealName());
                // If the converted name begins "zhang", sortString is "Z" and passes the regex; if
                // it begins "8", the regex fails and the letter becomes "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);
            }
        }
        return mSortList;

    }

    @Override
    public JiGongSelectedUserPresent newP() {
        return new JiGongSelectedUserPresent();
    }


    /**
     * Confirm gathers each selected member as a TempUserBean with userId turned into a string, and
     * posts them with 1 when select-all is checked or 0 otherwise; pressing it before the list
     * loads posts an empty list. Back closes without posting.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_config:
                List<TempUserBean> tempList = new ArrayList<>();
                for (int i =0;i<list.size();i++){
                    if (list.get(i).isSelected()){
                        tempList.add(new TempUserBean(""+list.get(i).getUserId(), list.get(i).getUser().getRealName(), list.get(i).getUser().getHeadImage()));
                    }
                }
                EventBus.getDefault().post(new MessageSelectedUserEvent(tempList,cb_all.isChecked()?1:0));
                finish();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_selected_user;
    }
    /**
     * Toggles the member at the event's position and redraws; the position must come from the
     * adapter built on this same list.
     */
    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        list.get(event.getPosistion()).setSelected(!list.get(event.getPosistion()).isSelected());
        adapter.notifyDataSetChanged();
    }


    /**
     * Registers after super.onCreate and only once, because EventBus rejects a second registration
     * of the same subscriber.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so later MemberSelectedEvents no longer reach a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
