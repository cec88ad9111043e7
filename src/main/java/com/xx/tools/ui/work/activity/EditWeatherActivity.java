/*
 * Screen for recording or editing one day's weather for the current project. initData reads the
 * date and an optional existing record from the intent; a record switches the title and pre-fills
 * the fields and the chosen weather. The weather label is picked from a popup grid over the fixed
 * types list, which writes weatherDescribe. The confirm button validates the form and then sends
 * everything through the presenter's addWeather, and the matching addWeather callback reports the
 * outcome and closes the screen on success.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.FilterBean;
import com.xx.tools.mobel.WeatherDetailBean;
import com.xx.tools.present.project.EditWeatherPresent;
import com.xx.tools.ui.recruitment.adapter.FilterAdapter;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class EditWeatherActivity extends XActivity<EditWeatherPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.edit_max)
    TextInputEditText editMax;
    @BindView(R.id.edit_min)
    TextInputEditText editMin;
    @BindView(R.id.edit_wind)
    TextInputEditText editWind;
    @BindView(R.id.edit_note)
    TextInputEditText editNote;
    /**
     * Date text from the intent; only the part before its first space is sent, with the time fixed
     * to midnight.
     */
    String date = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("记录天气");
        date = getIntent().getStringExtra("date");
        // Null when creating a new record. It is read before the fields are filled so that the
        // branch below and the save in onViewClicked can tell editing from creating.
        weatherDetail = (WeatherDetailBean.WeatherDetail) getIntent().getSerializableExtra("weatherDetail");
        tvDate.setText(date);
        // Fills the picker list once per screen; calling it again would append a second copy of
        // each type.
        setTypeData();
        if (weatherDetail != null) {
            tvTitle.setText("修改天气");
            tvWeather.setText(weatherDetail.getWeatherDescribe());
            editMax.setText(weatherDetail.getTemperatureMax());
            editMin.setText(weatherDetail.getTemperatureMin());
            editWind.setText(weatherDetail.getWindPower());
            editNote.setText(weatherDetail.getNote());
            // Seeds weatherDescribe so an edit can be saved without reopening the picker; the list
            // entries themselves stay unselected.
            weatherDescribe = weatherDetail.getWeatherDescribe();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_weather;
    }

    @Override
    public EditWeatherPresent newP() {
        return new EditWeatherPresent();
    }

    WeatherDetailBean.WeatherDetail weatherDetail;
    /**
     * Chosen weather label, empty until picked or seeded from an existing record; the save is
     * refused while it is empty.
     */
    String weatherDescribe = "";

    @OnClick({R.id.iv_title_back, R.id.rl_weather, R.id.btn_config})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_config:
                // Checks run in the order weather, highest, lowest, and the first failure stops
                // the save; wind and note may be left blank.
                if (StringUtils.isEmpty(weatherDescribe)) {
                    showToast("请选择天气", 1);
                    return;
                }
                if (StringUtils.isEmpty(editMax.getText().toString())) {
                    editMax.setError("请填写最高温度");
                    return;
                }
                if (StringUtils.isEmpty(editMin.getText().toString())) {
                    editMin.setError("请填写最低温度");
                    return;
                }
                // Placed after validation so a rejected tap does not count; a repeat that
                // DoubleClickUtil flags with 3000 is dropped, which keeps one tap from sending two
                // saves.
                if (DoubleClickUtil.isDoubleClick(3000))
                    return;
                // With a date text of the form 'D T', dates[0] is D and the request carries 'D
                // 00:00:00'; text without a space is used whole.
                String[] dates = date.split(" ");
                if (weatherDetail != null) {
                    // Editing passes the existing weather id as text. The create branch below
                    // sends an empty id and otherwise the same arguments, with the minimum placed
                    // before the maximum.
                    getP().addWeather(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), weatherDetail.getWeatherId() + "",
                            PreManager.instance(context).getCurrentProjectId(),
                            weatherDescribe,
                            editMin.getText().toString(),
                            editMax.getText().toString(),
                            editWind.getText().toString(),
                            editNote.getText().toString(),
                            dates[0] + " 00:00:00");
                } else {
                    getP().addWeather(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "",
                            PreManager.instance(context).getCurrentProjectId(),
                            weatherDescribe,
                            editMin.getText().toString(),
                            editMax.getText().toString(),
                            editWind.getText().toString(),
                            editNote.getText().toString(),
                            dates[0] + " 00:00:00");
                }

                break;
            case R.id.rl_weather:
                showFilterMenu(v);
                break;
        }
    }

    /**
     * Outcome of a save: isSuccess reports the request itself and data.isSuccess the server's
     * answer. Only full success closes the screen; otherwise the form stays open for another try.
     */
    public void addWeather(boolean isSuccess, BaseModel data, NetError error) {
        if (isSuccess) {
            if (data.isSuccess()) {
                showToast("记录成功", 0);
                finish();
            } else {
                showToast(data.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    FilterAdapter filterAdapter;
    /**
     * Shared across popups: each showFilterMenu wraps this same list in a new adapter, so the last
     * selection stays marked when the picker is reopened.
     */
    List<FilterBean> types = new ArrayList<>();

    private void setTypeData() {
        types.add(new FilterBean(false, "晴"));
        types.add(new FilterBean(false, "阴"));
        types.add(new FilterBean(false, "雨"));
        types.add(new FilterBean(false, "雪"));
        types.add(new FilterBean(false, "雾"));
        types.add(new FilterBean(false, "霾"));
        types.add(new FilterBean(false, "多云"));
        types.add(new FilterBean(false, "风"));
        types.add(new FilterBean(false, "冰冻"));
        types.add(new FilterBean(false, "停电"));
    }

    /**
     * Builds a new popup on each call, as wide as the screen in pixels. It drops below the tapped
     * row and shows the types in a two-column grid.
     */
    private void showFilterMenu(View view) {
        WindowManager wm = this.context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        EasyPopup filter = EasyPopup.create()
                .setContentView(context, R.layout.view_job_filter)
                .setWidth(width)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .apply();
        filter.showAsDropDown(view);
        //RecyclerView
        RecyclerView recyclerView = (RecyclerView) filter.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        filterAdapter = new FilterAdapter(
                context,
                types);
        recyclerView.setAdapter(filterAdapter);

        // Single choice: every flag is cleared before the tapped one is set, and then the whole
        // grid is redrawn. The label goes into weatherDescribe and tvWeather at once.
        filterAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {
            for (int i = 0; i < types.size(); i++) {
                types.get(i).setSelected(false);
            }
            types.get(position).setSelected(true);
            filterAdapter.notifyDataSetChanged();
            weatherDescribe = types.get(position).getFilterName();
            tvWeather.setText(weatherDescribe);
        });

        Button btnCancel = (Button) filter.findViewById(R.id.btn_cancel);
        Button btnConf = (Button) filter.findViewById(R.id.btn_config);
        // Both buttons only dismiss the popup; since the item click already stored the choice,
        // cancel does not undo it.
        btnCancel.setOnClickListener((View v) -> {
            filter.dismiss();
        });
        btnConf.setOnClickListener((View v) -> {
            filter.dismiss();
        });
    }
}
