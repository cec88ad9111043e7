/*
 * Renders each chat message into one row layout that holds both a left and a right bubble, showing
 * only one of them. convert decides the side by comparing the sender with myId, then sets the
 * timestamp and text and loads the matching avatar through loadHead. Location messages show their
 * address after a prefix. Every other type is shown by passing getText() through the emoji
 * converter.
 */
package com.xx.tools.ui.im.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.xx.tools.R;
import com.xx.tools.util.StringUtils;

import java.util.Date;
import java.util.List;

/**
 * 聊天消息列表：自己发的消息在右侧，对方的在左侧；位置消息显示为“[位置]地址”。
 */
public class ChatMessageAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {
    private final Context context;
    /**
     * Compared with each message's sender; a message whose sender equals it is drawn on the right.
     */
    private final String myId;
    private final String myHead;
    private final String otherHead;

    /**
     * @param myId      本人的环信 id，用来区分左右
     * @param myHead    本人头像路径（可为空）
     * @param otherHead 单聊对方头像路径（群聊或未知时为空，显示默认头像）
     */
    public ChatMessageAdapter(Context context, @Nullable List<EMMessage> data, String myId, String myHead, String otherHead) {
        super(R.layout.item_chat_message, data);
        this.context = context;
        this.myId = myId;
        this.myHead = myHead;
        this.otherHead = otherHead;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        helper.setText(R.id.tv_time, DateUtils.getTimestampString(new Date(item.getMsgTime())));
        CharSequence content;
        if (item.getType() == EMMessage.Type.LOCATION) {
            content = "[位置]" + item.getAddress();
        } else {
            content = EaseSmileUtils.getSmiledText(context, item.getText());
        }
        // Messages from anyone other than myId, including every group member, are drawn on the
        // left with the single otherHead avatar.
        boolean mine = StringUtils.equals(item.getFrom(), myId);
        // true = VISIBLE, false = GONE
        helper.setGone(R.id.ll_right, mine);
        helper.setGone(R.id.ll_left, !mine);
        if (mine) {
            helper.setText(R.id.tv_right_content, content);
            loadHead((ImageView) helper.getView(R.id.iv_right_head), myHead);
        } else {
            helper.setText(R.id.tv_left_content, content);
            loadHead((ImageView) helper.getView(R.id.iv_left_head), otherHead);
        }
    }

    private void loadHead(ImageView view, String head) {
        // An empty path falls back to the bundled default avatar; otherwise the path is appended
        // to the storage base URL and loaded as a circle.
        if (StringUtils.isEmpty(head)) {
            ILFactory.getLoader().loadResource(view, R.mipmap.icon_def_head, null);
        } else {
            ILFactory.getLoader().loadCircle("http://oss.example/" + head, view, null);
        }
    }
}
