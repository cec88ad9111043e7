/*
 * Lets the user pick a start date and an end date, then requests the average same-condition curing
 * temperature for the current project over that range and shows it in a modal dialog. Both date
 * pickers share the fixed selectable range in startDate and endDate. Each picker writes its choice
 * into start or end and into the matching text view, and the query sends the text of those two
 * views. Two flags record whether each date was picked, and the query is refused until both are
 * set.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.WeatherAVGBean;
import com.xx.tools.present.project.AVGWeatherPresent;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;

public class AVGWeatherActivity extends XActivity<AVGWeatherPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Both flags start false and are set only in the picker callbacks, so the query cannot run
     * until the user has confirmed a date in each picker.
     */
    private boolean selectedStartTime = false, selectedEndTime = false;
    TimePickerView pvTime;
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    private Calendar start, end;
    int year, month, day;


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("同条件养护温度统计");
        // With the MM pattern, month is parsed as 1 to 12, unlike Calendar's 0-based month field.
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        // Calendar months are 0-based, so these bounds are 1 January 2010 and 30 December 2050;
        // the time of day stays at the moment each Calendar was created.
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 30);
        start = Calendar.getInstance();//获取当前时间
        end = Calendar.getInstance();
        // Both pickers open on today until a date is chosen; after that, they reopen on the last
        // choice.
        start.setTime(TimeUtils.getNowTimeDate());
        end.setTime(TimeUtils.getNowTimeDate());
    }

    @Override
    public AVGWeatherPresent newP() {
        return new AVGWeatherPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avg_weather;
    }


    @OnClick({R.id.iv_title_back, R.id.rl_start_time, R.id.rl_end_time,
            R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_start_time:
                // Each tap builds a fresh picker that shows only year, month and day with Chinese
                // labels; the callback stores the date in start and shows it as yyyy-MM-dd.
                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedStartTime = true;
                    start.setTime(date);//设置时间
                    tvStartTime.setText(TimeUtils.date2String(start.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(start)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.show();
                break;
            case R.id.rl_end_time:
                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedEndTime = true;
                    end.setTime(date);//设置时间
                    tvEndTime.setText(TimeUtils.date2String(end.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(end)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.show();
                break;
            case R.id.btn_config:
                // The checks run in order: missing start date, missing end date, then a 3000 ms
                // double-click guard, so only a complete request that is not a repeat reaches the
                // presenter.
                if (!selectedStartTime) {
                    showToast("请选择开始时间", 2);
                    return;
                }
                if (!selectedEndTime) {
                    showToast("请选择结束时间", 2);
                    return;
                }
                if (DoubleClickUtil.isDoubleClick(3000L)) {//防止快速连击
                    return;
                }
                // The dates are sent as the yyyy-MM-dd texts of the two labels, together with the
                // version name, the user id and the current project id.
                getP().weatherAVG(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getCurrentProjectId(), tvStartTime.getText().toString(),
                        tvEndTime.getText().toString());
                break;
        }
    }

    /**
     * 同条件温度
     */
    public void weatherAVG(boolean isSuccess, WeatherAVGBean bean, NetError error) {
        // A failed request shows the NetError message, and a successful one whose body reports
        // failure shows the server message; only a full success opens the dialog.
        if (isSuccess) {
            if (bean.isSuccess()) {
                showDialog(bean.getData().getAvgTemper());
            } else showToast(bean.getMessage(), 2);
        } else showToast(error.getErrorMessage(), 2);
    }

    /**
     * The dialog can't be closed with back or an outside touch, only with its own confirm button;
     * it repeats the queried range and adds a degrees Celsius sign to the temperature.
     */
    private void showDialog(String temperature) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_avg_weather, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);//点击返回键以及周围区域无法取消
        dialog.show();
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_temperature = (TextView) view.findViewById(R.id.tv_temperature);
        tv_time.setText(tvStartTime.getText().toString() + " - " + tvEndTime.getText().toString());
        tv_temperature.setText(temperature + "℃");
        view.findViewById(R.id.btn_config).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

}
