package com.xx.tools.ui.mine.activity;

import com.xx.tools.ui.work.activity.MyFriendSelectedUserActivity;

/**
 * 屏蔽设置里“从好友中选择”：与 MyFriendSelectedUserActivity 完全相同（同一 friends 请求、拼音排序、
 * 勾选后发出 DeviceSelectedUserEvent，由 ShieldActivity 调 addShield），直接复用它。
 */
public class SelectedFriendUserActivity extends MyFriendSelectedUserActivity {
}
