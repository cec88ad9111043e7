/*
 * Runs the launch screen: on start it asks the presenter for a welcome image and for an update
 * check, and the presenter reports back through indexSetList and appUpdate. The update reply
 * decides the path. An optional update shows a dialog whose cancel continues to goMain. A forced
 * update finishes the screen when its forced-update listener fires. Any other reply, failure
 * included, calls goMain directly. goMain waits three seconds, then sends a user with no stored id
 * to LoginActivity, or logs the stored user into the chat client and calls goActivity whether that
 * login succeeds or fails.
 */
package com.xx.tools.ui.start.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.VersionBean;
import com.xx.tools.present.login.WelcomePresent;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.im.activity.NewFriendsActivity;
import com.xx.tools.ui.im.activity.SystemManagerActivity;
import com.xx.tools.ui.work.activity.ApprovalInfoActivity;
import com.xx.tools.ui.work.activity.DeviceInfoActivity;
import com.xx.tools.ui.work.activity.ProjectCheckInfoActivity;
import com.xx.tools.ui.work.activity.ProjectManagerActivity;
import com.xx.tools.ui.work.activity.SignActivity;
import com.xx.tools.ui.work.activity.TestingInfoActivity;
import com.xx.tools.ui.work.activity.duties.DutiesInfoActivity;
import com.xx.tools.ui.work.activity.team.activity.TeamManagerActivity;
import com.xx.tools.util.StringUtils;

public class WelcomeActivity extends XActivity<WelcomePresent> {

    @BindView(R.id.iv_welcome)
    ImageView iv_welcome;

    /**
     * Posts the delayed navigation in goMain; onDestroy clears every pending callback on it so the
     * delayed step cannot run after this screen is gone.
     */
    private final Handler handler = new Handler();

    @Override
    public void initData(Bundle savedInstanceState) {
        //换量首页欢迎页图片
        getP().indexSetList(Kits.Package.getVersionName(context), "0");
        // The image request and the update check run side by side; only the update reply in
        // appUpdate drives navigation, so loading the image never holds up leaving this screen.
        checkVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }


    /**
     * app更新
     */
    private void checkVersion() {
        // Sends the installed package's version name and version code; the reply arrives in
        // appUpdate.
        getP().appUpdate(Kits.Package.getVersionName(context), "", Kits.Package.getVersionCode(context));
    }

    /**
     * Shared end point of appUpdate on every path except a forced update, reached either directly
     * or from the optional-update dialog's cancel listener.
     */
    private void goMain() {
        // The update check is not bound to this screen, so its reply can come after the user left.
        if (isFinishing() || isDestroyed()) return;
        // The three-second delay keeps the welcome image on screen; the handler was created on the
        // main thread, so readyGo and finish run there.
        handler.postDelayed(() -> {
            // An empty stored user id means nobody is signed in, so the user goes to login and the
            // chat login is skipped.
            if (StringUtils.isEmpty(PreManager.instance(context).getUserId())) {
                readyGo(LoginActivity.class);
                finish();
            } else {
                //登录环信
                EMClient.getInstance().login("" + PreManager.instance(context).getUserId(), PreManager.instance(context).getPhone(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Loads the saved groups and conversations only once the chat login
                        // succeeds, before moving on to the next screen.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();

                        // EMCallBack methods may run off the main thread, so navigation is posted
                        // back with runOnUiThread.
                        runOnUiThread(() -> {
                            goActivity();
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A failed chat login still continues into the app; only the group and
                        // conversation loading is skipped.
                        runOnUiThread(() -> {
                            goActivity();
                        });
                    }
                });
            }
        }, 3000);
    }

    /**
     * Chooses the next screen from the "className" string in the intent's "arg0" bundle and copies
     * the keys that screen expects into a fresh bundle; an unmatched className or a missing arg0
     * opens MainActivity with no extras. For example, className "DeviceInfoActivity" with eqId "7"
     * opens DeviceInfoActivity with eqId "7" and projectRole set to the stored user role code.
     */
    private void goActivity(){
        if(getIntent().getBundleExtra("arg0")!=null){
            Bundle arg0 = getIntent().getBundleExtra("arg0");
            String className = arg0.getString("className");
            Bundle bundle = new Bundle();
            if(StringUtils.equals(className,"SystemManagerActivity")){
                // Bundle.getInt returns 0 for a missing key, so an absent pushType is passed on as
                // 0.
                bundle.putInt("pushType",arg0.getInt("pushType"));
                //信息
                readyGo(SystemManagerActivity.class,bundle);
            }else if(StringUtils.equals(className,"NewFriendsActivity")){
                readyGo(NewFriendsActivity.class);
            }else if(StringUtils.equals(className,"MessageInfoActivity")){
                //跳转信息详情
                bundle.putString("noticeId",arg0.getString("noticeId"));
                // A message notice reuses SystemManagerActivity and is told apart by carrying
                // noticeId instead of pushType.
                readyGo(SystemManagerActivity.class,bundle);
            }else if(StringUtils.equals(className,"ProjectCheckInfoActivity")){
                //跳转检查评分页
                bundle.putInt("checkId",arg0.getInt("checkId"));
                readyGo(ProjectCheckInfoActivity.class,bundle);
            }else if(StringUtils.equals(className,"ApprovalInfoActivity")){
                //跳转审批详情页
                bundle.putString("approvaId",arg0.getString("approvaId"));
                readyGo(ApprovalInfoActivity.class,bundle);
            }else if(StringUtils.equals(className,"ProjectManagerActivity")){
                //跳转项目
                bundle.putString("projectId",arg0.getString("projectId"));
                readyGo(ProjectManagerActivity.class,bundle);
            }else if(StringUtils.equals(className,"TeamManagerActivity")){
                //跳转团队
                bundle.putString("projectId",arg0.getString("projectId"));
                readyGo(TeamManagerActivity.class,bundle);
            }else if(StringUtils.equals(className,"DeviceInfoActivity")){
                //跳转设备详情页
                bundle.putString("eqId",arg0.getString("eqId"));
                // The role code comes from stored preferences, not from the push bundle, so the
                // target screen sees the current user's role.
                bundle.putInt("projectRole",PreManager.instance(context).getUserRoleCode());
                readyGo(DeviceInfoActivity.class,bundle);
            }else if(StringUtils.equals(className,"TestingInfoActivity")){
                //跳转检测信息详情页
                bundle.putString("instrumentId",arg0.getString("instrumentId"));
                bundle.putInt("projectRole",PreManager.instance(context).getUserRoleCode());
                readyGo(TestingInfoActivity.class,bundle);
            }else if(StringUtils.equals(className,"SignActivity")){
                //跳转签到详情页
                bundle.putInt("projectRole",PreManager.instance(context).getUserRoleCode());
                readyGo(SignActivity.class,bundle);
            }else if(StringUtils.equals(className,"DutiesInfoActivity")){
                //跳转整改任务详情
                bundle.putString("dutiesId",arg0.getString("dutiesId"));
                readyGo(DutiesInfoActivity.class,bundle);
            }else if(StringUtils.equals(className,"MainActivity")){
                //跳转首页
                int type = arg0.getInt("type");
                bundle.putInt("type",type);
                readyGo(MainActivity.class,bundle);
                Log.e("DemoTag123",className+type);
            }else{
                readyGo(MainActivity.class);
            }
        }else{
            readyGo(MainActivity.class);
        }
        // Every route ends here, so the welcome screen is removed from the back stack whichever
        // screen opens.
        finish();
    }

    @Override
    public WelcomePresent newP() {
        return new WelcomePresent();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending three-second navigation so it cannot start a screen or call finish
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 换量首页欢迎页图片
     */
    public void indexSetList(boolean isSucess, IndexSetBean model, NetError error) {
        // The && order means model is only read when isSucess is true; on failure or an empty list
        // the layout's own image stays, and otherwise only the first entry's image path is
        // appended to a fixed base address and loaded.
        if (isSucess && model.isSuccess()) {
            if (model.getData() != null && model.getData().size() > 0) {
                //加载首页欢迎图片
                ILFactory.getLoader().loadNet(iv_welcome, "http://oss.demo-cdn.example/" + model.getData().get(0).getImage(), null);
            }
        }
    }

    /**
     * app更新
     */
    public void appUpdate(boolean isSucess, VersionBean model, NetError error) {
        // versionType picks the update style: 0 is optional, 1 is forced, and any other value
        // skips updating.
        if (isSucess && model.isSuccess()) {
            if (model.getData() != null) {
                if (model.getData().getVersionType() == 0) {
                    // Optional update: the dialog offers the download, and cancelling it continues
                    // into goMain.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(model.getData().getVersionUrl()).setTitle("发现新版本" + model.getData().getVersionName()).setContent(model.getData().getVersionInstruction())
                            )
                            .setOnCancelListener(() -> {  //设置点击取消按钮后的操作
                                goMain();
                            })
                            .setForceRedownload(true)
                            .setShowDownloadingDialog(true)
                            .setShowNotification(false)
                            .executeMission(this);
                } else if (model.getData().getVersionType() == 1) {
                    // Forced update: goMain is never reached on this path, and when the library
                    // calls the forced-update listener this screen finishes.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(model.getData().getVersionUrl()).setTitle("发现新版本（重要更新）" + model.getData().getVersionName()).setContent(model.getData().getVersionInstruction())
                            )
                            .setForceRedownload(true)
                            .setShowDownloadingDialog(true)
                            .setShowNotification(false)
                            .setForceUpdateListener(() -> {//设置强制更新后的操作
                                finish();
                            })
                            .executeMission(this);

                } else {
                    // Another versionType, a missing data object or a failed request all fall
                    // through to goMain.
                    goMain();
                }
            } else {
                goMain();
            }
        } else {
            goMain();
        }
    }
}
