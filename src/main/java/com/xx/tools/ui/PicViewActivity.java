package com.xx.tools.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.Serializable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.mobel.ImageSource;
import com.xx.tools.weight.ImageObject;

/**
 * 查看大图: shows the "image" extra (an ImageSource) full screen on black, loading its origin
 * url; a tap anywhere closes it. The zoom-animation extras ("cache_key", "rect", "scaleType")
 * are not used: the image simply appears fitted to the screen.
 */
public class PicViewActivity extends XActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_view;
    }

    @Override
    public Object newP() {
        // No presenter: the image comes with the intent.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ivPic.setBackgroundColor(Color.BLACK);
        ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Serializable extra = getIntent().getSerializableExtra("image");
        ImageObject origin = extra instanceof ImageSource ? ((ImageSource) extra).getOrigin() : null;
        if (origin == null || origin.getUrl() == null || origin.getUrl().length() == 0) {
            showToast("图片不存在", 2);
            finish();
            return;
        }
        ILFactory.getLoader().loadNet(ivPic, origin.getUrl(), null);
    }

    @OnClick(R.id.iv_pic)
    public void onViewClicked(View view) {
        finish();
    }
}
