package com.xx.tools.ui.im.activity;

import com.xx.tools.ui.work.activity.MessageInfoActivity;

/**
 * 系统消息详情：与通知详情 MessageInfoActivity 完全相同（同一 noticeDetail 接口、同一 "noticeId" extra），
 * 直接复用它。SystemInfoPresent 与 MessageInfoPresent 相同，所以沿用父类的 MessageInfoPresent。
 */
public class SystemInfoActivity extends MessageInfoActivity {
}
