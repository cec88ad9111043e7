/*
 * Scans a QR code either live from the camera or from one picked gallery image, and opens a
 * member, group or project screen using the id carried in the scanned text. The camera runs
 * between onStart and onStop, and the ZXingView reports results through the QRCodeView.Delegate
 * methods registered in initData. A gallery pick returns in onActivityResult, which hands the
 * image path to the same decoder. Both paths therefore end in onScanQRCodeSuccess, which closes
 * the activity after every result.
 */
package com.xx.tools.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xx.tools.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：扫描界面
 */
public class ScanActivity extends XActivity implements QRCodeView.Delegate {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    Bundle bundle;
    /**
     * Holds the last gallery pick. It is passed to the picker as the preselected media and is then
     * replaced by the picker's result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选中的

    // 相机 图片
    public final static int EXPERIENCE_IMAGE = 5;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("扫描二维码");
        tvRight.setText("相册");
        tvRight.setVisibility(View.VISIBLE);
        // Without this delegate, scan results and camera errors would not reach the callbacks
        // below.
        zxingview.setDelegate(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxing;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, by which time onStop has already stopped the camera.
        zxingview.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Any exception while splitting is caught and shown as an unrecognised code. For example,
        // a first segment with no '=' makes index 1 out of range.
        try {
            /**
             * 功能:个人
             */
            if (result.indexOf("wxShare.json?t=USER&") != -1) {
                // The marker is matched anywhere in the text, but only the exact full prefix is
                // stripped. For example, that prefix followed by userId=42&from=x leaves
                // userId=42&from=x; its first '&' segment is userId=42, and 42 is passed on as
                // userId. The key name before '=' is not checked.
                String str = result.replace("http://app.example/app/wxShare.json?t=USER&", "");
                String[] strArray = str.split("&");
                String[] strArray1 = strArray[0].split("=");
                bundle = new Bundle();
                bundle.putString("userId", strArray1[1]);
                readyGo(MemberHomeActivity.class, bundle);
            } else if (result.indexOf("wxShare.json?t=TEAMCHAT&") != -1) {
                // Same parsing as the user branch; the value after the first '=' becomes the
                // group's pkId.
                String str = result.replace("http://app.example/app/wxShare.json?t=TEAMCHAT&", "");
                String[] strArray = str.split("&");
                String[] strArray1 = strArray[0].split("=");
                bundle = new Bundle();
                bundle.putString("pkId", strArray1[1]);
                readyGo(InGroupActivity.class, bundle);
            } else if (result.indexOf("wxShare.json?t=PROJECT&") != -1) {
                // Same parsing again; here the value becomes the project's pkId.
                String str = result.replace("http://app.example/app/wxShare.json?t=PROJECT&", "");
                String[] strArray = str.split("&");
                String[] strArray1 = strArray[0].split("=");
                bundle = new Bundle();
                bundle.putString("pkId", strArray1[1]);
                readyGo(InProjectActivity.class, bundle);
            } else {
                // Text matching none of the three markers is reported as unrecognised.
                showToast("二维码无法识别", 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("二维码无法识别", 2);
        }
        // Reached after navigation, an unrecognised code and a caught exception alike, so one scan
        // ends this screen.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Unlike a scan result, a camera error shows a message and leaves the screen open.
        showToast("扫描失败", 2);
    }

    @OnClick({R.id.tv_right, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Opens the gallery for a single image with no camera button. The choice comes
                // back to onActivityResult under EXPERIENCE_IMAGE.
                PictureSelector.create(ScanActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)// 是否可预览图片
                        .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .selectionMode(1)
                        .isCamera(false)// 是否显示拍照按钮
                        .compress(true)
                        .isGif(false)
                        .selectionMedia(selectList)
                        .openClickSound(false)
                        .forResult(EXPERIENCE_IMAGE);
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that returned data are handled. The result code is not inspected; the
        // selection is read straight from data.
        if (data != null) {
            if (requestCode == EXPERIENCE_IMAGE) {
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the first item, the only one the picker allows here with maxSelectNum(1).
                // The decoded text comes back through the delegate, so navigation and finish
                // follow from onScanQRCodeSuccess.
                String path = selectList.get(0).getPath();
                zxingview.decodeQRCode(path);
            }
        }
    }
}
