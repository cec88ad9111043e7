package com.xx.tools.mobel;

/**
 * 微信 access_token 结果
 */
public class WXTokenResult {
}
