/*
 * Lists a duty's assigned users with a circular avatar, the real name and a send button that opens
 * ChatActivity with that user.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.DutiesInfoBean;
import com.xx.tools.ui.im.activity.ChatActivity;

import java.util.List;

public class DutiesTeamListAdapter extends BaseQuickAdapter<DutiesInfoBean.DutiesList.User, BaseViewHolder> {
    Context context;

    public DutiesTeamListAdapter(Context context, @Nullable List<DutiesInfoBean.DutiesList.User> data) {
        super(R.layout.item_duties_team, data); this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DutiesInfoBean.DutiesList.User item) {
        // The avatar URL is a fixed prefix plus the head-image key. A null key is appended as the
        // text "null", because Java string concatenation turns null into that word.
        ILFactory.getLoader().loadCircle("http://oss.example/" + item.getHeadImage(), (ImageView) helper.getView(R.id.iv_pic), null);

        helper.setText(R.id.tv_name, item.getRealName());
        // The team label is cleared on every bind, so a reused row never keeps earlier text.
        helper.setText(R.id.tv_team, "");

        // Sends the same extras as the not-submitted team chat, plus userHead, which is the raw
        // head-image key without the URL prefix.
        Button btnSend = helper.getView(R.id.btn_send);
        btnSend.setOnClickListener(v -> {
            context.startActivity(new Intent(context, ChatActivity.class)
                    .putExtra("easeId", item.getEaseId())
                    .putExtra("userName", item.getRealName())
                    .putExtra("userHead", item.getHeadImage())
                    .putExtra("chatType", 1)
                    .putExtra("pkId", item.getUserId() + ""));
        });

    }
}
