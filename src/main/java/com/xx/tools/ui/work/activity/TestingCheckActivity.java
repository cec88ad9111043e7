/*
 * Lets the user record a check result for one instrument: choose passed or failed, pick the next
 * check date and type a description, then submit through the presenter. initData reads the
 * instrument and project ids from the intent, falling back to PreManager's current project id when
 * the project extra is empty. It also sets the picker's range to start today. onViewClicked keeps
 * the two result boxes exclusive, builds the date picker and validates the form before calling
 * getP().instrCheck. The presenter answers through instrCheck, which closes the screen only on
 * success.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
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
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.present.project.TestingCheckPresent;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;

public class TestingCheckActivity extends XActivity<TestingCheckPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_fail)
    CheckBox cbFail;
    @BindView(R.id.tv_next_check_time)
    TextView tvNextCheckTime;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;
    private String instrumentId;

    TimePickerView pvTime;
    /**
     * Set only by the picker callback; nextCheckTime already holds today, so this flag is what
     * forces an explicit date choice before submitting.
     */
    private boolean selectedNextCheckTime = false;
    private Calendar nextCheckTime;
    private String checkImages = "";
    // 1 = passed, 0 = failed, -1 = not chosen yet
    private int isEs = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("仪器检测");
        instrumentId = getIntent().getStringExtra("instrumentId");
        projectId = getIntent().getStringExtra("projectId");
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        // MM is one-based, so month - 1 gives Calendar's zero-based month ("03" parses to 3 and is
        // stored as 2); this makes today the earliest date the picker allows.
        startDate.set(year, month - 1, day);
        // Month 11 is December in Calendar's zero-based months.
        endDate.set(2050, 11, 30);
        nextCheckTime = Calendar.getInstance();
        nextCheckTime.setTime(TimeUtils.getNowTimeDate());
    }

    @Override
    public TestingCheckPresent newP() {
        return new TestingCheckPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.cb_by, R.id.cb_fail, R.id.rl_next_check_time, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.cb_by:
                isEs = 1;
                // A click has already toggled the clicked box, so both states are forced here: a
                // second click on the checked box keeps it checked, and the pair behaves like
                // radio buttons.
                cbBy.setChecked(true);
                cbFail.setChecked(false);
                break;
            case R.id.cb_fail:
                isEs = 0;
                cbBy.setChecked(false);
                cbFail.setChecked(true);
                break;
            case R.id.rl_next_check_time:
                // A fresh picker is built on each click. setDate opens it on the last chosen date,
                // and the boolean array shows only the year, month and day columns.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedNextCheckTime = true;
                    nextCheckTime.setTime(date);
                    tvNextCheckTime.setText(TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(nextCheckTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.show();
                break;
            case R.id.btn_config:
                // Validation runs in the order result, next date, description, and each failure
                // returns before any request is made.
                if (isEs == -1) {
                    showToast("请选择复查结果", 1);
                    return;
                }
                if (!selectedNextCheckTime) {
                    showToast("请选择下次检测时间", 1);
                    return;
                }
                String date = TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd") + " 00:00:00";
                if (StringUtils.isEmpty(editDesc.getText().toString())) {
                    editDesc.setError("请输入复查说明");
                    return;
                }
                // Returns without sending when DoubleClickUtil.isDoubleClick(3000) is true; this
                // runs only after all validation has passed.
                if (DoubleClickUtil.isDoubleClick(3000)) return;
                getP().instrCheck(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, instrumentId, "" + isEs, date, editDesc.getText().toString(), checkImages);
                break;
        }
    }

    /**
     * Presenter callback. A network failure or an unsuccessful reply only shows a toast and keeps
     * the form. Success finishes, returning to TestingInfoActivity, whose onRestart reloads the
     * details.
     */
    public void instrCheck(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("提交成功", 0);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }

    }

    @BindView(R.id.cb_by)
    CheckBox cbBy;
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    int year;
    int month;
    int day;

    String projectId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_check;
    }
}
