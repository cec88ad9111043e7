/*
 * Binds a picture grid in which items of type 1 show a network image from the host prefix plus
 * their path, and every other type shows the add-image icon. A tap on any tile posts a
 * PicOptionEvent to EventBus with the item and its position. The adapter changes no data itself;
 * the subscribing screen decides what to do.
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

public class ImgAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    public ImgAdapter(@Nullable List<ImgBean> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImgBean item) {
        final ImageView imageView = helper.getView(R.id.iv);
        // Hides the tile at adapter position 9 (the tenth), so at most nine tiles show; the else
        // branch is needed because a recycled holder may still be GONE from an earlier bind.
        if(helper.getAdapterPosition()==9){
            imageView.setVisibility(View.GONE);
        }else {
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

                // The position is read at click time, so it reflects any insertions or removals
                // made since the row was bound.
                EventBus.getDefault().post(new PicOptionEvent(item, helper.getAdapterPosition()));
            }
        });

    }


}
