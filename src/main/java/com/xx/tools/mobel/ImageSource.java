/*
 * Supplies an image at full size or as a thumbnail for width and height thresholds.
 */
package com.xx.tools.mobel;

import com.xx.tools.weight.ImageObject;

import java.io.Serializable;

/**
 * 大图资源接口
 */
public interface ImageSource extends Serializable {
    public ImageObject getOrigin();
    public ImageObject getThumb(int widthThreshold, int heightThreshold);
}
