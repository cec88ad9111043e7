/*
 * Binds work notifications to item_work_messge rows. The creation time is split into date and
 * time, and unread items are marked with a red dot.
 */
package com.xx.tools.ui.im.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.WorkMessageBean;

import java.util.List;

public class WorkMessageAdapter extends BaseQuickAdapter<WorkMessageBean.WorkMessage,BaseViewHolder> {
    public WorkMessageAdapter(@Nullable List<WorkMessageBean.WorkMessage> data) {
        super(R.layout.item_work_messge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkMessageBean.WorkMessage item) {
        // The text before the first space becomes the date and the next part the time. A value
        // with no space leaves one element, so index 1 throws.
        String[] createTime = item.getCreateTime().split(" ");
        helper.setText(R.id.tv_date,createTime[0]);
        helper.setText(R.id.tv_time,createTime[1]);
        helper.setText(R.id.tv_title,item.getNotice().getTitle());
        //设置红点
        View view =helper.getView(R.id.view_red);
        // Status 1 hides the dot with INVISIBLE, which keeps its space so the row layout doesn't
        // shift. Every other status shows the dot.
        if(item.getMsgStatus()==1){
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
