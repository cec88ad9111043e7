package com.xx.tools.mobel;

import java.io.Serializable;

/**
 * 选中的用户: id, name and head image of a picked member; ("", "", "") is a placeholder tile.
 */
public class TempUserBean implements Serializable {
    private String userId;
    private String userName;
    private String userHead;

    public TempUserBean(String userId, String userName, String userHead) {
        this.userId = userId;
        this.userName = userName;
        this.userHead = userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }
}
