/*
 * Shows a project's weather log on a calendar: the selected month's records become day marks, and
 * the selected day's record fills a one-item list. initData, onRestart and onDateSelected keep the
 * month and day strings current and ask the presenter for both the month list and the day detail.
 * The public methods weathers and weatherDetail take a success flag, a bean and an error, and
 * apply the results. The detail result sets isVis and weatherDetail, which drive the commit
 * button's label and what is passed to the edit screen. Roles 0, 2 and 3 may record weather. Roles
 * 0 and 2 also see a right-hand action for choosing recorders. The chosen users arrive as an
 * EventBus event, which is registered in onCreate and unregistered in onDestroy.
 */
package com.xx.tools.ui.work.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.google.common.base.Joiner;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.mobel.WeatherDetailBean;
import com.xx.tools.mobel.WeatherListBean;
import com.xx.tools.present.project.BarometerPresent;
import com.xx.tools.ui.work.adapter.BarometerAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own date-selected and year-change listener; both are attached to the calendar in
 * initData.
 */
public class BarometerActivity extends XActivity<BarometerPresent> implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.controller)
    XStateController controller;


    /**
     * Rebuilt from scratch on every month-list result and handed to the calendar as the day marks.
     */
    List<Calendar> schemes = new ArrayList<>();
    BarometerAdapter adapter;
    /**
     * Read once from the launching intent. Values 0, 2 and 3 pass every permission check in
     * onViewClicked.
     */
    int projectRole;
    /**
     * The most recently loaded day record. It is forwarded to the edit screen only while isVis is
     * true.
     */
    WeatherDetailBean.WeatherDetail weatherDetail;
    private int mYear;

    /**
     * month holds year-month and day holds year-month-day, joined with '-' and without zero
     * padding, so the third month is written as a single digit.
     */
    String month = "";
    String day = "";
    /**
     * True only after a day-detail result that carried data; it decides between edit and record
     * mode.
     */
    private boolean isVis = false;
    /**
     * Must run before weatherDetail calls controller.showLoading, so the controller already has
     * its loading and empty views.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }
    @Override
    public int getLayoutId() { return R.layout.activity_barometer; }

    @Override
    public BarometerPresent newP() { return new BarometerPresent(); }

    /**
     * Bound to four views by the annotation; each case is picked by the clicked view's id.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_right, R.id.btn_commit, R.id.tv_avg})
    public void onViewClicked(View flag) {
        switch (flag.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_avg:
                // Users without role 0, 2 or 3 get a toast instead of opening the average-weather
                // screen.
                if(projectRole == 0 || projectRole == 2 || projectRole == 3) {
                    readyGo(AVGWeatherActivity.class);
                }else{
                    showToast("无记录权限", 1);
                }
                break;
            case R.id.tv_right:
                if(projectRole == 0 || projectRole == 2 || projectRole == 3) {
                    readyGo(BarometerMangeSelectedUserActivity.class);
                }else{
                    showToast("无记录权限", 1);
                }
                break;
            case R.id.btn_commit:
                if(projectRole == 0 || projectRole == 2 || projectRole == 3) {
                    Bundle bundle = new Bundle();
                    // A failed or empty detail load sets isVis to false but leaves the
                    // weatherDetail field untouched. Checking isVis therefore keeps an older
                    // record from being sent to the edit screen.
                    if(isVis){
                        bundle.putSerializable("weatherDetail", weatherDetail);
                    }
                    // After a calendar pick, tv_date also carries a two-space weekday suffix, so
                    // the passed date string is not always a bare year-month-day.
                    bundle.putString("date", tv_date.getText().toString());
                    readyGo(EditWeatherActivity.class, bundle);
                }else{
                    showToast("无记录权限", 1);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        tvTitle.setText("晴雨表");
        // A missing extra falls back to 0, which is one of the permitted roles.
        projectRole = getIntent().getIntExtra("projectRole", 0);
        // Only roles 0 and 2 get the recorder-setting label and see the right-hand action shown.
        if(projectRole == 0 || projectRole == 2){
            tvRight.setText("设置记录员");
            tvRight.setVisibility(View.VISIBLE);
        }
        tv_project_name.setText(PreManager.instance(context).getCurrentProjectName());

        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // Seeds mYear, which the month label's click handler passes to the year selector.
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        // The first display has no weekday suffix; onDateSelected adds one for later picks.
        tv_date.setText(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay());
        month = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth();
        day = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        // Both branches open the year selector. The early return only skips replacing the label
        // with the bare year when the calendar layout is collapsed.
        mTextMonthDay.setOnClickListener(v -> {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Loads the current month's marks and then the current day's detail, using the month and
        // day strings set just above.
        getP().weathers(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), month);
        weatherDetail();
    }

    /**
     * Reloads with the last selected month and day when the activity comes back to the foreground,
     * so records changed on screens launched from here show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getP().weathers(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), month);
        weatherDetail();
    }

    /**
     * Shows the loading state first; the detail result later replaces it with content or the empty
     * view.
     */
    private void weatherDetail(){
        controller.showLoading();
        getP().weatherDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), day);
    }

    /**
     * Clears the old marks first, but calls setSchemeDate only when the request succeeded with at
     * least one record.
     */
    public void weathers(boolean success, WeatherListBean bean, NetError error){
        schemes.clear();
        if(success && bean.isSuccess() && bean.getData().size() > 0){
            for(int i = 0; i < bean.getData().size(); i++){
                // Each record's dayTime is parsed once and then split into numeric parts. For
                // example, the month formatted as 03 parses to 3, matching the calendar's unpadded
                // month numbers.
                Date date = TimeUtils.string2Date(bean.getData().get(i).getDayTime());
                int year = Integer.parseInt(TimeUtils.date2String(date,"yyyy"));
                int month = Integer.parseInt(TimeUtils.date2String(date,"MM"));
                int day = Integer.parseInt(TimeUtils.date2String(date,"dd"));
                String weatherDescribe = bean.getData().get(i).getWeatherDescribe();
                // Shortens some descriptions to fit a calendar cell. 停电 maps to itself, and any
                // other text is used unchanged.
                if(StringUtils.equals(weatherDescribe, "多云")){
                    weatherDescribe = "云";
                }else if(StringUtils.equals(weatherDescribe, "冰冻")){
                    weatherDescribe = "冻";
                }else if(StringUtils.equals(weatherDescribe, "停电")){
                    weatherDescribe = "停电";
                }
                // Every mark uses the same fixed color; only the text varies per day.
                schemes.add(getSchemeCalendar(year, month, day, 0xFFf29b6d, weatherDescribe));
            }
            mCalendarView.setSchemeDate(schemes);
        }
    }

    /**
     * Builds a calendar-library day with the given date, color and label, ready to be passed to
     * setSchemeDate.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mYear = calendar.getYear();
        String week = "";
        // Maps the calendar's weekday number to a Chinese day name, with 0 as Sunday (日) through 6
        // as Saturday (六). Any other value leaves the suffix empty.
        if(calendar.getWeek() == 0){
            week = "日";
        }else if(calendar.getWeek() == 1){
            week = "一";
        }else if(calendar.getWeek() == 2){
            week = "二";
        }else if(calendar.getWeek() == 3){
            week = "三";
        }else if(calendar.getWeek() == 4){
            week = "四";
        }else if(calendar.getWeek() == 5){
            week = "五";
        }else if(calendar.getWeek() == 6){
            week = "六";
        }
        tv_date.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + "  星期" + week);
        // Builds the selected day's midnight timestamp. When TimeUtils.isPastDate does not report
        // it as past, the detail area and the commit button are hidden, so that day cannot be
        // recorded from here.
        if(!TimeUtils.isPastDate(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00")){
            controller.setVisibility(View.GONE);
            btn_commit.setVisibility(View.GONE);
        }else{
            controller.setVisibility(View.VISIBLE);
            btn_commit.setVisibility(View.VISIBLE);
        }
        // Updated before the requests below so they, and any later onRestart reload, use the new
        // selection.
        day = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        month = calendar.getYear() + "-" + calendar.getMonth();
        getP().weathers(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), month);
        weatherDetail();
    }

    /**
     * Wraps the single detail in a one-element list for the adapter. Any failure, missing data or
     * exception thrown while applying the result falls to the empty view with isVis set to false.
     */
    public void weatherDetail(boolean success, WeatherDetailBean bean, NetError error){
        try {
            if (success) {
                if (bean.isSuccess() && bean.getData() != null) {
                    showContent(controller);

                    List<WeatherDetailBean.WeatherDetail> list = new ArrayList<>();
                    list.add(bean.getData());
                    adapter = new BarometerAdapter(list);
                    recyclerView.setAdapter(adapter);
                    weatherDetail = bean.getData();
                    isVis = true;
                } else {
                    showEmpty(controller);
                    isVis = false;
                }
            } else {
                showEmpty(controller);
                isVis = false;
            }
        }catch (Exception e){
            e.printStackTrace();
            showEmpty(controller);
            isVis = false;
        }
        // Runs after every outcome, including the exception path, so the button label always
        // matches isVis.
        isCreateOrUpdate();
    }

    /**
     * Labels the commit button as edit weather when a record was loaded, or as record weather
     * otherwise.
     */
    private void isCreateOrUpdate(){
        if(isVis){
            btn_commit.setText("修改天气");
        }else{
            btn_commit.setText("记录天气");
        }
    }

    /**
     * Shows only the year while the year selector is in use; the next date selection restores the
     * year-month header.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }


    /**
     * Collects each user id from the event list and joins them with commas; for example, ids 5 and
     * 9 become "5,9". They are sent with role "3", the extra role accepted by the permission
     * checks. An element that is not a TempUserBean throws ClassCastException at the cast.
     */
    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        List<Object> list = new ArrayList<>();
        for(int i = 0; i < event.getList().size(); i++){
            list.add(((TempUserBean) event.getList().get(i)).getUserId());
        }
        getP().addProjectRole(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId()
                , PreManager.instance(context).getCurrentProjectId(), Joiner.on(",").join(list), "3");
    }

    /**
     * Shows a success toast, the server's message when the request completed but was rejected, or
     * the network error text when it failed.
     */
    public void addProjectRole(boolean success, BaseModel bean, NetError error) {
        if(success){
            if(bean.isSuccess()){
                showToast("设置成功", 0);
            }else{
                showToast(bean.getMessage(), 2);
            }
        }else{
            showToast(error.getErrorMessage(), 2);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a repeat registration from being attempted for this
        // instance.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate, so unregister only runs for a registered
        // instance.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }
}
