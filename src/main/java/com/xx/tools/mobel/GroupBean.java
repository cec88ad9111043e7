package com.xx.tools.mobel;

/**
 * 创建群聊: the new group chat.
 */
public class GroupBean extends BaseModel {
    private GroupDetailBean.GroupDetail data;

    public GroupDetailBean.GroupDetail getData() {
        return data;
    }
}
