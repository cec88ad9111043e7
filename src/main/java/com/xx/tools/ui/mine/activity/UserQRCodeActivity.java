/*
 * Shows the signed-in user's name, avatar and a personal QR code built from values stored at
 * login. The name is the real name, or the phone when that is empty. The avatar is loaded from the
 * stored path, or a default icon is used. The prefix plus the user id is then encoded into a
 * bitmap. Without a stored user id, it shows a prompt and leaves the code image empty.
 */
package com.xx.tools.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.util.StringUtils;

/**
 * 我的二维码：姓名、头像和个人二维码。二维码内容是 ScanActivity 认得的
 * “…/wxShare.json?t=USER&userId=本人id”，扫码后打开 MemberHomeActivity。用户信息取自登录时保存的 PreManager。
 */
public class UserQRCodeActivity extends XActivity {
    /** ScanActivity 识别的个人二维码前缀，后面接第一个参数 */
    static final String USER_QR_PREFIX = "http://app.example/app/wxShare.json?t=USER&userId=";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的二维码");
        PreManager pre = PreManager.instance(context);
        tvUsername.setText(StringUtils.isEmpty(pre.getRealName()) ? pre.getPhone() : pre.getRealName());
        if (StringUtils.isEmpty(pre.getHeadImage())) {
            ILFactory.getLoader().loadResource(ivUserHead, R.mipmap.icon_def_head, null);
        } else {
            // The stored head image is a path appended to the image host, and the image is drawn
            // cropped to a circle.
            ILFactory.getLoader().loadCircle("http://oss.example/" + pre.getHeadImage(), ivUserHead, null);
        }
        if (StringUtils.isEmpty(pre.getUserId())) {
            showToast("请先登录", 1);
            return;
        }
        // The code is 240 dp in pixels: a density of 3.0 gives 720 px per side, and 1.5 gives 360.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        // Encoding runs synchronously on the UI thread, and a null result leaves the image view
        // unchanged.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(USER_QR_PREFIX + pre.getUserId(), size);
        if (bitmap != null) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_qrcode;
    }

    @Override
    public Object newP() {
        return null;
    }
}
