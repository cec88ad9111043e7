/*
 * Binds message search results to item_message_search_list rows through its own holder subclass,
 * which caches four views. The row shows the sender's real name, the message text and the time
 * string as given.
 */
package com.xx.tools.ui.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.SearchMessageBean;
import com.xx.tools.weight.SlidingButtonView;

import java.util.List;

public class IMMessageSearchAdapter extends BaseQuickAdapter<SearchMessageBean, IMMessageSearchAdapter.ViewHolder> {
    private SlidingButtonView mMenu = null;
    Context context;

    public IMMessageSearchAdapter(Context context, List<SearchMessageBean> data) {
        super(R.layout.item_message_search_list, data);
        this.context=context;
    }

    @Override
    protected void convert(IMMessageSearchAdapter.ViewHolder helper, SearchMessageBean item) {
        helper.tv_username.setText(item.getUserReal());
        // Chat type 1 loads the user's head image as a circle from a fixed base URL. Every other
        // type uses the bundled group icon.
        if (item.getChatType()==1){
            ILFactory.getLoader().loadCircle("http://oss.example/"+item.getUserHead(), helper.iv_user_head, null);
        }else {
            ILFactory.getLoader().loadResource(helper.iv_user_head, R.mipmap.icon_group_def, null);
        }
        helper.tv_message.setText(item.getMsg());
        helper.tv_time.setText(item.getTime());
    }
    /**
     * Used as the adapter's holder type, so convert reads the cached fields instead of calling
     * getView for each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tv_username,tv_time, tv_message;
        ImageView iv_user_head;
        public ViewHolder(View view) {
            super(view);
            tv_username = view.findViewById(R.id.tv_username);
            tv_time = view.findViewById(R.id.tv_time);
            tv_message = view.findViewById(R.id.tv_message);
            iv_user_head = view.findViewById(R.id.iv_user_head);
        }
    }
}
