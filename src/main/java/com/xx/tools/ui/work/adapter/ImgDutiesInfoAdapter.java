/*
 * Read-only variant of the picture grid, using the item_img_info layout and no delete icon. Type 1
 * items load from the host prefix plus path, others show the add-image icon. A tap posts a
 * PicOptionEvent with the item, its click-time position and the tapped image view.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.mobel.ImgBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImgDutiesInfoAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    public ImgDutiesInfoAdapter(@Nullable List<ImgBean> data) {
        super(R.layout.item_img_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImgBean item) {
        final ImageView imageView = helper.getView(R.id.iv);
        // Position 6 (the seventh tile) is hidden, so at most six tiles show; the else branch
        // restores visibility on recycled holders.
        if (helper.getAdapterPosition() == 6) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        if (item.getType() == 1) {
            ILFactory.getLoader().loadNet(imageView, "http://oss.example/" + item.getPath(), null);
        } else {
            ILFactory.getLoader().loadResource(imageView, R.mipmap.icon_add_img, null);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ImgAdapter, this passes the tapped view along with the item and position.
                EventBus.getDefault().post(new PicOptionEvent(item, helper.getAdapterPosition(), imageView));
            }
        });

    }


}
