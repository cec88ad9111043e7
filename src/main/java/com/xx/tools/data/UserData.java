/*
 * Copies the fields of a UserBean.User into PreManager, one save per field, and each call gets the
 * same shared instance.
 */
package com.xx.tools.data;

import android.content.Context;

import com.xx.tools.mobel.UserBean;

public class UserData {

    public static void saveUserData(Context context, UserBean.User user) {
        // Appending an empty string turns the id and token into Strings for the String-typed
        // setters.
        PreManager.instance(context).saveUserId(user.getUserId() + "");
        PreManager.instance(context).saveToken(user.getToken() + "");
        // The user's role value goes into the int "type" key, not through saveUserRoleCode.
        PreManager.instance(context).saveType(user.getUserRole());
        PreManager.instance(context).savePhone(user.getPhone());
        PreManager.instance(context).saveHeadImage(user.getHeadImage());
        PreManager.instance(context).saveEaseId(user.getEaseId());
        PreManager.instance(context).saveRealName(user.getRealName());
        PreManager.instance(context).saveQrImg(user.getQrImage());
        PreManager.instance(context).saveAuthenStatus(user.getAuthenStatus());
    }
}
