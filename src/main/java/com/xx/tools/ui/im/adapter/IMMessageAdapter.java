package com.xx.tools.ui.im.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.xx.tools.R;
import com.xx.tools.event.InChatEvent;
import com.xx.tools.event.RemoveMessageEvent;
import com.xx.tools.mobel.IMUserConversationBean;
import com.xx.tools.weight.SlidingButtonView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

/**
 * Conversation list in which each row is a SlidingButtonView with a swipe-out delete button. At
 * most one open menu is tracked, in mMenu.
 */
public class IMMessageAdapter extends BaseQuickAdapter<IMUserConversationBean, IMMessageAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    Context context;
    QBadgeView qvSysMessage;
    public IMMessageAdapter(Context context, List<IMUserConversationBean> data) {
        super(R.layout.item_message_list, data);
        this.context=context;
    }

    @Override
    protected void convert(IMMessageAdapter.ViewHolder helper, IMUserConversationBean item) {
        // A new badge is created and bound to the avatar on every bind. The field holds only the
        // last one.
        qvSysMessage = new QBadgeView(context);
        qvSysMessage.setBadgeTextSize(12, true);
        qvSysMessage.setBadgeGravity(Gravity.END| Gravity.TOP);
        qvSysMessage.setGravityOffset(0, -3, true);
        qvSysMessage.bindTarget(helper.iv_user_head);
        int unreadMsgCount = item.getEmConversation().getUnreadMsgCount();
        qvSysMessage.setBadgeNumber(unreadMsgCount);
        helper.tv_username.setText(item.getUserReal());
        // Chat type 1 loads the user's head image from the image host. Any other type gets the
        // default group icon.
        if (item.getChatType()==1){
            ILFactory.getLoader().loadCircle("http://oss.example/"+item.getUserHead(), helper.iv_user_head, null);
        }else {
            ILFactory.getLoader().loadResource(helper.iv_user_head, R.mipmap.icon_group_def, null);
        }
        // Every conversation must have a last message, because its type and time are read without
        // a null check.
        EMMessage lastMessage = item.getEmConversation().getLastMessage();
        if(lastMessage.getType() == EMMessage.Type.LOCATION){
            helper.tv_message.setText(item.getUserReal()+"发来位置消息");
        }else {
            helper.tv_message.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)));
        }
        helper.tv_time.setText( DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        // The content is stretched to the full screen width, so the delete button stays off-screen
        // until the row is swiped.
        helper.ll.getLayoutParams(). width = ScreenUtils.getScreenWidth(context);
        // A tap first closes any open menu and then still opens the chat.
        helper. ll.setOnClickListener(v -> {
            if(menuIsOpen()){
                closeMenu();
            }
            // The position is read at click time rather than captured at bind time.
            EventBus.getDefault().post(new InChatEvent(helper.getAdapterPosition(), item));
        });
        helper. tv_delete.setOnClickListener(v -> {
            if(menuIsOpen()){
                closeMenu();
            }
            // Deletion is requested by conversation id, so the subscriber does not depend on the
            // row position.
            EventBus.getDefault().post(new RemoveMessageEvent(item.getEmConversation().conversationId()));
        });
    }
    /**
     * The item root must be a SlidingButtonView, or the cast in the constructor throws.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tv_username, tv_delete,tv_time, tv_message;
        ImageView iv_user_head;
        ViewGroup ll;
        public ViewHolder(View view) {
            super(view);
            tv_username = view.findViewById(R.id.tv_username);
            tv_delete = view.findViewById(R.id.tv_delete);
            tv_time = view.findViewById(R.id.tv_time);
            tv_message = view.findViewById(R.id.tv_message);
            iv_user_head = view.findViewById(R.id.iv_user_head);
            ll = view.findViewById(R.id.rl_group);
            ((SlidingButtonView)view).setSlidingButtonListener(IMMessageAdapter.this);
        }
    }
    /**
     * 当前打开删除菜单的条目
     */
    private SlidingButtonView mMenu = null;

    /**
     * Called by a row when its menu opens. It records that row so other rows can close it.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView)view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a different row closes the open menu. Touching the open row itself leaves it
        // open.
        if(menuIsOpen()){
            if(mMenu != slidingButtonView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu must be non-null here, so callers check menuIsOpen() first.
        mMenu.closeMenu();
        mMenu = null;
    }
    /**
     * Returns a boxed Boolean and logs when no menu is open.
     */
    public Boolean menuIsOpen(){
        if(mMenu!=null){
            return true;
        }else {
            Log.i("asd", "mMenu为null");
            return false;
        }
    }
}
