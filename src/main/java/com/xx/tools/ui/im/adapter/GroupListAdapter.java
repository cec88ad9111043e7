/*
 * Binds group chat entries to item_group_msg rows: the chat name, the default group icon and a
 * fixed "群聊" (group chat) label. The row also shows the creation time, which TimeUtils.string2Date
 * parses and DateUtils.getTimestampString formats for display.
 */
package com.xx.tools.ui.im.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.util.DateUtils;
import com.xx.tools.R;
import com.xx.tools.mobel.GroupListBean;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.GroupList, BaseViewHolder> {
    Context context;
    public GroupListAdapter(Context context, @Nullable List<GroupListBean.GroupList> data) {
        super(R.layout.item_group_msg, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.GroupList item) {
        helper.setText(R.id.tv_username,item.getChatName());
        ILFactory.getLoader().loadResource((ImageView) helper.getView(R.id.iv_user_head), R.mipmap.icon_group_def, null);
        helper.setText(R.id.tv_message,"群聊");
        helper.setText(R.id.tv_time, DateUtils.getTimestampString(TimeUtils.string2Date(item.getCreateTime())));
    }
}
