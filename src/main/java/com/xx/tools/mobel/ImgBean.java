package com.xx.tools.mobel;

import java.io.File;

/**
 * 图片格子: one tile of an image grid. Type 0 is the "add" tile, type 1 an uploaded image whose
 * server path is relative to the file host.
 */
public class ImgBean {
    private int type;
    private String path;
    /** Third constructor value; every caller passes 0 and nothing reads it. */
    private int flag;
    /** Local file the image was uploaded from, or null. */
    private File file;

    public ImgBean(int type, String path, int flag, File file) {
        this.type = type;
        this.path = path;
        this.flag = flag;
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
