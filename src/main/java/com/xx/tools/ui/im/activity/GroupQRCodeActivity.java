/*
 * Displays a group's join QR code together with the group's name. initData reads chatId and closes
 * the screen at once if it is empty. Otherwise it draws the code locally right away and asks the
 * presenter for group details. groupDetail fills in the name when the reply arrives, so the code
 * shows even if that request fails.
 */
package com.xx.tools.ui.im.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.GroupDetailBean;
import com.xx.tools.present.project.GroupQRCodePresent;
import com.xx.tools.util.StringUtils;

/**
 * 群二维码：显示群名和入群二维码。二维码内容是 ScanActivity 认得的
 * “…/wxShare.json?t=TEAMCHAT&chatId=群id”，扫码后打开 InGroupActivity。extras：chatId。
 */
public class GroupQRCodeActivity extends XActivity<GroupQRCodePresent> {
    /** ScanActivity 识别的群二维码前缀，后面接第一个参数 */
    static final String GROUP_QR_PREFIX = "http://app.example/app/wxShare.json?t=TEAMCHAT&chatId=";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    private String chatId;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("群二维码");
        chatId = getIntent().getStringExtra("chatId");
        // The early return skips both the encoding and the request for an empty id.
        if (StringUtils.isEmpty(chatId)) {
            showToast("无效的群", 2);
            finish();
            return;
        }
        showQRCode(chatId);
        getP().groupDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), chatId);
    }

    private void showQRCode(String id) {
        // Converts 240 dp into pixels for a square code. For example, a density of 3.0 gives 720
        // px.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        // The code's content is the prefix with the id appended directly, with no escaping.
        // Encoding runs synchronously on the UI thread. A null bitmap leaves the image view empty.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(GROUP_QR_PREFIX + id, size);
        if (bitmap != null) {
            ivQrcode.setImageBitmap(bitmap);
        }
    }

    public void groupDetail(boolean isSuccess, GroupDetailBean data, NetError error) {
        if (isSuccess) {
            // A successful response with no data counts as a failure here, and the server's
            // message is shown.
            if (data.isSuccess() && data.getData() != null) {
                tvName.setText(data.getData().getChatName());
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public GroupQRCodePresent newP() {
        return new GroupQRCodePresent();
    }
}
