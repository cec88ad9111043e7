/*
 * Profile screen fragment: it fetches the user's detail through MinePresent on data init, on
 * pull-to-refresh, when unhidden, on resume while visible, and on a RefreshUserDataEvent. The
 * presenter hands each result to userDetail(boolean, UserBean, NetError), which fills name, role
 * labels, verification and job-status text and caches the user. A separate index-set request of
 * kind "3" supplies a contact code that is kept in wxCode for copying to the clipboard. Clicks
 * open other activities, a job-status picker whose choice goes through updateUser, or a bottom
 * share popup whose buttons post to a Handler that starts a ShareSDK share. EventBus registration
 * spans onCreate to onDestroy.
 */
package com.xx.tools.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xx.tools.R;
import com.xx.tools.cache.UserCacheManager;
import com.xx.tools.data.PreManager;
import com.xx.tools.data.UserData;
import com.xx.tools.event.RefreshUserDataEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.mine.MinePresent;
import com.xx.tools.ui.mine.activity.FeedBackActivity;
import com.xx.tools.ui.mine.activity.MineRecruitmentActivity;
import com.xx.tools.ui.mine.activity.SettingActivity;
import com.xx.tools.ui.mine.activity.ShareWebActivity;
import com.xx.tools.ui.mine.activity.ShieldActivity;
import com.xx.tools.ui.mine.activity.UserDataActivity;
import com.xx.tools.ui.mine.activity.UserQRCodeActivity;
import com.xx.tools.ui.mine.activity.UserVerificationActivity;
import com.xx.tools.ui.mine.activity.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 个人中心界面
 */
public class MineFragment extends XFragment<MinePresent> {

    /**
     * Scene codes serve as Handler message what values and also pick the share target in wxShare:
     * 1 selects the chat platform, any other value the moments platform.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id_verification)
    TextView tvIdVerification;
    @BindView(R.id.tv_job_tye)
    TextView tvJobTye;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_mine_people)
    TextView tv_mine_people;
    @BindView(R.id.tv_wx_code)
    TextView tv_wx_code;
    @BindView(R.id.tv_shield)
    TextView tv_shield;
    @BindView(R.id.tv_job_hunting)
    TextView tv_job_hunting;
    @BindView(R.id.tv_job)
    TextView tv_job;

    /**
     * Reused across clicks; most cases only overwrite its "type" key before launching, while the
     * help case replaces it with a fresh Bundle.
     */
    Bundle bundle;
    OptionsPickerView pvOptions;
    /**
     * Picker labels; each label's list index is also the job-status code sent to the server, in
     * the same 0..2 order that userDetail maps back to text.
     */
    List<String> jobStatusList=new ArrayList<>();
    /**
     * Label of the last picked status, shown only after the update callback reports success.
     */
    String jobStatus="";

    /**
     * Stays null until indexSetList receives a non-empty reply; the clipboard click checks it to
     * decide whether to refetch.
     */
    private String wxCode;
    /**
     * Appends rather than replaces, so each call adds the three labels again.
     */
    private void setFilterData() {
        jobStatusList.add("未开工正在找工作");
        jobStatusList.add("已开工正在找工作");
        jobStatusList.add("暂不找工作");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bundle=new Bundle();
        setFilterData();
        // Kind "3" returns the contact code; the reply is handled by indexSetList below.
        getP().indexSetList(Kits.Package.getVersionName(context),"3");
        userDetail();
        // The refresh spinner is cleared in the userDetail callback, whatever the result.
        refresh.setOnRefreshListener(() -> userDetail());
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when a parent shows or hides this fragment, so the profile is refetched each time
        // it is shown again.
        if(!hidden){
            userDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refetch while the fragment is hidden; onHiddenChanged covers the moment it is
        // shown.
        if (isVisible()) {
            userDetail();
        }
    }
    /**
     * Presenter callback for the index-set request; only the first entry's content is used, both
     * as the displayed text and as the code to copy.
     */
    public void indexSetList(boolean success,IndexSetBean data,NetError error){
        if(success&&data.isSuccess()){
            if(data.getData()!=null&&data.getData().size()>0){
                tv_wx_code.setText("添加微信  "+data.getData().get(0).getContent());
                wxCode=data.getData().get(0).getContent();
            }
        }
    }
    private void userDetail() {
        // Sends the version name and the stored user id; results come back in userDetail(boolean,
        // UserBean, NetError).
        getP().userDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
    }

    /**
     * Lets other screens request a refetch after they change user data; delivery depends on the
     * registration done in onCreate.
     */
    @Subscribe
    public void onEvent(RefreshUserDataEvent event) {
        userDetail();
    }

    public void userDetail(boolean success, UserBean data, NetError error) {
        // Runs first so the pull-to-refresh spinner stops even when the request failed.
        refresh.setRefreshing(false);
        if (success) {
            if (data.isSuccess()) {
                tv_people_num.setText("已邀请"+data.getData().getInvitCount()+"人");
                String role="";
                // The head image path from the response is appended to a fixed host prefix and
                // loaded as a circle.
                ILFactory.getLoader().loadCircle("http://oss.tools-host.example/" + data.getData().getHeadImage(), ivUserHead, null);
                // Role 0 gets the recruiting-side labels; roles 1 and 2 share the job-seeking
                // labels and differ only in role text; any other value leaves the role empty and
                // the labels unchanged.
                if(data.getData().getUserRole()==0){
                    role="项目管理人员";
                    tv_shield.setText("求职屏蔽好友");
                    tv_job_hunting.setText("我的求职");
                    tv_job.setText("求职状态");
                }else if(data.getData().getUserRole()==1){
                    role="班组长";
                    tv_shield.setText("找活屏蔽好友");
                    tv_job_hunting.setText("我的找活");
                    tv_job.setText("找活状态");
                }else if(data.getData().getUserRole()==2){
                    role="工人";
                    tv_shield.setText("找活屏蔽好友");
                    tv_job_hunting.setText("我的找活");
                    tv_job.setText("找活状态");
                }
                // Name and phone come from stored preferences rather than from this response.
                tvUsername.setText(PreManager.instance(context).getRealName()+"（"+role+"）");
                tvPhone.setText(PreManager.instance(context).getPhone());
                String idStr = "";
                // Status codes 0 to 3 map to four labels; any other code shows empty text.
                if (data.getData().getAuthenStatus()==0) {
                    idStr = "未认证";
                } else if (data.getData().getAuthenStatus()==1) {
                    idStr = "认证中";
                } else if (data.getData().getAuthenStatus()==2) {
                    idStr = "认证成功";
                } else if (data.getData().getAuthenStatus()==3) {
                    idStr = "认证失败";
                }
                tvIdVerification.setText(idStr);
                String jobStatusStr = "";
                // Codes 0..2 follow the order of jobStatusList, so a picked index round-trips to
                // the same label.
                if (data.getData().getJobStatus()==0) {
                    jobStatusStr = "未开工正在找工作";
                } else if (data.getData().getJobStatus()==1) {
                    jobStatusStr = "已开工正在找工作";
                } else if (data.getData().getJobStatus()==2) {
                    jobStatusStr = "暂不找工作";
                }
                tvJobTye.setText(jobStatusStr);
                // Caches id, name and avatar for lookups elsewhere, then persists the whole user
                // record.
                UserCacheManager.save(data.getData().getUserId() + "", data.getData().getRealName(), data.getData().getHeadImage());
                UserData.saveUserData(context, data.getData());
            }
        }
    }
    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * One handler serves every listed view id; an unmatched id falls to default and does nothing.
     */
    @OnClick({R.id.rl_wx_service, R.id.tv_people_num, R.id.rl_user_data, R.id.rl_job_tye, R.id.rl_job_hunting, R.id.rl_recruitment, R.id.rl_id_verification, R.id.rl_shield, R.id.tv_mine_people, R.id.rl_recommend, R.id.rl_setting, R.id.rl_feedback, R.id.rl_help, R.id.ll_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_data:
                readyGo(UserDataActivity.class);
                break;
            case R.id.rl_shield:
                readyGo(ShieldActivity.class);
                break;
            case R.id.rl_job_hunting:
                // Type 1 opens the job-seeking list; the recruitment case opens the same activity
                // with type 0.
                bundle.putInt("type",1);
                readyGo(MineRecruitmentActivity.class,bundle);
                break;
            case R.id.rl_job_tye:
                // A new picker is built on each click; its callback keeps the label for later
                // display and sends the selected index as text. For example, picking the second
                // item sends "1".
                pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    jobStatus = jobStatusList.get(options1);
                    updateUser(options1+"");
                    pvOptions.dismiss();
                }).build();
                pvOptions.setPicker(jobStatusList);
                pvOptions.show();
                break;
            case R.id.rl_help:
                bundle = new Bundle();
                bundle.putInt("type",2);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.rl_id_verification:
                readyGo(UserVerificationActivity.class);
                break;
            case R.id.rl_recruitment:
                bundle.putInt("type",0);
                readyGo(MineRecruitmentActivity.class,bundle);
                break;
            case R.id.tv_people_num:
            case R.id.tv_mine_people:
                readyGo(ShareWebActivity.class);
                break;
            case R.id.rl_recommend:
                showShareDialog();
                break;
            case R.id.rl_setting:
                readyGo(SettingActivity.class);
                break;
            case R.id.rl_feedback:
                readyGo(FeedBackActivity.class);
                break;
            case R.id.ll_qr_code:
                readyGo(UserQRCodeActivity.class);
                break;
            case R.id.rl_wx_service:
                // With no code yet, the request is retried and the user is asked to try again; the
                // rest of this case runs only once wxCode is set.
                if (wxCode == null) {
                    getP().indexSetList(Kits.Package.getVersionName(context),"3");
                    showToast("正在获取微信号，请稍后再试", 1);
                    break;
                }
                // The code is copied before the dialog appears, so it stays on the clipboard even
                // if the dialog is dismissed.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", wxCode);
                cmb.setPrimaryClip(clip);
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("该微信号：" + wxCode + "已复制，请在微信中添加朋友时粘贴搜索");
                dialog.setPositiveButton("打开微信", (dialog1, which) -> {
                    // Starts the messaging app's launcher activity directly by component; NEW_TASK
                    // runs it in its own task.
                    if (isWeixinAvilible(context)) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm",
                                "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } else {
                        showToast("请先安装微信", 1);
                    }
                });
                dialog.setNegativeButton("我知道了", null);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Scans each installed package for an exact name match; a null list counts as not installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    private void updateUser(String jobStatus) {
        // Only the version, user id and job status carry values; every other field is sent as an
        // empty string.
        getP().updateUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", jobStatus, "");
    }

    /**
     * A failed request shows the network error as a toast; a reply the server refused shows its
     * message in a dialog; only success updates the label with the picked status.
     */
    public void updateUser(boolean success, BaseModel data, NetError error) {
        if (success) {
            if (!data.isSuccess()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(data.getMessage());
                builder.setPositiveButton("确定", null);
                builder.show();
            } else {
                //成功
                tvJobTye.setText(jobStatus);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * shares start from a later message rather than inside the click.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                default:
                    break;
            }
        }
    };

    private void showShareDialog() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_share, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_wx = contentView.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = contentView.findViewById(R.id.tv_wx_circle);
        // Both buttons share one Message object; only its what value is used, passed on through
        // sendEmptyMessage.
        Message message = new Message();
        tv_wx.setOnClickListener(v -> {
            message.what = WXSCENESESSION;
            handler1.sendEmptyMessage(message.what);
            popupWindow.dismiss();
        });
        tv_wx_circle.setOnClickListener(v -> {
            message.what = WXSCENETIMELINE;
            handler1.sendEmptyMessage(message.what);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.rl_cancel).setOnClickListener(v ->
                popupWindow.dismiss());
        popupWindow.setFocusable(true);
        // 设置程序灰色
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams mParams = context.getWindow().getAttributes();
            mParams.alpha = 1.0f;
            context.getWindow().setAttributes(mParams);
        });
        popupWindow.setContentView(contentView);
        // 设置允许在外点击消失
        popupWindow.setFocusable(true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Anchored at the bottom of the activity's ll_user view.
        popupWindow.showAtLocation((View) context.findViewById(R.id.ll_user),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> {
            Log.i("ShareDialog", "onTouch : ");
            return false;
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog));
    }


    /**
     * Builds a web-page share whose link carries the user id and current project id, with a fixed
     * title and the app logo as image.
     */
    private void wxShare(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://app.tools-host.example/app/invite/join-part1.html?uid=" + PreManager.instance(context).getUserId() + "&proid=" + PreManager.instance(context).getCurrentProjectId());
        sp.setTitle("工程吧party");
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo, null));
        Platform wx = null;
        if (type == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        // The listener methods are empty, so the outcome of the share is not reported to the user.
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wx.share(sp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the error EventBus raises when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
