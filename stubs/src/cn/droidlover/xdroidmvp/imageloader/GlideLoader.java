/* Stand-in for XDroidMvp's GlideLoader, handing on to Universal-Image-Loader. */
package cn.droidlover.xdroidmvp.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.io.File;

public class GlideLoader implements ILoader {

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        // Options is ignored here, so no placeholder or error image is shown; XDroidMvp's
        // GlideLoader applies them through Glide.
        loader(target.getContext()).displayImage(url, target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        loader(target.getContext()).displayImage(url, target,
                new DisplayImageOptions.Builder().displayer(new CircleBitmapDisplayer()).build());
    }

    @Override
    public void loadResource(ImageView target, int resId, Options options) {
        target.setImageResource(resId);
    }

    @Override
    public void loadFile(ImageView target, File file, Options options) {
        loader(target.getContext()).displayImage("file://" + file.getAbsolutePath(), target);
    }
}
