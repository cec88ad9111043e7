package com.xx.tools.event;

import android.widget.ImageView;

import com.xx.tools.mobel.ImgBean;

/**
 * 图片格子点击: the tapped tile, its position and, when the grid shows images to zoom, its view.
 */
public class PicOptionEvent {
    private ImgBean bean;
    private int position;
    private ImageView view;

    public PicOptionEvent(ImgBean bean, int position) {
        this(bean, position, null);
    }

    public PicOptionEvent(ImgBean bean, int position, ImageView view) {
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

    /** The tapped ImageView, or null when the poster gave none. */
    public ImageView getView() {
        return view;
    }
}
