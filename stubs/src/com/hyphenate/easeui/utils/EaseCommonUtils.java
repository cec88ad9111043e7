/* Stand-in for EaseUI's EaseCommonUtils: the text a conversation row shows for a message. */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getType() == EMMessage.Type.LOCATION ? "[位置]" + message.getAddress() : message.getText();
    }
}
