/*
 * Records a device inspection result. initData reads equipmentId and projectId from the launching
 * intent and sets the date bounds. The two check boxes set a pass/fail flag, a date picker sets
 * the next inspection date, and the confirm button validates everything before passing it to the
 * presenter's equiCheck. The fields isEs, selectedNextCheckTime and nextCheckTime carry these
 * choices between clicks. equiCheck(boolean, BaseModel, NetError) shows the outcome and closes the
 * screen on success.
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
import com.xx.tools.present.project.DeviceCheckPresent;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.Calendar;

public class DeviceCheckActivity extends XActivity<DeviceCheckPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_by)
    CheckBox cbBy;
    @BindView(R.id.cb_fail)
    CheckBox cbFail;
    @BindView(R.id.tv_next_check_time)
    TextView tvNextCheckTime;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;
    /**
     * Stays false until the picker callback fires, even though nextCheckTime already holds today's
     * date, so confirming needs an explicit pick.
     */
    private boolean selectedNextCheckTime = false;
    private String checkImages = "";
    /**
     * Review result: -1 until a box is tapped, then 1 for cb_by or 0 for cb_fail; it is sent to
     * the presenter as the string "1" or "0".
     */
    private int isEs = -1;
    /**
     * Picker bounds: startDate becomes today in initData and endDate a fixed upper limit.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    private String equipmentId;
    private Calendar nextCheckTime;

    int year;
    int month;
    int day;
    TimePickerView pvTime;
    String projectId="";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("设备检测");
        equipmentId = getIntent().getStringExtra("equipmentId");
        projectId=getIntent().getStringExtra("projectId");
        // TimeUtils yields a 1-based month while Calendar months are 0-based, hence month - 1
        // below: an "MM" of 07 gives 7, which becomes Calendar month 6.
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        startDate.set(year, month - 1, day);
        endDate.set(2050, 11, 30);
        // Preselects today in the picker; selectedNextCheckTime still blocks confirm until the
        // user picks.
        nextCheckTime = Calendar.getInstance();
        nextCheckTime.setTime(TimeUtils.getNowTimeDate());
    }

    @Override
    public DeviceCheckPresent newP() {
        return new DeviceCheckPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_check;
    }



    @OnClick({R.id.iv_title_back, R.id.rl_next_check_time,R.id.btn_config, R.id.cb_by, R.id.cb_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_config:
                // Checks run in order: result, next date, then description. The first missing one
                // shows a prompt and stops the submit.
                if(isEs==-1){
                    showToast("请选择复查结果",1);
                    return;
                }
                if(!selectedNextCheckTime){
                    showToast("请选择下次检测时间",1);
                    return;
                }
                // desc holds the next check date as yyyy-MM-dd with " 00:00:00" appended; the
                // typed description is passed separately, right after it.
                String desc=TimeUtils.date2String(nextCheckTime.getTime(),"yyyy-MM-dd")+" 00:00:00";
                if(StringUtils.isEmpty(editDesc.getText().toString())){
                    editDesc.setError("请输入复查说明");
                    return;
                }

                // Placed after validation, so only a request that would really be sent goes
                // through the DoubleClickUtil check; a true result drops this tap.
                if (DoubleClickUtil.isDoubleClick(3000)){
                    return;
                }
                getP().equiCheck(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),projectId,equipmentId,isEs+"",desc,editDesc.getText().toString(),checkImages);
                break;
            case R.id.rl_next_check_time:
                // A new picker is built on each tap. It shows only year, month and day columns,
                // limited to startDate..endDate and opened at the current nextCheckTime; the
                // callback stores the pick and shows it as yyyy-MM-dd.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedNextCheckTime=true;
                    nextCheckTime.setTime(date);
                    tvNextCheckTime.setText(TimeUtils.date2String(nextCheckTime.getTime(),"yyyy-MM-dd"));
                }).setRangDate(startDate, endDate).setDate(nextCheckTime).
                        setType(new boolean[]{true, true, true, false, false, false}).
                        setLabel("年", "月", "日", "", "", "").build();
                pvTime.show();
                break;
            // The two boxes are kept mutually exclusive by hand: each tap sets isEs and forces the
            // other box off, so re-tapping a checked box leaves it checked.
            case R.id.cb_by:
                isEs=1;
                cbBy.setChecked(true);
                cbFail.setChecked(false);
                break;
            case R.id.cb_fail:
                isEs=0;
                cbBy.setChecked(false);
                cbFail.setChecked(true);
                break;
        }
    }

    /**
     * When the request itself succeeds, model.isSuccess decides between closing with a success
     * toast and showing the server message. On failure the NetError message is shown and the
     * screen stays open for another try.
     */
    public void equiCheck(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("提交成功",0);
                finish();
            } else {
                showToast(model.getMessage(),2);

            }
        } else {

            showToast(error.getErrorMessage(),2);

        }
    }
}
