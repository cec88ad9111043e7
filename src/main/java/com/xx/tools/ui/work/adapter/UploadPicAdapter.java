/*
 * Shows uploaded pictures as thumbnails, each loaded from the storage base address plus its stored
 * path, and opens a full-screen viewer when one is tapped. The click handler builds the viewer
 * intent from the image source, a memory-cache key, the thumbnail's on-screen rectangle and its
 * scale type, all read from the view at tap time.
 */
package com.xx.tools.ui.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.xx.tools.R;
import com.xx.tools.ui.PicViewActivity;
import com.xx.tools.weight.FengNiaoImageSource;

import java.util.List;

public class UploadPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;

    public UploadPicAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final ImageView imageView = helper.getView(R.id.iv);
        ILFactory.getLoader().loadNet(imageView, "http://oss.storage.example/" + item, null);
        // Each bind sets a new listener that replaces the previous one, so a recycled view opens
        // the picture it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageViewAware viewAware = new ImageViewAware(imageView);
                String uri = "http://oss.storage.example/" + item;
                // The key is built with Universal Image Loader's memory-cache scheme from the full
                // image address and the thumbnail's current size. This lets the viewer look up a bitmap cached
                // under that key.
                String cacheKey = MemoryCacheUtils.generateKey(uri, new ImageSize(viewAware.getWidth(), viewAware.getHeight()));

                Intent intent = new Intent(context, PicViewActivity.class);
                // The image source carries the full address with fixed dimensions of 5760 by 3840.
                intent.putExtra("image", new FengNiaoImageSource(uri, 5760, 3840));
                intent.putExtra("cache_key", cacheKey);
                Rect rect = new Rect();
                // Fills rect with the visible part of the thumbnail in the coordinates of the root
                // view.
                imageView.getGlobalVisibleRect(rect);
                intent.putExtra("rect", rect);
                // ScaleType is an enum and therefore Serializable, so it can be passed as an
                // intent extra.
                intent.putExtra("scaleType", imageView.getScaleType());

                context.startActivity(intent);

            }
        });
    }
}
