/*
 * Almanac screen: a month calendar drives requests for one day's entries, and the answers fill the
 * four result text views. initData builds the request day from the calendar's current date and
 * sends the first request; each later date selection rebuilds day and sends another. A separate
 * selectDay calendar tracks the month shown in the header. The arrow buttons move it in step with
 * the calendar's own scrolling, and the next arrow is hidden once the header reaches the current
 * month.
 */
package com.xx.tools.ui.work.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.HuangLiBean;
import com.xx.tools.present.project.HuangLiPresent;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;

public class HuangLiActivity extends XActivity<HuangLiPresent> implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_nl)
    TextView tvNl;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_ji)
    TextView tvJi;

    @BindView(R.id.tv_wuxing)
    TextView tv_wuxing;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_next_time)
    ImageView ivNextTime;

    /**
     * Current month in the header format; it is compared as text with the header after each move
     * forward.
     */
    private String nowDayStr;
    /**
     * Month shown in the header, kept apart from the calendar widget's own state; only its year
     * and month are read.
     */
    private Calendar selectDay;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    public int getLayoutId() {
        return R.layout.activity_huangli;
    }

    @OnClick({R.id.iv_title_back, R.id.iv_up_time, R.id.tv_date, R.id.iv_next_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            //下一月
            case R.id.iv_next_time:
                // Moves the header month forward and scrolls the widget. If the new header text
                // equals nowDayStr, the next arrow is hidden, so paging forward stops at the
                // current month.
                selectDay = TimeUtils.nextMonth(selectDay);
                tvDate.setText(TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月"));
                mCalendarView.scrollToNext();
                if (StringUtils.equals(nowDayStr, TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月"))) {
                    ivNextTime.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_up_time:
                //在日期小于当前月的。显示下一月的箭头
                ivNextTime.setVisibility(View.VISIBLE);
                // Going back always shows the next arrow again, since an earlier month can always
                // move forward.
                selectDay = TimeUtils.upMonth(selectDay);
                tvDate.setText(TimeUtils.date2String(selectDay.getTime(), "yyyy年MM月"));
                mCalendarView.scrollToPre();
                break;
        }
    }

    @Override
    public HuangLiPresent newP() {
        return new HuangLiPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("黄历");
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // Month and day are not zero-padded: month 3, day 7 of year Y give 'Y-3-7'.
        day = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        nowDayStr = TimeUtils.getNowTimeString("yyyy年MM月");
        selectDay = Calendar.getInstance();
        selectDay.setTime(TimeUtils.getNowTimeDate());
        tvDate.setText(nowDayStr);
        laohuangli();
    }

    private void laohuangli() {
        getP().laohuangli(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                day);
    }


    /**
     * Day sent with each request, in year-month-day form without padding; every date selection
     * overwrites it.
     */
    String day = "";

    /**
     * Fields are filled only when both the request and the server succeed. Null data is reported
     * as the daily limit being reached and closes the screen. Any other failure clears those fields
     * and shows the error.
     */
    public void laohuangli(boolean isSuccess, HuangLiBean data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                if (data.getData() != null) {
                    tvNl.setText(data.getData().getYinli());
                    tvYi.setText(data.getData().getYi());
                    tvJi.setText(data.getData().getJi());
                    tv_wuxing.setText(data.getData().getWuxing());
                } else {
                    showToast("当日次数达到上限", 1);
                    finish();
                }
            } else {
                clearDayFields();
                showToast(data.getMessage(), 2);
            }
        } else {
            clearDayFields();
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Clears only the four result fields; tvDay keeps the selected day number.
     */
    private void clearDayFields() {
        tvNl.setText("");
        tvYi.setText("");
        tvJi.setText("");
        tv_wuxing.setText("");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Sent for every selection, whether or not isClick is set, so selections that do not come
        // from a click also query the server.
        day = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        tvDay.setText("" + calendar.getDay());

        getP().laohuangli(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(),
                day);
    }

    @Override
    public void onYearChange(int year) {

    }


}
