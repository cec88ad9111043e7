/* Stand-in for XDroidMvp's ILoader: loads images into views. */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import java.io.File;

public interface ILoader {
    void loadNet(ImageView target, String url, Options options);

    void loadCircle(String url, ImageView target, Options options);

    void loadResource(ImageView target, int resId, Options options);

    void loadFile(ImageView target, File file, Options options);

    /**
     * Empty; XDroidMvp's holds loading and error images.
     */
    class Options {
    }
}
