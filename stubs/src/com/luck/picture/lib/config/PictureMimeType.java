/* Stand-in for PictureSelector 2.x: media kinds the picker can open. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
