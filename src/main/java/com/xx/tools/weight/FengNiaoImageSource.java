package com.xx.tools.weight;

import com.xx.tools.mobel.ImageSource;

/**
 * 大图资源: one image url with its full size, passed to PicViewActivity as the "image" extra.
 * The server keeps one file per image, so the thumbnail is the same url with the size scaled
 * down to fit the thresholds.
 */
public class FengNiaoImageSource implements ImageSource {
    private final ImageObject origin;

    public FengNiaoImageSource(String url, int width, int height) {
        this.origin = new ImageObject(url, width, height);
    }

    @Override
    public ImageObject getOrigin() {
        return origin;
    }

    /**
     * The origin url with width and height scaled (keeping the aspect ratio) to fit inside
     * widthThreshold x heightThreshold; a threshold of 0 or less does not limit. Never enlarged.
     */
    @Override
    public ImageObject getThumb(int widthThreshold, int heightThreshold) {
        int w = origin.getWidth();
        int h = origin.getHeight();
        if (w <= 0 || h <= 0) {
            return origin;
        }
        float scale = 1f;
        if (widthThreshold > 0) {
            scale = Math.min(scale, (float) widthThreshold / w);
        }
        if (heightThreshold > 0) {
            scale = Math.min(scale, (float) heightThreshold / h);
        }
        if (scale >= 1f) {
            return origin;
        }
        return new ImageObject(origin.getUrl(), Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)));
    }
}
