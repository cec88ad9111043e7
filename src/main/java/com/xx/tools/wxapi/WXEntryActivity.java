/*
 * Handles WeChat message requests through ShareSDK's handler activity; both overridden callbacks
 * have empty bodies, so incoming messages are ignored.
 */
package com.xx.tools.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {

    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {

    }
}
