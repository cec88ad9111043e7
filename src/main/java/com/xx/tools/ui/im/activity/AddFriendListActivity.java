/*
 * Shows the add-friend menu and opens one screen per tapped row: phone search, contacts, scanner,
 * or the user's own QR code. The scan row depends on the camera permission. When the permission is
 * already held the scanner opens at once. Otherwise EasyPermissions asks for it, and the answer
 * flows back through onRequestPermissionsResult to onPermissionsGranted, which opens the scanner.
 * No presenter is created.
 */
package com.xx.tools.ui.im.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.xx.tools.R;
import com.xx.tools.ui.mine.activity.UserQRCodeActivity;
import com.xx.tools.ui.work.activity.ScanActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加好友入口：按手机号搜索（SearchUserActivity）、从手机通讯录添加（AddressBookAddFriendActivity）、
 * 扫一扫（ScanActivity）和我的二维码（UserQRCodeActivity）。
 */
public class AddFriendListActivity extends XActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code handed to EasyPermissions; the camera request is the only one this screen
     * makes, so the callbacks below don't check it.
     */
    private static final int RC_CAMERA = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("添加好友");
    }

    @OnClick({R.id.iv_title_back, R.id.rl_search, R.id.rl_address_book, R.id.rl_scan, R.id.rl_my_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_search:
                readyGo(SearchUserActivity.class);
                break;
            case R.id.rl_address_book:
                readyGo(AddressBookAddFriendActivity.class);
                break;
            case R.id.rl_scan:
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(context, perms)) {
                    readyGo(ScanActivity.class);
                } else {
                    EasyPermissions.requestPermissions(this, "扫码需要打开摄像头权限", RC_CAMERA, perms);
                }
                break;
            case R.id.rl_my_qrcode:
                readyGo(UserQRCodeActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the scanner without looking at requestCode, which holds because RC_CAMERA is the
        // only request this screen sends.
        readyGo(ScanActivity.class);
    }

    /**
     * A denial is ignored: the user stays on the menu and can tap scan again to be asked again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend_list;
    }

    @Override
    public Object newP() {
        // No presenter is created, since no branch of this screen calls the server.
        return null;
    }
}
