/*
 * Shows system messages as rows with a title, creation time and content taken from the message's
 * notice, plus a red dot whose visibility follows the message status.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.MessageBean;

import java.util.List;

public class SystemManagerAdapter extends BaseQuickAdapter<MessageBean.Message, BaseViewHolder> {
    Context context;
    ImagesAdapter imagesAdapter;

    public SystemManagerAdapter(Context context, @Nullable List<MessageBean.Message> data) {
        super(R.layout.item_system_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.Message item) {
        // Red dot marks unread messages
        View viewRed = helper.getView(R.id.view_red);
        // A status of 1 hides the dot with INVISIBLE, which keeps its space so the row layout does
        // not shift. Any other value, including 0, shows it.
        if (item.getMsgStatus() == 1) {
            viewRed.setVisibility(View.INVISIBLE);
        } else {
            viewRed.setVisibility(View.VISIBLE);
        }
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        helper.setText(R.id.tv_title, item.getNotice().getTitle() + "");
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getNotice().getContent());
    }
}
