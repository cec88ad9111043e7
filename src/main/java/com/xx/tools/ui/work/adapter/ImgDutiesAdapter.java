/*
 * Binds an editable picture grid where type 1 items show a network image and a delete icon, and
 * other types show the add-image icon with the delete icon hidden. A tap on the image and a tap on
 * the delete icon both post the same PicOptionDutiesEditEvent carrying the item, its click-time
 * position and the image view. The subscriber acts on that event.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.event.PicOptionDutiesEditEvent;
import com.xx.tools.mobel.ImgBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImgDutiesAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    public ImgDutiesAdapter(@Nullable List<ImgBean> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImgBean item) {
        final ImageView imageView = helper.getView(R.id.iv);
        final ImageView delImg = helper.getView(R.id.iv_del);
        // Hides the tile at adapter position 6 (the seventh), so at most six tiles show; each bind
        // resets visibility because holders are recycled.
        if (helper.getAdapterPosition() == 6) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // The delete icon is set visible or gone on every bind so a recycled holder does not keep
        // the previous row's state.
        if (item.getType() == 1) {
            delImg.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(imageView, "http://oss.example/" + item.getPath(), null);
        } else {
            delImg.setVisibility(View.GONE);
            ILFactory.getLoader().loadResource(imageView, R.mipmap.icon_add_img, null);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PicOptionDutiesEditEvent(item, helper.getAdapterPosition(), imageView));
            }
        });

        delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new PicOptionDutiesEditEvent(item, helper.getAdapterPosition(), imageView));
            }
        });

    }


}
