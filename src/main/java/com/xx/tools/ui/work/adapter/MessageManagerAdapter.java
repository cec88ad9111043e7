package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.UpdateMessageEvent;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Message list. Unread items get a red dot, some roles get a switch to recommend the message, and
 * the notice's images appear in a nested five-column grid.
 */
public class MessageManagerAdapter extends BaseQuickAdapter<MessageBean.Message, BaseViewHolder> {

    Context context;
    ImagesAdapter imagesAdapter;
    /**
     * Supplied by the caller. It is only read for account type 1, where the value 1 shows the
     * recommend switch.
     */
    private int isSend = 0;

    public MessageManagerAdapter(Context context, @Nullable List<MessageBean.Message> data, int isSend) {
        super(R.layout.item_message_manager, data);
        this.context = context;
        this.isSend = isSend;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean.Message item) {
        View viewRed = helper.getView(R.id.view_red);
        // Status 1 makes the dot INVISIBLE, so it still takes up space. Any other status shows it.
        if(item.getMsgStatus()==1)
            viewRed.setVisibility(View.INVISIBLE);
        else
            viewRed.setVisibility(View.VISIBLE);
        // Concatenating with "" turns a null creator name into the text "null".
        helper.setText(R.id.tv_title, "" + item.getCreateName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getNotice().getContent());

        RelativeLayout pushWorkLayout = helper.getView(R.id.rl_push_work);
        SwitchButton switchButton = helper.getView(R.id.switch_recommend);
        // The switch row shows for type 0 accounts with role code 0 or 2, and for type 1 accounts
        // when isSend is 1. Every other case hides the row.
        if (PreManager.instance(context).getType() == 0) {
            if (PreManager.instance(context).getUserRoleCode() == 0 || PreManager.instance(context).getUserRoleCode() == 2) {
                // The checked state mirrors the notice: 1 means recommended, anything else means
                // off.
                if (item.getNotice().getIsRecommend() == 1)
                    switchButton.setChecked(true);
                else
                    switchButton.setChecked(false);
                pushWorkLayout.setVisibility(View.VISIBLE);
                switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // The event carries the message id as text and "1" or "0" for the new
                        // switch state.
                        EventBus.getDefault().post(new UpdateMessageEvent(item.getMessageId() + "", isChecked ? "1" : "0"));
                    }
                });
            } else {
                pushWorkLayout.setVisibility(View.GONE);
            }
        } else if (PreManager.instance(context).getType() == 1) {
            if (isSend == 1) {
                if (item.getNotice().getIsRecommend() == 1)
                    switchButton.setChecked(true);
                else
                    switchButton.setChecked(false);
                pushWorkLayout.setVisibility(View.VISIBLE);
                switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        EventBus.getDefault().post(new UpdateMessageEvent(item.getMessageId() + "", isChecked ? "1" : "0"));
                    }
                });
            } else {
                pushWorkLayout.setVisibility(View.GONE);
            }
        } else {
            pushWorkLayout.setVisibility(View.GONE);
        }


        // The nested grid is set up when the notice has images, with a new ImagesAdapter on every
        // bind, and cleared otherwise, so a reused row shows no other notice's pictures.
        if (!StringUtils.isEmpty(item.getNotice().getImages())) {
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            // Paths are comma separated. "a.jpg,b.jpg" gives two tiles, and "a.jpg," gives one
            // because split drops trailing empty strings.
            String[] imgs = item.getNotice().getImages().split(",");
            List<String> list = new ArrayList<>();
            for (String str : imgs) {
                list.add(str);
            }
            imagesAdapter = new ImagesAdapter(context, list);
            recyclerView.setAdapter(imagesAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
        }
    }
}
