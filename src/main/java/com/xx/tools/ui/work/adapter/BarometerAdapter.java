/*
 * Lists weather records in item_barometer_list. Each row shows the recorder, the time of day the
 * record was created, a description, the high and low temperatures, the wind, and a note.
 */
package com.xx.tools.ui.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.tools.R;
import com.xx.tools.mobel.WeatherDetailBean;
import com.xx.tools.util.TimeUtils;

import java.util.List;

public class BarometerAdapter extends BaseQuickAdapter<WeatherDetailBean.WeatherDetail, BaseViewHolder> {

    public BarometerAdapter(@Nullable List<WeatherDetailBean.WeatherDetail> data) {
        super(R.layout.item_barometer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDetailBean.WeatherDetail item) {
        helper.setText(R.id.tv_username, "记录员：" + item.getRealName());
        // Only the hour and minute of createTime are shown, so the list seems to assume records
        // from a single day.
        helper.setText(R.id.tv_time, TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime()), "HH:mm"));
        helper.setText(R.id.tv_weather, item.getWeatherDescribe());
        // The temperature values are concatenated with ℃, so a maximum of 25 reads 25℃.
        helper.setText(R.id.tv_high, item.getTemperatureMax() + "℃");
        helper.setText(R.id.tv_low, item.getTemperatureMin() + "℃");
        helper.setText(R.id.tv_wind, item.getWindPower());
        // The 备注： prefix is always written, so a record without a note still shows the prefix.
        helper.setText(R.id.tv_note, "备注：" + item.getNote());
    }
}
