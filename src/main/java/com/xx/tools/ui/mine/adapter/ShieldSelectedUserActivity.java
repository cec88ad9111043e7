/*
 * Lets the user pick project members to shield: it requests all members of the current project
 * through the presenter, then on the callback tags each with an upper-case pinyin initial or "#",
 * sorts them and shows them in a ShieldSelectedAdapter. Row taps come back as MemberSelectedEvent
 * on EventBus, and the activity toggles the flag in its own list, the same object the adapter
 * displays. Confirming gathers the selected members as TempUserBean entries, posts them in one
 * DeviceSelectedUserEvent only if at least one is chosen, and always closes the screen.
 */
package com.xx.tools.ui.mine.adapter;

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
import com.xx.tools.present.mine.ShieldFriendPresent;
import com.xx.tools.util.CharacterParser;
import com.xx.tools.util.PinyinShieldComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShieldSelectedUserActivity extends XActivity<ShieldFriendPresent> {
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    ShieldSelectedAdapter adapter;
    /**
     * Starts empty, so confirming before data arrives selects nothing; projectAllMember replaces
     * it with the list the adapter shares.
     */
    List<ProjectMemberBean.ProjectMember> list = new ArrayList<>();
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * 根据拼音来排列列表数据的类
     */
    private PinyinShieldComparator pinyinComparator;
    private int pageIndex = 0;
    /**
     * A single request for page 0 with size 1000 is the only load; there is no paging beyond it.
     */
    private int pageSize = 1000;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择屏蔽好友");
        tvRight.setText("确认添加");
        tvRight.setVisibility(View.VISIBLE);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinShieldComparator();
        // Member request built from the app's version name plus the stored user id and current
        // project id; its result is delivered to projectAllMember.
        getP().projectAllMember(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                PreManager.instance(context).getCurrentProjectId(), pageIndex, pageSize);
    }

    public void projectAllMember(boolean isSuccess, ProjectMemberBean projectMemberBean, NetError error) {
        // On a failed call or a response whose own success flag is false, nothing changes and the
        // old list and adapter stay.
        if (isSuccess && projectMemberBean.isSuccess()) {
            list = filledData(projectMemberBean.getData());
            //根据a-z进行排序
            Collections.sort(list, pinyinComparator);
            // A new adapter is created on each successful response around the same list object
            // that onEvent later toggles.
            adapter = new ShieldSelectedAdapter(this, this, list);
            recycler.setAdapter(adapter);
        }
    }

    /**
     * 为列表数据设置拼音首字母
     */
    private List<ProjectMemberBean.ProjectMember> filledData(List<ProjectMemberBean.ProjectMember> date) {
        List<ProjectMemberBean.ProjectMember> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            ProjectMemberBean.ProjectMember sortModel = date.get(i);
            String pinyin = characterParser.getSelling(date.get(i).getUser().getRealName());
            // Takes the first pinyin letter, e.g. pinyin starting "wang" gives "W"; a digit or
            // symbol first gives "#", and an empty pinyin string makes substring throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            // Adds the response's own member objects, so setSortLetters changes those items rather
            // than copies.
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public ShieldFriendPresent newP() {
        return new ShieldFriendPresent();
    }

    /**
     * 单条选择结果
     */
    @Subscribe
    public void onEvent(MemberSelectedEvent event) {
        // The event's position indexes the list directly, which works because the adapter shows
        // the same list in the same order; the whole list is then redrawn.
        list.get(event.getPosistion()).setSelected(!list.get(event.getPosistion()).isSelected());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration; onDestroy removes it so no events reach a
        // finished activity.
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

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                List<TempUserBean> projectMembers = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        // The numeric user id is turned into a string by concatenating with an
                        // empty string.
                        projectMembers.add(new TempUserBean(list.get(i).getUserId() + "", list.get(i).getUser().getRealName(), list.get(i).getUser().getHeadImage()));
                    }
                }
                // With nothing selected no event is sent, but finish still runs and closes the
                // screen.
                if (projectMembers.size() > 0) {
                    EventBus.getDefault().post(new DeviceSelectedUserEvent(projectMembers));
                }
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_selected_user;
    }

}
