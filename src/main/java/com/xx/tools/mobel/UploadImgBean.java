package com.xx.tools.mobel;

import java.util.List;

/**
 * 上传图片: the relative paths of the stored images, in upload order.
 */
public class UploadImgBean extends BaseModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
