package com.xx.tools.weight;

import java.io.Serializable;

/**
 * 图片对象: the url of one image and its size in pixels.
 */
public class ImageObject implements Serializable {
    private String url;
    private int width;
    private int height;

    public ImageObject(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
