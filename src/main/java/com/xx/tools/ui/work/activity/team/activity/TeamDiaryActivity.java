/*
 * Shows the current project's monthly team work records as a list, lets the user step between
 * months, and shares the selected month to WeChat as a web page. initData sets up the state views
 * and the current month, then getData asks the presenter for that month. The presenter answers
 * through groupRecord, which either fills the list or shows the empty view. selectDay is the
 * shared state: the month arrows move it, while getData, the item click and wxShare read it. The
 * share label opens a bottom popup whose choices post to handler1, which calls wxShare once the
 * popup has closed.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.GroupRecordBean;
import com.xx.tools.present.project.TeamDiaryPresent;
import com.xx.tools.ui.work.activity.team.adapter.TeamDiaryAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;

public class TeamDiaryActivity extends XActivity<TeamDiaryPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_next_time)
    ImageView ivNextTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Month on screen. The label, the request and the share address use only its year and month;
     * the item click is the one place that passes its full date-time.
     */
    private Calendar selectDay;
    /**
     * Today's year-month label, taken once in initData. The next-month branch compares against it
     * to decide when to hide the forward arrow.
     */
    private String nowDayStr;

    /**
     * Message codes for handler1, also passed as wxShare's saveWhere, where 1 means friend chat
     * and any other value means Moments.
     */
    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    TeamDiaryAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The loading and empty views must be installed before getData calls showLoading on the
        // controller.
        initContentLayout();
        tvTitle.setText("记工日记");
        tvProjectName.setText(PreManager.instance(context).getCurrentProjectName());

        tvRight.setText("分享");
        tvRight.setVisibility(View.VISIBLE);

        nowDayStr = TimeUtils.getNowTimeString("yyyy年MM月");
        selectDay = Calendar.getInstance();
        selectDay.setTime(TimeUtils.getNowTimeDate());
        tvDate.setText(nowDayStr);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        getData();
    }

    /**
     * Shows the loading view, then asks the presenter for the selected month; the reply arrives in
     * groupRecord. An empty be-project id is sent as "0". The month goes as a yyyy-MM string, so
     * the day stored in selectDay never reaches the request.
     */
    private void getData() {
        controller.showLoading();
        getP().groupRecord(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId()) ? "0" : PreManager.instance(context).getCurrentBeProjectId(),
                PreManager.instance(context).getCurrentProjectId(),
                TimeUtils.date2String(selectDay.getTime(), "yyyy-MM"));
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    /**
     * Presenter callback. isSuccess is tested first, so result is read only after the request
     * succeeded. A failed request, a response flagged unsuccessful and an empty record list all
     * end in the empty view, and a new adapter replaces the list on each success.
     */
    public void groupRecord(boolean isSuccess, GroupRecordBean result, NetError error) {
        if (isSuccess && result.isSuccess() && result.getData().size() > 0) {
            showContent(controller);
            adapter = new TeamDiaryAdapter(result.getData());
            recycler.setAdapter(adapter);
            // Reads selectDay at tap time and sends it as yyyy-MM-dd HH:mm:ss together with the
            // row's pkId, which TeamDiaryInfoActivity parses to open on the same month.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("time", TimeUtils.date2String(selectDay.getTime(), "yyyy-MM-dd HH:mm:ss"));
                bundle.putString("pkId", result.getData().get(position).getPkId() + "");
                readyGo(TeamDiaryInfoActivity.class, bundle);
            });
        } else {
            showEmpty(controller);
        }
    }


    @Override
    public TeamDiaryPresent newP() {
        return new TeamDiaryPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_diary;
    }


    @OnClick({R.id.iv_title_back, R.id.tv_date, R.id.iv_next_time, R.id.tv_right, R.id.iv_up_time,
            R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.btn_edit:
                finish();
                break;
            case R.id.iv_up_time://上一个月
                // Stepping back always leaves a later month to return to, so the forward arrow is
                // shown again.
                ivNextTime.setVisibility(View.VISIBLE);
                selectDay = TimeUtils.upMonth(selectDay);
                tvDate.setText(TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月"));
                getData();
                break;
            case R.id.iv_next_time://下一个月
                selectDay = TimeUtils.nextMonth(selectDay);
                tvDate.setText(TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月"));
                // Hides the forward arrow when the label equals nowDayStr again. For example,
                // going back one month from the opening month and then forward one returns to
                // nowDayStr's month and hides it.
                if (StringUtils.equals(nowDayStr, TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月")))
                    ivNextTime.setVisibility(View.INVISIBLE);
                getData();
                break;
            case R.id.tv_right://分享
                showShareDialog();
                break;
        }
    }

    /**
     * Builds a new popup on every share tap. It is full width, anchored to the bottom of the rl
     * view, and dims the window until it is dismissed.
     */
    private void showShareDialog() {
        View icontent = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final PopupWindow popupWindow = new PopupWindow(icontent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tvWx = icontent.findViewById(R.id.tv_wx);
        TextView tvWxCircle = icontent.findViewById(R.id.tv_wx_circle);
        //处理popWindow 显示内容
        Message message = new Message();
        // Only posts a message. The dismiss call below runs in this same click, so full opacity is
        // restored before handler1 runs wxShare on a later turn of the looper.
        tvWx.setOnClickListener(v -> {
            message.what = WXSCENESESSION;
            handler1.sendEmptyMessage(WXSCENESESSION);
            popupWindow.dismiss();
        });
        tvWxCircle.setOnClickListener(v -> {
            message.what = WXSCENETIMELINE;
            handler1.sendEmptyMessage(WXSCENETIMELINE);
            popupWindow.dismiss();
        });
        icontent.findViewById(R.id.rl_cancel).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setFocusable(true);
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Drops the activity window to 70% opacity behind the popup. The dismiss listener sets it
        // back to 1 however the popup closes, including the cancel row.
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        //设置Ponponwindow 弹窗消失事件
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = context.getWindow().getAttributes();
            lp1.alpha = 1f;
            context.getWindow().setAttributes(lp1);
        });
        //设置PopWindow 显示内容
        popupWindow.setContentView(icontent);
        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置显示或隐藏的动画效果
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        //设置窗口显示在桌面的位置
        popupWindow.showAtLocation((View) context.findViewById(R.id.rl),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> {
            Log.i("share_popup", "onTouch : ");
            return false;
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        });
        //出了PopWindow 边框部分处理
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog));
    }


    /**
     * Runs on the looper of the thread that creates the activity; only codes 1 and 2 start a
     * share.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    //分享，微信好友
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    //分享，微信朋友圈
                    wxShare(WXSCENETIMELINE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shares the selected month as a web page through ShareSDK. The address carries the be-project
     * id with the same "0" fallback getData uses, then the project id and the yyyy-MM month, so
     * the page matches the screen. The text names the project when the stored type is 1 and the
     * user's real name otherwise, and the app logo is decoded and attached as image data.
     */
    private void wxShare(int saveWhere) {
        String userId = StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId()) ? "0" : PreManager.instance(context).getCurrentBeProjectId();

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://app.example/app/build/index.html#/workers/" + userId + "/" + PreManager.instance(context).getCurrentProjectId() + "/" + TimeUtils.date2String(selectDay.getTime(), "yyyy-MM"));
        sp.setTitle("工程吧party");  //分享标题
        if (PreManager.instance(context).getType() == 1) {
            sp.setText(PreManager.instance(context).getCurrentProjectName() + "的记工分享");   //分享文本
        } else {
            sp.setText(PreManager.instance(context).getRealName() + "的记工分享");   //分享文本
        }
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo, null));
        Platform weChat;
        // Only 1 selects friend chat; 2 and any other value go to Moments.
        if (saveWhere == 1) {
            weChat = ShareSDK.getPlatform(Wechat.NAME);  //微信好友
        } else {
            weChat = ShareSDK.getPlatform(WechatMoments.NAME);//微信朋友圈
        }
        weChat.setPlatformActionListener(new PlatformActionListener() {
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
        weChat.share(sp);
    }
}
