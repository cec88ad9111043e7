/*
 * Lists project members so the user can choose device managers, then returns the choice to the
 * previous screen through EventBus. initData asks the presenter for the members. projectMember
 * gives each member a pinyin index letter, drops the current user and role-6 members, preselects
 * role-4 members, sorts the rest and shows them. Row taps arrive as MemberSelectedEvent positions
 * into members, and the confirm button posts every selected member in a DeviceSelectedUserEvent,
 * which DeviceManagerActivity handles.
 */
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
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.event.MemberSelectedEvent;
import com.xx.tools.mobel.ProjectMemberBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.present.project.IMemberV;
import com.xx.tools.present.project.SelectedUserPresent;
import com.xx.tools.ui.work.adapter.DeviceMangeSelectedAdapter;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinComparator;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceMangeSelectedUserActivity extends XActivity<SelectedUserPresent> implements IMemberV {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Holds the full response after filledData runs; members is the filtered and sorted subset
     * that is actually shown, and it stays null until a successful response arrives.
     */
    List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
    List<ProjectMemberBean.ProjectMember> members;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    DeviceMangeSelectedAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_mange_selected_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设置机管员");
        tvRight.setText("确认");
        tvRight.setVisibility(View.VISIBLE);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();


        // The selection list is built only from this one request, made with the arguments 1 and
        // 100.
        getP().projectMember(
                Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(),
                1,
                100);

    }

    @Override
    public void projectMember(boolean isSucess, ProjectMemberBean bean, NetError error) {


        // On a failed or unsuccessful response nothing is shown and members stays null, so the
        // confirm button does nothing.
        if (isSucess && bean.isSuccess()) {

            list = filledData(bean.getData());
            members=new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The member's user ID is converted to a string and compared with the stored ID,
                // which keeps the current user out of the list.
                if(StringUtils.equals(list.get(i).getUser().getUserId() + "", PreManager.instance(context).getUserId())){
                    continue;
                }

                if(list.get(i).getProjectRole()==6){
                    continue;
                }
                // Members who already hold role 4 start selected, so confirming without changes
                // sends them again; unselecting one leaves that member out of the posted list.
                if (list.get(i).getProjectRole() == 4) {
                    list.get(i).setSelected(true);
                }
                members.add(list.get(i));

            }
            // Sorting happens after filtering, and MemberSelectedEvent positions refer to this
            // sorted order, so members and the adapter must share the same list.
            Collections.sort(members, pinyinComparator);
            adapter=new DeviceMangeSelectedAdapter(this,this,members);
            recycler.setAdapter(adapter);
        }

    }

    @Override
    public SelectedUserPresent newP() {
        return new SelectedUserPresent();
    }


    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                if (members == null) {
                    break;
                }
                // Each selected member becomes a TempUserBean holding the ID as text, the real
                // name and the head image, which is the type DeviceManagerActivity casts each
                // entry to. An empty selection still posts an empty list.
                List<TempUserBean> userBeans = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i).isSelected()) {
                        userBeans.add(new TempUserBean(
                                members.get(i).getUserId()+"",members.get(i).getUser().getRealName(),members.get(i).getUser().getHeadImage()
                        ));
                    }
                }
                // The event is posted before finish, so DeviceManagerActivity, still registered
                // beneath this screen, receives it and sends the role request.
                EventBus.getDefault().post(new DeviceSelectedUserEvent(userBeans));
                finish();
                break;
        }
    }

    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        // Toggles the flag in place and redraws every row; the event's position must be a valid
        // index into members.
        members.get(event.getPosistion()).setSelected(!members.get(event.getPosistion()).isSelected());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registration is needed for MemberSelectedEvent to reach this screen, and the check
        // avoids the EventBus error on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sets each member's sort letter from the first character of the pinyin of their real name,
     * upper-cased: a name whose pinyin starts with "z" gets "Z", and one starting with a digit or
     * any other non-Latin character gets "#". The returned list holds the same member objects, so
     * the letters are set on the response's own items.
     */
    private List<ProjectMemberBean.ProjectMember> filledData(List<ProjectMemberBean.ProjectMember> dateList) {
        List<ProjectMemberBean.ProjectMember> mSortList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            ProjectMemberBean.ProjectMember model =  dateList.get(i);
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(dateList.get(i).getUser().getRealName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.setSortLetters(sortString.toUpperCase());
            } else {
                model.setSortLetters("#");
            }

            mSortList.add(model);
        }

        return mSortList;

    }
}
