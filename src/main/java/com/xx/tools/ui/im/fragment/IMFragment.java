package com.xx.tools.ui.im.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.umeng.analytics.MobclickAgent;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.CreateGroupRefreshEvent;
import com.xx.tools.event.InChatEvent;
import com.xx.tools.event.MessageAllCountUpdateEvent;
import com.xx.tools.event.NewFriendMsgEvent;
import com.xx.tools.event.RefreshIMListEvent;
import com.xx.tools.event.RemoveMessageEvent;
import com.xx.tools.mobel.GroupListBean;
import com.xx.tools.mobel.IMUserConversationBean;
import com.xx.tools.mobel.MsgReadCountBean;
import com.xx.tools.mobel.SearchMessageBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.mine.IMPresent;
import com.xx.tools.ui.im.activity.AddFriendListActivity;
import com.xx.tools.ui.im.activity.ChatActivity;
import com.xx.tools.ui.im.activity.CreateGroupActivity;
import com.xx.tools.ui.im.activity.ImSearchActivity;
import com.xx.tools.ui.im.activity.MyFriendUserActivity;
import com.xx.tools.ui.im.activity.NewFriendsActivity;
import com.xx.tools.ui.im.activity.SystemManagerActivity;
import com.xx.tools.ui.im.activity.WorkMessageActivity;
import com.xx.tools.ui.im.adapter.GroupListAdapter;
import com.xx.tools.ui.im.adapter.IMMessageAdapter;
import com.xx.tools.ui.work.activity.ScanActivity;
import com.xx.tools.util.StringUtils;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.QBadgeView;

public class IMFragment extends XFragment<IMPresent> implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_new_friend_message)
    TextView tvNewFriendMessage;
    @BindView(R.id.tv_new_friend_time)
    TextView tvNewFriendTime;
    @BindView(R.id.tv_sys_message)
    TextView tvSysMessage;
    @BindView(R.id.tv_sys_time)
    TextView tvSysTime;
    @BindView(R.id.iv_work)
    ImageView iv_work;
    @BindView(R.id.recycler_group)
    RecyclerView recycler_group;
    IMMessageAdapter adapter;
    GroupListAdapter groupListAdapter;
    QBadgeView qvSysMessage;
    @BindView(R.id.iv_sys)
    ImageView iv_sys;
    QBadgeView qvNewFriend;
    QBadgeView qvWorkMessage;
    @BindView(R.id.iv_new)
    ImageView iv_new;
    int unReadCount = 0;
    int sysUnReadCount = 0;
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected List<IMUserConversationBean> imUserConversationBeans = new ArrayList<>();
    List<GroupListBean.GroupList> serviceGroupList = new ArrayList<>();
    List<EMConversation> huanxinGroupList = new ArrayList<>();
    List<GroupListBean.GroupList> groupLists = new ArrayList<>();
    List<GroupListBean.GroupList> personList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        ivTitleBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息");
        ivRight.setImageResource(R.mipmap.icon_new);
        ivRight.setVisibility(View.VISIBLE);
        qvSysMessage = new QBadgeView(context);
        qvSysMessage.setBadgeTextSize(12, true);
        qvSysMessage.setBadgeGravity(Gravity.END | Gravity.TOP);
        qvSysMessage.setGravityOffset(0, -3, true);
        qvSysMessage.bindTarget(iv_sys);
        qvNewFriend = new QBadgeView(context);
        qvNewFriend.setBadgeTextSize(12, true);
        qvNewFriend.setBadgeGravity(Gravity.END | Gravity.TOP);
        qvNewFriend.setGravityOffset(0, -3, true);
        qvNewFriend.bindTarget(iv_new);
        qvWorkMessage = new QBadgeView(context);
        qvWorkMessage.setBadgeTextSize(12, true);
        qvWorkMessage.setBadgeGravity(Gravity.END | Gravity.TOP);
        qvWorkMessage.setGravityOffset(0, -3, true);
        qvWorkMessage.bindTarget(iv_work);
        editSearch.setFocusable(false);
        editSearch.setFilterTouchesWhenObscured(false);
        recycler_group.setLayoutManager(new LinearLayoutManager(context));
        recycler.setLayoutManager(new LinearLayoutManager(context));

    }


    @OnClick({R.id.edit_search, R.id.rl_add_friend, R.id.rl_new_friend, R.id.rl_sys_message, R.id.rl_work_message, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                List<SearchMessageBean> beans = new ArrayList<>();
                for (int i = 0; i < imUserConversationBeans.size(); i++) {
                    SearchMessageBean bean = new SearchMessageBean();
                    bean.setUserReal(imUserConversationBeans.get(i).getUserReal());
                    bean.setUserHead(imUserConversationBeans.get(i).getUserHead());
                    bean.setChatId(imUserConversationBeans.get(i).getChatId() + "");
                    EMMessage conversation = imUserConversationBeans.get(i).getEmConversation().getLastMessage();
                    if (conversation.getType() == EMMessage.Type.LOCATION) {
                        bean.setMsg(imUserConversationBeans.get(i).getUserReal() + "发来位置消息");
                    } else {
                        bean.setMsg(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(conversation, context)).toString());
                    }
                    bean.setTime(DateUtils.getTimestampString(new Date(conversation.getMsgTime())));
                    bean.setChatType(imUserConversationBeans.get(i).getChatType());
                    bean.setId(imUserConversationBeans.get(i).getEmConversation().conversationId());
                    if (!StringUtils.isEmpty(imUserConversationBeans.get(i).getProjectId())) {
                        bean.setProjectId(imUserConversationBeans.get(i).getProjectId());
                    }
                    beans.add(bean);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("beans", (Serializable) beans);
                readyGo(ImSearchActivity.class, bundle);
                break;
            case R.id.rl_add_friend://添加好友
                readyGo(AddFriendListActivity.class);
                break;
            case R.id.rl_new_friend://新的好友
                readyGo(NewFriendsActivity.class);
                break;
            case R.id.rl_sys_message://系统消息
                Bundle bundle4 = new Bundle();
                bundle4.putInt("pushType", 1);
                readyGo(SystemManagerActivity.class, bundle4);
                break;
            case R.id.rl_work_message://工作消息
                readyGo(WorkMessageActivity.class);
                break;
            case R.id.iv_right:
                showRightMenu(view);
                break;
        }
    }

    private void showRightMenu(View view) {
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.dialog_im_menu)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        easyPopup.showAsDropDown(view);
        TextView add_friend = (TextView) easyPopup.findViewById(R.id.tv_add_friend);
        TextView address_book = (TextView) easyPopup.findViewById(R.id.tv_address_book);
        TextView scan = (TextView) easyPopup.findViewById(R.id.tv_scan);
        TextView im = (TextView) easyPopup.findViewById(R.id.tv_im);
        add_friend.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "message_right_add");
            readyGo(AddFriendListActivity.class);
            easyPopup.dismiss();
        });
        address_book.setOnClickListener(v -> {
            readyGo(MyFriendUserActivity.class);
            easyPopup.dismiss();
        });
        scan.setOnClickListener(v -> {
            checkPermissions();
            easyPopup.dismiss();
        });
        im.setOnClickListener(v -> {
            readyGo(CreateGroupActivity.class);
            easyPopup.dismiss();
        });
    }

    private void checkPermissions() {
        String[] perms = {android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            readyGo(ScanActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, "扫码需要打开摄像头权限", RC_CAMERA, perms);
        }
    }

    private static final int RC_CAMERA = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        readyGo(ScanActivity.class);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Subscribe
    public void onEvent(NewFriendMsgEvent event) {
        getP().msgNReadCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
    }

    public void msgNReadCount(boolean isSuccess, MsgReadCountBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                qvSysMessage.setBadgeNumber(bean.getData().getSysNoticeCount());
                qvNewFriend.setBadgeNumber(bean.getData().getNewFriendCount());
                qvWorkMessage.setBadgeNumber(bean.getData().getWorkNoticeCount());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getP().groupList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
        getP().msgNReadCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
        EventBus.getDefault().post(new MessageAllCountUpdateEvent(-1));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            getP().groupList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            getP().msgNReadCount(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            EventBus.getDefault().post(new MessageAllCountUpdateEvent(-1));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // bindToLifecycle ends a friendInfo chain started while resumed here, with no callback, so
        // the flags are cleared for the groupList that onResume or onHiddenChanged sends.
        friendInfoLoading = false;
        refreshPending = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same for a chain started while paused, which the binding ends at stop.
        friendInfoLoading = false;
        refreshPending = false;
    }

    @Subscribe
    public void onEvent(RefreshIMListEvent event) {
        getP().groupList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
    }

    private int index;
    private boolean friendInfoLoading;
    private boolean refreshPending;

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void groupList(boolean isSuccess, GroupListBean bean, NetError error) {
        //展示全部的环信联系人和群组信息，然后再将对应的环信信息和后台服务器的信息进行匹配添加信息
        if (friendInfoLoading) {
            refreshPending = true;
            return;
        }
        conversationList.clear();
        huanxinGroupList.clear();
        imUserConversationBeans.clear();
        groupLists.clear();
        if (groupListAdapter != null) {
            groupListAdapter.notifyDataSetChanged();
        }
        personList.clear();
        List<EMConversation> allHuanxinList = loadConversationList();
        for (int i = 0; i < allHuanxinList.size(); i++) {
            if (!allHuanxinList.get(i).isGroup()) {
                conversationList.add(allHuanxinList.get(i));
            } else {//是群组
                huanxinGroupList.add(allHuanxinList.get(i));
            }
        }
        if (isSuccess && bean.isSuccess()) {
            if (bean.getData().size() > 0) {
                serviceGroupList = bean.getData();
                if (huanxinGroupList.size() > 0) {
                    for (int i = 0; i < serviceGroupList.size(); i++) {
                        for (int j = 0; j < huanxinGroupList.size(); j++) {
                            if (StringUtils.equals(serviceGroupList.get(i).getEaseId(), "" + huanxinGroupList.get(j).conversationId())) {
                                //处理群聊信息
                                imUserConversationBeans.add(new IMUserConversationBean(huanxinGroupList.get(j)
                                        , "", serviceGroupList.get(i).getChatName(), 2,
                                        "" + serviceGroupList.get(i).getProjectId(), serviceGroupList.get(i).getChatId(),
                                        "" + serviceGroupList.get(i).getChatId()));
                            } else {
                                personList.add(serviceGroupList.get(i));
                            }
                        }
                    }
                    //去重
                    for (GroupListBean.GroupList listBean : personList) {
                        if (!groupLists.contains(listBean)) {
                            groupLists.add(listBean);
                        }
                    }
                    //查找哪些群组环信没加入进来
                    List<String> longListId = new ArrayList<>();
                    List<String> conversationListId = new ArrayList<>();
                    List<String> removeIdList = new ArrayList<>();
                    for (int i = 0; i < groupLists.size(); i++) {
                        longListId.add(groupLists.get(i).getEaseId() + "");
                    }
                    for (int i = 0; i < imUserConversationBeans.size(); i++) {
                        conversationListId.add(imUserConversationBeans.get(i).getEmConversation().conversationId() + "");
                    }
                    //匹配出环信会话中没有的id
                    for (String ease : longListId) {
                        if (!conversationListId.contains(ease)) {
                            removeIdList.add(ease);
                        }
                    }
                    //只保留环信中还没有会话的群组
                    List<GroupListBean.GroupList> removeList = new ArrayList<>();
                    for (int i = 0; i < groupLists.size(); i++) {
                        if (removeIdList.contains("" + groupLists.get(i).getEaseId())) {
                            removeList.add(groupLists.get(i));
                        }
                    }
                    groupLists = removeList;
                } else {
                    groupLists = bean.getData();
                }
                groupListAdapter = new GroupListAdapter(context, groupLists);
                recycler_group.setAdapter(groupListAdapter);
                groupListAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (!StringUtils.isEmpty(groupLists.get(position).getEaseId()) && !StringUtils.isEmpty(groupLists.get(position).getChatId() + "")) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("easeId", groupLists.get(position).getEaseId() + "");
                        bundle3.putString("chatId", groupLists.get(position).getChatId() + "");
                        bundle3.putString("projectId", groupLists.get(position).getProjectId() + "");
                        bundle3.putString("userName", groupLists.get(position).getChatName());
                        bundle3.putString("pkId", groupLists.get(position).getChatId() + "");
                        bundle3.putInt("chatType", 2);
                        readyGo(ChatActivity.class, bundle3);
                    } else {
                        showToast("无效的会话", 2);
                    }
                });
            }
        }
        setAdapter();
        if (goGroupChat) {
            goGroupChat = false;
            for (int i = 0; i < groupLists.size(); i++) {
                if (groupLists.get(i).getChatId() == tempGroupChatId) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("easeId", groupLists.get(i).getEaseId() + "");
                    bundle1.putString("chatId", groupLists.get(i).getChatId() + "");
                    bundle1.putString("projectId", groupLists.get(i).getProjectId() + "");
                    bundle1.putString("userName", groupLists.get(i).getChatName());
                    bundle1.putString("pkId", groupLists.get(i).getChatId() + "");
                    bundle1.putInt("chatType", 2);
                    readyGo(ChatActivity.class, bundle1);
                    return;
                }
            }
        }
    }


    private void setAdapter() {
        index = 0;
        if (conversationList.size() > 0) {
            if (!conversationList.get(0).isGroup()) {
                friendInfoLoading = true;
                getP().friendInfo(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), conversationList.get(index).conversationId());
            } else {
                adapter = new IMMessageAdapter(context, imUserConversationBeans);
                recycler.setAdapter(adapter);
            }
        } else {
            adapter = new IMMessageAdapter(context, imUserConversationBeans);
            recycler.setAdapter(adapter);
        }
    }


    public void friendInfo(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                if (StringUtils.isEmpty(bean.getData().getRealName())) {
                    imUserConversationBeans.add(new IMUserConversationBean(conversationList.get(index),
                            bean.getData().getHeadImage(), bean.getData().getPhone(), 1, bean.getData().getUserId() + ""));
                } else {
                    imUserConversationBeans.add(new IMUserConversationBean(conversationList.get(index),
                            bean.getData().getHeadImage(), bean.getData().getRealName(), 1, bean.getData().getUserId() + ""));
                }
            }
        }
        //移除暂未加好友成功、陌生人发来消息、未知用户
        for (int i = 0; i < imUserConversationBeans.size(); i++) {
            if (isHidden(context, imUserConversationBeans.get(i).getEmConversation())
                    || StringUtils.equals(imUserConversationBeans.get(i).getUserReal(), "未知用户")
            ) {
                imUserConversationBeans.remove(i);
                i--;
            }
        }

        if (index == conversationList.size() - 1) {
            adapter = new IMMessageAdapter(context, imUserConversationBeans);
            recycler.setAdapter(adapter);
            friendInfoLoading = false;
            if (refreshPending) {
                refreshPending = false;
                getP().groupList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            }
        } else {
            index = index + 1;
            getP().friendInfo(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), conversationList.get(index).conversationId());
        }
    }

    /** The admin account's conversation, or one whose last message is a friend request notice, is not listed. */
    public static boolean isHidden(Context context, EMConversation conversation) {
        return StringUtils.equals(conversation.conversationId(), "partyadmin") ||
                StringUtils.equals("收到一条好友请求，点击查看", EaseSmileUtils.getSmiledText(
                        context, EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), context)));
    }

    @Subscribe
    public void onEvent(InChatEvent event) {
        imUserConversationBeans.get(event.getIndex()).getEmConversation().markAllMessagesAsRead();
        EventBus.getDefault().post(new MessageAllCountUpdateEvent(event.getIndex()));
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", event.getBean().getChatType());
        bundle.putString("easeId", event.getBean().getEmConversation().conversationId());
        bundle.putString("userName", event.getBean().getUserReal());
        bundle.putString("userHead", event.getBean().getUserHead());
        bundle.putString("chatId", event.getBean().getChatId() + "");
        bundle.putString("pkId", event.getBean().getPkId() + "");
        if (!StringUtils.isEmpty(event.getBean().getProjectId())) {
            bundle.putString("projectId", event.getBean().getProjectId() + "");
        }
        readyGo(ChatActivity.class, bundle);
    }

    private boolean goGroupChat = false;

    private int tempGroupChatId;

    @Subscribe
    public void onEvent(CreateGroupRefreshEvent event) {
        goGroupChat = true;
        tempGroupChatId = event.getChatId();
        getP().groupList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
    }

    @Subscribe
    public void onEvent(RemoveMessageEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("移除后将清空该聊天的消息记录");
        builder.setPositiveButton("移除", (arg0, arg1) -> {
            EMClient.getInstance().chatManager().deleteConversation(event.getId(), true);
            getP().groupList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    public IMPresent newP() {
        return new IMPresent();
    }

    /**
     * 获取会话列表
     */
    protected List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉消息数为0的会话
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        synchronized (conversations) {
            for (EMConversation pairs : conversations.values()) {
                if (pairs.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(pairs.getLastMessage().getMsgTime(), pairs));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }
}
