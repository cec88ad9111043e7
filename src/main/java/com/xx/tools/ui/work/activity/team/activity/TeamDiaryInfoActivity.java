/*
 * Shows one record's monthly work summary and entry list for the current project, opened from the
 * team list with the pkId and time extras. The user can page months and share that record's month
 * to WeChat. initData reads the extras and sets selectDay from the passed time. getData then sends
 * the project ids, pkId and yyyy-MM month to TeamDiaryUserPresent, which answers through
 * userRecordWork. selectDay and pkId are the state read by the month arrows, getData and wxShare.
 * The share popup posts to handler1, so wxShare runs only after the popup has closed.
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
import android.widget.Button;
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
import com.xx.tools.mobel.UserRecordWorkBean;
import com.xx.tools.present.project.TeamDiaryUserPresent;
import com.xx.tools.ui.work.activity.team.adapter.TeamDiaryInfoAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;

public class TeamDiaryInfoActivity extends XActivity<TeamDiaryUserPresent> {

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
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;
    @BindView(R.id.tv_wages_standard)
    TextView tvWagesStandard;
    @BindView(R.id.tv_over_money)
    TextView tvOverMoney;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Month on screen; only its year and month are used, for the label, the request and the share
     * address.
     */
    private Calendar selectDay;
    /**
     * Label of the month passed in, not of today. The next-month check compares against today's
     * label instead, so paging forward can pass the opening month and go up to the current month.
     */
    private String nowDayStr;
    @BindView(R.id.tv_work_type0)
    TextView tvWorkType0;
    @BindView(R.id.tv_work_type1)
    TextView tvWorkType1;

    private static final int WXSCENESESSION = 1;
    private static final int WXSCENETIMELINE = 2;
    TeamDiaryInfoAdapter adapter;
    /**
     * Record key from the list screen. It stays fixed for this screen and is sent with every
     * request and appended to the share address.
     */
    private String pkId;
    /**
     * Date-time text in the yyyy-MM-dd HH:mm:ss form the list screen writes.
     */
    String time;

    @Override
    public void initData(Bundle savedInstanceState) {

        initContentLayout();

        tvTitle.setText("记工日记");
        tvRight.setText("分享");
        tvRight.setVisibility(View.VISIBLE);

        pkId = getIntent().getStringExtra("pkId");
        time = getIntent().getStringExtra("time");

        tvProjectName.setText(PreManager.instance(context).getCurrentProjectName());

        // Without a time extra the screen falls back to now and starts on the current month.
        if (StringUtils.isEmpty(time)) time = TimeUtils.getNowTimeString();
        nowDayStr = TimeUtils.date2String(TimeUtils.string2Date(time), "yyyy年MM月");
        // Shows the forward arrow only when the passed month differs from today's month; otherwise
        // the arrow keeps its layout visibility.
        if (!StringUtils.equals(nowDayStr, TimeUtils.getNowTimeString("yyyy年MM月")))
            ivNextTime.setVisibility(View.VISIBLE);

        selectDay = Calendar.getInstance();
        selectDay.setTime(TimeUtils.string2Date(time));
        tvDate.setText(nowDayStr);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        getData();
    }


    /**
     * Shows loading, then requests this record's work for the selected month; an empty be-project
     * id is sent as "0".
     */
    private void getData() {
        controller.showLoading();

        getP().userRecordWork(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId()) ? "0" : PreManager.instance(context).getCurrentBeProjectId(),
                PreManager.instance(context).getCurrentProjectId(), pkId,
                TimeUtils.date2String(selectDay.getTime(), "yyyy-MM"));
    }

    /**
     * Presenter callback; result is read only after isSuccess passes. When both the request and
     * the response succeed, the five summary labels are filled even if the entry list is empty,
     * then the list or the empty view is shown. Any failure leaves the labels unchanged and shows
     * the empty view.
     */
    public void userRecordWork(boolean isSuccess, UserRecordWorkBean result, NetError error) {
        if (isSuccess && result.isSuccess()) {
            // The work count gets a count suffix. The other figures are shown as returned, turned
            // into text by concatenating an empty string.
            tvWorkCount.setText(result.getData().getWorkCount() + "次");
            tvWorkType0.setText(result.getData().getWorkType0() + "");
            tvWorkType1.setText(result.getData().getWorkType1() + "");
            tvWagesStandard.setText(result.getData().getWagesStandard() + "");
            tvOverMoney.setText(result.getData().getOverMoney() + "");
            if (result.getData().getUserWorks().size() > 0) {
                showContent(controller);
                // A new adapter is built per response, so paging months replaces the whole list.
                adapter = new TeamDiaryInfoAdapter(result.getData().getUserWorks());
                recycler.setAdapter(adapter);
            } else
                showEmpty(controller);
        } else
            showEmpty(controller);
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public TeamDiaryUserPresent newP() {
        return new TeamDiaryUserPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_diary_info;
    }


    @OnClick({R.id.iv_title_back, R.id.tv_date, R.id.iv_next_time, R.id.tv_right, R.id.iv_up_time,
            R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            // The edit button only closes the screen, the same as back.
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
                // Hides the forward arrow when the new month equals today's month. For example, if
                // the screen opens two months before today, the first forward tap keeps the arrow
                // visible and the second reaches today's month and hides it.
                if (StringUtils.equals(TimeUtils.getNowTimeString("yyyy年MM月"), TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月")))
                    ivNextTime.setVisibility(View.INVISIBLE);
                getData();
                break;
            case R.id.tv_right://分享
                showShareDialog();
                break;
        }
    }

    /**
     * Creates a new popup on each share tap. It is full width, anchored to the bottom of rl_info,
     * and dims the window until it is dismissed.
     */
    private void showShareDialog() {
        View icontent = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final PopupWindow popupWindow = new PopupWindow(icontent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tvWx = icontent.findViewById(R.id.tv_wx);
        TextView tvWxCircle = icontent.findViewById(R.id.tv_wx_circle);
        //处理popWindow 显示内容
        Message message = new Message();
        // The click only posts a message. dismiss runs inside this same click, so full opacity is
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
        // The window drops to 70% opacity while the popup is up. The dismiss listener sets it back
        // to 1 whichever way the popup closes.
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
        popupWindow.showAtLocation((View) context.findViewById(R.id.rl_info),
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
     * Runs on the looper of the thread that creates the activity; codes other than 1 and 2 are
     * ignored.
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
     * Shares this record's selected month as a web page through ShareSDK. In order, the address
     * carries the be-project id ("0" when empty), the project id, the yyyy-MM month and pkId. The
     * text names the project when the stored type is 1 and the user's real name otherwise. The app
     * logo is decoded and attached as the image.
     */
    private void wxShare(int saveWhere) {
        String userId = StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId()) ? "0" : PreManager.instance(context).getCurrentBeProjectId();

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl("http://app.example/app/build/index.html#/userWorkers/" + userId + "/" + PreManager.instance(context).getCurrentProjectId() + "/" + TimeUtils.date2String(selectDay.getTime(), "yyyy-MM") + "/" + pkId);
        sp.setTitle("工程吧party");  //分享标题
        if (PreManager.instance(context).getType() == 1) {
            sp.setText(PreManager.instance(context).getCurrentProjectName() + "的记工分享");   //分享文本
        } else {
            sp.setText(PreManager.instance(context).getRealName() + "的记工分享");   //分享文本
        }
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo, null));
        Platform weChat;
        // saveWhere 1 selects the friend chat platform; every other value selects Moments.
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
