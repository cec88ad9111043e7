package com.xx.tools.mobel;

/**
 * 微信用户信息结果
 */
public class WXUserResult {
}
