package com.xx.tools.mobel;

/**
 * 微信绑定手机验证: data 0 when the phone has no account yet.
 */
public class WXVerifyCodeBean extends BaseModel {
    private int data;

    public int getData() {
        return data;
    }
}
