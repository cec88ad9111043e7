package com.xx.tools.event;

/**
 * 按手机号查找用户: the phone of the contact to look up.
 */
public class SearchUserEvent {
    private String phone;

    public SearchUserEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
