/*
 * Shows a list of image paths as tiles, each loaded from the fixed host prefix plus the path.
 * Tapping a tile opens PicViewActivity with extras built at tap time: a FengNiaoImageSource for
 * the same URL, a memory-cache key, the tile's on-screen rectangle and its scale type. Because the
 * key and rectangle are read when the tap happens, they use the tile's laid-out size and position
 * rather than values from bind time.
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

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Used both to build the Intent and to start PicViewActivity, so it must be a context that can
     * start activities.
     */
    Context context;

    public ImagesAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_list_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_img), "http://oss.example/" + item, null);
        ImageView imageView = helper.getView(R.id.iv_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the tapped tile so its current width and height can be read for the cache
                // key.
                ImageViewAware imageViewAware = new ImageViewAware(imageView);
                Intent intent = new Intent(context, PicViewActivity.class);
                // The same fixed width and height are passed for every image, whatever its real
                // size.
                FengNiaoImageSource imgSourceBean = new FengNiaoImageSource("http://oss.example/" + item, 5760, 3840);
                intent.putExtra("image", imgSourceBean);
                // The cache key is built from the full image URL and the tile's current measured width
                // and height.
                intent.putExtra("cache_key", MemoryCacheUtils.generateKey("http://oss.example/" + item, new ImageSize(imageViewAware.getWidth(), imageViewAware.getHeight())));
                // getGlobalVisibleRect fills this with only the visible part of the tile, in
                // window coordinates, so a tile that is partly scrolled off gives a smaller
                // rectangle.
                Rect rect = new Rect();
                imageView.getGlobalVisibleRect(rect);
                intent.putExtra("rect", rect);
                intent.putExtra("scaleType", imageView.getScaleType());
                context.startActivity(intent);
            }
        });

    }
}
