package com.xx.tools.event;

import android.widget.ImageView;

import com.xx.tools.mobel.ImgBean;

/**
 * 任务图片编辑: a tap on a tile of the duty form's image grid (tile, position and view).
 */
public class PicOptionDutiesEditEvent {
    private ImgBean bean;
    private int position;
    private ImageView view;

    public PicOptionDutiesEditEvent(ImgBean bean, int position, ImageView view) {
        this.bean = bean;
        this.position = position;
        this.view = view;
    }

    public ImgBean getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }

    public ImageView getView() {
        return view;
    }
}
