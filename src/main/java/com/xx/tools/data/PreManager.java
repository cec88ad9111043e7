/*
 * Keeps the user's profile and current project choices in the app's default SharedPreferences,
 * behind one shared instance. Callers get the instance through instance. Each save method then
 * writes one value under a fixed key with apply, and the matching getter reads it back. Reads fall
 * back to an empty string for text keys and to 0 for int keys. A value that was never saved
 * therefore looks the same as one saved as empty or zero.
 */
package com.xx.tools.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreManager {
    /**
     * Default preferences of the Context passed on the first instance call; every getter and
     * setter reads or writes through this one handle.
     */
    private SharedPreferences mShare;

    /**
     * Created lazily on the first call; after that, any Context passed to instance is ignored.
     */
    private static PreManager preManager;

    private PreManager(Context mContext) {
        mShare = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    public synchronized static PreManager instance(Context mContext) {
        if (preManager == null) {
            preManager = new PreManager(mContext);
        }
        return preManager;
    }

    //用户ID
    public void saveUserId(String userId) {
        // apply changes the in-memory preferences at once and writes to disk in the background, so
        // an immediate getUserId sees the new value, and no write failure is reported to the
        // caller.
        mShare.edit().putString("userId", userId).apply();
    }

    public String getUserId() {
        return mShare.getString("userId", "");
    }

    //Token
    public void saveToken(String token) {
        mShare.edit().putString("token", token).apply();
    }

    public String getToken() {
        return mShare.getString("token", "");
    }

    //用户类型
    public void saveType(int type) {
        // Stored under the int key "type", which is separate from the String key "userRole"
        // written by saveUserRole and the int key "userRoleCode".
        mShare.edit().putInt("type", type).apply();
    }

    public int getType() {
        return mShare.getInt("type", 0);
    }

    //用户账户权限
    public void saveUserRole(String userRole) {
        mShare.edit().putString("userRole", userRole).apply();
    }

    public String getUserRole() {
        return mShare.getString("userRole", "");
    }

    //用户角色
    public void saveUserRoleCode(int userRoleCode) {
        mShare.edit().putInt("userRoleCode", userRoleCode).apply();
    }

    public int getUserRoleCode() {
        return mShare.getInt("userRoleCode", 0);
    }

    //用户头像
    public void saveHeadImage(String headImage) {
        mShare.edit().putString("headImage", headImage).apply();
    }

    public String getHeadImage() {
        return mShare.getString("headImage", "");
    }

    //用户手机
    public void savePhone(String phone) {
        mShare.edit().putString("phone", phone).apply();
    }

    public String getPhone() {
        return mShare.getString("phone", "");
    }

    //环信ID
    public void saveEaseId(String easeId) {
        mShare.edit().putString("easeId", easeId).apply();
    }

    public String getEaseId() {
        return mShare.getString("easeId", "");
    }

    //用户真实姓名
    public void saveRealName(String realName) {
        mShare.edit().putString("realName", realName).apply();
    }

    public String getRealName() {
        return mShare.getString("realName", "");
    }

    //项目经理当前项目ID
    public void saveCurrentProjectId(String projectId) {
        // Key "projectId" holds the manager's current project; the temporary project below uses
        // "tempId", so saving one never overwrites the other.
        mShare.edit().putString("projectId", projectId).apply();
    }

    public String getCurrentProjectId() {
        return mShare.getString("projectId", "");
    }

    //项目经理当前暂时退出的项目ID
    public void saveTempProjectId(String tempId) {
        // A separate key lets the temporarily left project be remembered while "projectId" is
        // changed or cleared.
        mShare.edit().putString("tempId", tempId).apply();
    }

    public String getTempProjectId() {
        return mShare.getString("tempId", "");
    }

    //项目经理当前项目名称
    public void saveCurrentProjectName(String projectName) {
        mShare.edit().putString("projectName", projectName).apply();
    }

    public String getCurrentProjectName() {
        return mShare.getString("projectName", "");
    }

    //参建单位当前项目ID
    public void saveCurrentBeProjectId(String beProjectId) {
        // The participating-unit project uses its own keys, "beProjectId" and "beProjectName", so
        // it is kept apart from the manager's "projectId" and "projectName".
        mShare.edit().putString("beProjectId", beProjectId).apply();
    }

    public String getCurrentBeProjectId() {
        return mShare.getString("beProjectId", "");
    }

    //参建单位当前项目名称
    public void saveCurrentBeProjectName(String beProjectName) {
        mShare.edit().putString("beProjectName", beProjectName).apply();
    }

    public String getCurrentBeProjectName() {
        return mShare.getString("beProjectName", "");
    }

    //OpenId
    public void saveOpenId(String openId) {
        mShare.edit().putString("openId", openId).apply();
    }

    public String getOpenId() {
        return mShare.getString("openId", "");
    }

    //二维码
    public void saveQrImg(String qrImg) {
        mShare.edit().putString("qrImg", qrImg).apply();
    }

    public String getQrImg() {
        return mShare.getString("qrImg", "");
    }

    //项目二维码
    public void saveProjectQrImg(String projectQrImg) {
        mShare.edit().putString("projectQrImg", projectQrImg).apply();
    }

    public String getProjectQrImg() {
        return mShare.getString("projectQrImg", "");
    }

    /**
     * An int with default 0 when nothing has been saved, the same default as type and
     * userRoleCode.
     */
    public void saveAuthenStatus(int authenStatus) {
        mShare.edit().putInt("authenStatus", authenStatus).apply();
    }

    public int getAuthenStatus() {
        return mShare.getInt("authenStatus", 0);
    }
}
