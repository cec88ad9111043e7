/*
 * Runs a one-to-one or group conversation on the Hyphenate SDK (EMClient). The intent supplies
 * chatType, easeId, display name, avatar, chatId and pkId, and an empty easeId closes the screen.
 * refreshMessages copies the SDK conversation into the list shared with ChatMessageAdapter; it
 * runs at start, on each resume and after each send. send hands a message to the SDK, then asks
 * the presenter to push a notification to pkId. EventBus events rename a group title or close a
 * group chat.
 */
package com.xx.tools.ui.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DelProjectRefreshEvent;
import com.xx.tools.event.RefreshGroupNameEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.present.mine.ChatPresent;
import com.xx.tools.ui.im.adapter.ChatMessageAdapter;
import com.xx.tools.ui.work.activity.MemberHomeActivity;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 聊天页：单聊（chatType 1）或群聊（chatType 2）。消息来自环信会话（会话 id 为 easeId），
 * 可发送文字和位置（位置由 ChatMapActivity 选定后返回），发送后调用 sendMsgByGetui 推送通知对方。
 */
public class ChatActivity extends XActivity<ChatPresent> {
    /**
     * Request code for picking a location in ChatMapActivity; onActivityResult matches it before
     * reading the returned extras.
     */
    private static final int REQUEST_LOCATION = 0x101;
    /** 单聊 */
    private static final int CHAT_TYPE_SINGLE = 1;
    /** 群聊 */
    private static final int CHAT_TYPE_GROUP = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.edit_content)
    EditText editContent;

    private int chatType;
    /** 环信会话 id：单聊为对方 userId，群聊为群的环信 id */
    private String easeId;
    private String userName;
    private String userHead;
    /** 后台群 id（群聊） */
    private String chatId;
    /** 推送对象：单聊为对方 userId，群聊为 chatId */
    private String pkId;

    /**
     * The adapter holds this same list instance, so it must be filled in place and not reassigned.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing chatType defaults to single chat.
        chatType = getIntent().getIntExtra("chatType", CHAT_TYPE_SINGLE);
        easeId = getIntent().getStringExtra("easeId");
        userName = getIntent().getStringExtra("userName");
        userHead = getIntent().getStringExtra("userHead");
        chatId = getIntent().getStringExtra("chatId");
        pkId = getIntent().getStringExtra("pkId");
        if (StringUtils.isEmpty(easeId)) {
            showToast("无效的会话", 2);
            finish();
            // The return skips the rest of setup, leaving adapter null, which onResume checks.
            return;
        }
        if (StringUtils.isEmpty(pkId)) {
            // Fills pkId when absent: group chats push to chatId and single chats to easeId. For
            // example, a single chat with easeId "2048" and no pkId pushes to "2048".
            pkId = isGroup() ? chatId : easeId;
        }
        tvTitle.setText(StringUtils.isEmpty(userName) ? easeId : userName);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(isGroup() ? R.mipmap.icon_group_def : R.mipmap.icon_def_head);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation at the bottom, next to the input box.
        manager.setStackFromEnd(true);
        recycler.setLayoutManager(manager);
        adapter = new ChatMessageAdapter(context, messages, myImId(), PreManager.instance(context).getHeadImage(),
                isGroup() ? "" : userHead);
        recycler.setAdapter(adapter);
        refreshMessages();
    }

    private boolean isGroup() {
        return chatType == CHAT_TYPE_GROUP;
    }

    /** 当前环信账号（即本人 userId） */
    private String myImId() {
        String current = EMClient.getInstance().getCurrentUser();
        // Falls back to the stored userId when the SDK reports no signed-in user.
        return StringUtils.isEmpty(current) ? PreManager.instance(context).getUserId() : current;
    }

    private EMConversation conversation() {
        // Plain map lookup, so it returns null when the SDK holds no conversation under easeId.
        return EMClient.getInstance().chatManager().getAllConversations().get(easeId);
    }

    /** 重新读取会话消息并标记已读 */
    private void refreshMessages() {
        // Cleared and refilled so repeated calls never duplicate messages.
        messages.clear();
        EMConversation conversation = conversation();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Everything now on screen is marked read in the SDK.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (messages.size() > 0) {
            // Jumps to the newest message, the last element of the list.
            recycler.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null if initData returned early on an empty easeId, so the refresh is skipped
        // then.
        if (adapter != null) {
            refreshMessages();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.btn_send, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                if (isGroup()) {
                    bundle.putString("chatId", chatId);
                    readyGo(GroupChatManagerActivity.class, bundle);
                } else {
                    // For single chats pkId is the peer's user id, which the home page expects.
                    bundle.putString("userId", pkId);
                    readyGo(MemberHomeActivity.class, bundle);
                }
                break;
            case R.id.btn_send:
                String text = editContent.getText().toString();
                // Whitespace-only input is rejected, but non-blank text is sent untrimmed, spaces
                // included.
                if (StringUtils.isEmpty(text.trim())) {
                    showToast("请输入消息内容", 1);
                    return;
                }
                send(EMMessage.createTxtSendMessage(text, easeId), text);
                // Cleared only after send; the rejected branch above returns first and leaves the
                // input as typed.
                editContent.setText("");
                break;
            case R.id.tv_location:
                startActivityForResult(new Intent(context, ChatMapActivity.class), REQUEST_LOCATION);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancellations and a null intent are ignored.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            // ChatMapActivity 未定位成功时返回 0,0 和空地址
            if (StringUtils.isEmpty(address)) {
                showToast("未获取到位置信息", 1);
                return;
            }
            // The push text is "[位置]" followed by the address, rather than the coordinates.
            send(EMMessage.createLocationSendMessage(latitude, longitude, address, easeId), "[位置]" + address);
        }
    }

    /** 通过环信发送，刷新列表，再请求后台推送（content 为推送显示的文字） */
    private void send(EMMessage message, String content) {
        if (isGroup()) {
            // Created messages default to single chat, so group chats switch the type before
            // sendMessage to address easeId as a group.
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshed right after sendMessage so the new message shows in the list.
        refreshMessages();
        // chatType (1 single, 2 group) goes with pkId in the push request.
        getP().sendMsgByGetui(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                pkId, chatType, content);
    }

    /**
     * 推送结果。消息已经由环信送达，推送失败不影响聊天，所以不提示。
     */
    public void sendMsgByGetui(boolean isSuccess, BaseModel model, NetError error) {
    }

    /** 群设置里改名成功后更新标题 */
    @Subscribe
    public void onEvent(RefreshGroupNameEvent event) {
        // Single chats and empty names are ignored, so the title keeps its last value.
        if (isGroup() && !StringUtils.isEmpty(event.getGroupName())) {
            userName = event.getGroupName();
            tvTitle.setText(userName);
        }
    }

    /** 在群设置里退出群后关闭群聊页 */
    @Subscribe
    public void onEvent(DelProjectRefreshEvent event) {
        if (isGroup()) {
            // The event's content is not checked, so every open group chat screen that receives it
            // closes.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatPresent newP() {
        return new ChatPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
