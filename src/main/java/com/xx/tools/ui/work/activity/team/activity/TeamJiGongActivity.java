/*
 * Records work for the current project. The user chooses who is recorded, workType 0 (点工, one day)
 * or 1 (包工, a date range), the dates, pay, optional overtime pay and a note, and btn_save sends it
 * through TeamJiGongPresent.recordWord. initData sets defaults from today, onViewClicked drives
 * the pickers and the validation, and the presenter answers through recordWord(boolean, ...).
 * Selected users arrive as a MessageSelectedUserEvent on EventBus, registered in onCreate and
 * unregistered in onDestroy, and fill recordUserIds. Only users whose PreManager type is 1 pick
 * recipients; other users always record for themselves.
 */
package com.xx.tools.ui.work.activity.team.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.common.base.Joiner;
import com.suke.widget.SwitchButton;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.MessageSelectedUserEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.present.project.TeamJiGongPresent;
import com.xx.tools.ui.work.activity.team.adapter.JiGongUserAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamJiGongActivity extends XActivity<TeamJiGongPresent>  {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.tv_team_name)
  TextView tvTeamName;
  @BindView(R.id.tv_jigong_object)
  TextView tvJigongObject;
  @BindView(R.id.tv_jigong_type)
  TextView tvJigongType;
  @BindView(R.id.tv_jigong_time)
  TextView tvJigongTime;
  @BindView(R.id.tv_jigong_start_time)
  TextView tvJigongStartTime;
  @BindView(R.id.tv_jigong_end_time)
  TextView tvJigongEndTime;
  @BindView(R.id.edit_money)
  TextInputEditText editMoney;
  @BindView(R.id.switch_jiaban)
  SwitchButton switchJiaban;
  @BindView(R.id.edit_jiaban_money)
  TextInputEditText editJiabanMoney;
  @BindView(R.id.edit_note)
  TextInputEditText editNote;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.ll_jigong_object)
  LinearLayout ll_jigong_object;
  /**
   * Today's date parsed from formatted strings; month is 1-based here, unlike Calendar.
   */
  int year;
  int month;
  int day;
  /**
   * Index into workTypes chosen by the option picker; btn_save branches on it to choose which
   * dates are sent.
   */
  private int workType = 0;
  List<String> workTypes = new ArrayList<>();
  /**
   * Overtime flag, 1 or 0, sent as a string; the switch listener keeps it in step with
   * switchJiaban.
   */
  private int isOvertime = 0;
  /**
   * Bounds for every date picker, from the start of 2019 to today as set in initData; endDate is
   * also the preselected date.
   */
  Calendar startDate = Calendar.getInstance();
  Calendar endDate = Calendar.getInstance();
  /**
   * recordTime feeds the workType 0 submission and startTime/endTime the workType 1 range; all
   * start at now, so an untouched picker submits today.
   */
  private Calendar recordTime;
  private Calendar startTime;
  private Calendar endTime;
  /**
   * Set when the user confirms the matching picker; btn_save requires the start and end flags only
   * for workType 1.
   */
  private boolean selectedOutTime = false;
  private boolean selectedStartTime = false;
  private boolean selectedEndTime = false;
  OptionsPickerView pvOptions;
  TimePickerView pvTime;
  @BindView(R.id.ll_bg_time)
  LinearLayout llBgTime;
  @BindView(R.id.ll_jigongn_time)
  LinearLayout llJigongnTime;
  /**
   * Comma-joined user ids to record for. It stays empty for type 1 users until the selection event
   * arrives; for other types btn_save overwrites it with the user's own id.
   */
  private String recordUserIds = "";
  JiGongUserAdapter jiGongUserAdapter;

  @Override
  public void initData(Bundle savedInstanceState) {
    tvTitle.setText("记工");
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("记工日记");
    // Type 1 users get the recipient row and list; the layout manager is attached only for them.
    if (PreManager.instance(context).getType() == 1) {
      ll_jigong_object.setVisibility(View.VISIBLE);
      recycler.setVisibility(View.VISIBLE);
      recycler.setLayoutManager(new LinearLayoutManager(context));
    }
    // 获取现在的年、月、日
    year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
    // Calendar months are 0-based, so endDate uses month - 1: a month string of "03" parses to 3
    // and becomes index 2.
    month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
    day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
    //设置开始时间
    startDate.set(2019, 0, 1);
    //设置结束时间
    endDate.set(year, month - 1, day);
    recordTime = Calendar.getInstance();
    startTime = Calendar.getInstance();
    endTime = Calendar.getInstance();
    recordTime.setTime(TimeUtils.getNowTimeDate());
    startTime.setTime(TimeUtils.getNowTimeDate());
    endTime.setTime(TimeUtils.getNowTimeDate());
    // Order matters: picker index 0 must be 点工 and 1 must be 包工 to match the workType checks.
    workTypes.add("点工");
    workTypes.add("包工");
    tvTeamName.setText(PreManager.instance(context).getCurrentProjectName());
    // Shows today in a long format until a pick replaces it with the yyyy-MM-dd form.
    tvJigongTime.setText(TimeUtils.date2String(TimeUtils.getNowTimeDate(), "yyyy年MM月dd日") + "(今天)");
    switchJiaban.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
          isOvertime = 1;
        } else {
          isOvertime = 0;
        }
      }
    });
  }

  /**
   * Single handler for every clickable id in this layout, distinguished by view id.
   */
  @OnClick({ R.id.iv_title_back, R.id.tv_right, R.id.ll_jigongn_time, R.id.ll_jigongn_start_time, R.id.ll_jigongn_end_time, R.id.ll_jigong_object, R.id.ll_jigong_type, R.id.btn_save })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
      case R.id.tv_right:
        // Type 1 users open the team diary list; others open their own diary detail, passing their
        // user id as "pkId".
        if (PreManager.instance(context).getType() == 1) {
          readyGo(TeamDiaryActivity.class);
        } else {
          Bundle bundle = new Bundle();
          bundle.putString("pkId", PreManager.instance(context).getUserId());
          readyGo(TeamDiaryInfoActivity.class, bundle);
        }
        break;
      case R.id.ll_jigong_object:
        readyGo(JiGongSelectedUserActivity.class);
        break;
      case R.id.ll_jigong_type:
        // options1 is the index into workTypes. Choosing 0 shows the single-date row and hides the
        // range row, and choosing 1 does the reverse.
        pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
          tvJigongType.setText(workTypes.get(options1));
          workType = options1;
          if (options1 == 0) {
            llJigongnTime.setVisibility(View.VISIBLE);
            llBgTime.setVisibility(View.GONE);
          } else {
            llJigongnTime.setVisibility(View.GONE);
            llBgTime.setVisibility(View.VISIBLE);
          }
          pvOptions.dismiss();
        }).build();
        pvOptions.setPicker(workTypes);
        pvOptions.show();
        break;
      case R.id.ll_jigongn_time:
        // A new picker is built on each click, limited to dates from 2019 to today with today
        // preselected, and showing only the year, month and day columns.
        pvTime = new TimePickerBuilder(context, (date, v) -> {
          selectedOutTime = true;
          recordTime.setTime(date);
          tvJigongTime.setText(TimeUtils.date2String(recordTime.getTime(), "yyyy-MM-dd"));
        }).setRangDate(startDate, endDate)
          .setDate(endDate)
          .setType(new boolean[] { true, true, true, false, false, false })
          .setLabel("年", "月", "日", "", "", "")
          .build();
        pvTime.show();
        break;
      case R.id.ll_jigongn_start_time:
        pvTime = new TimePickerBuilder(context, (date, v) -> {
          selectedStartTime = true;
          startTime.setTime(date);
          tvJigongStartTime.setText(TimeUtils.date2String(startTime.getTime(), "yyyy-MM-dd"));
        }).setRangDate(startDate, endDate)
          .setDate(endDate)
          .setType(new boolean[] { true, true, true, false, false, false })
          .setLabel("年", "月", "日", "", "", "")
          .build();
        pvTime.show();
        break;
      case R.id.ll_jigongn_end_time:
        pvTime = new TimePickerBuilder(context, (date, v) -> {
          selectedEndTime = true;
          endTime.setTime(date);
          tvJigongEndTime.setText(TimeUtils.date2String(endTime.getTime(), "yyyy-MM-dd"));
        }).setRangDate(startDate, endDate)
          .setDate(endDate)
          .setType(new boolean[] { true, true, true, false, false, false })
          .setLabel("年", "月", "日", "", "", "")
          .build();
        pvTime.show();
        break;
      case R.id.btn_save:
        // Checks run in order: recipients, pay, both range dates for workType 1, then overtime pay
        // when the switch is on. The first failure shows a message and returns without submitting.
        if (PreManager.instance(context).getType() == 1) {//工头
          if (StringUtils.isEmpty(recordUserIds)) {
            showToast("请选择记工对象", 1);
            return;
          }
        } else {
          // Users who are not type 1 always record for themselves.
          recordUserIds = PreManager.instance(context).getUserId();
        }
        if (StringUtils.isEmpty(editMoney.getText().toString())) {
          editMoney.setError("请填写工资标准");
          return;
        }
        if (workType == 1) {//包工
          if (!selectedStartTime) {
            showToast("请选择包工开始时间", 1);
            return;
          }
          if (!selectedEndTime) {
            showToast("请选择包工结束时间", 1);
            return;
          }
        }

        if (switchJiaban.isChecked()) {
          if (StringUtils.isEmpty(editJiabanMoney.getText().toString())) {
            editJiabanMoney.setError("请填写加班工资");
            return;
          }
        }
        // For workType 1 the start day D is sent as "D 00:00:00" and the end day E as "E
        // 23:59:59", and the start day at midnight also serves as the record time. An empty
        // sub-project id is sent as "0", and overtime pay is sent even when isOvertime is 0.
        if (workType == 1) {//包工
          getP().recordWord(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId()) ? "0" : PreManager.instance(context).getCurrentBeProjectId(), PreManager.instance(context).getCurrentProjectId(),  (workType) + "",
            TimeUtils.date2String(startTime.getTime(), "yyyy-MM-dd")+ " 00:00:00", TimeUtils.date2String(endTime.getTime(), "yyyy-MM-dd")+ " 23:59:59", editMoney.getText().toString(), isOvertime + "", editJiabanMoney.getText().toString(),
            TimeUtils.date2String(startTime.getTime(), "yyyy-MM-dd") + " 00:00:00", recordUserIds, editNote.getText().toString());
        } else {//点工
          // For workType 0 the range fields are empty strings and the record time is recordTime's
          // day at 00:00:00.
          getP().recordWord(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId()) ? "0" : PreManager.instance(context).getCurrentBeProjectId(), PreManager.instance(context).getCurrentProjectId(),  (workType) + "",
            "", "", editMoney.getText().toString(), isOvertime + "", editJiabanMoney.getText().toString(),
            TimeUtils.date2String(recordTime.getTime(), "yyyy-MM-dd") + " 00:00:00", recordUserIds, editNote.getText().toString());
        }
        break;
      default:
    }
  }

  @Override
  public TeamJiGongPresent newP() {
    // Presenter reached through getP() when saving.
    return new TeamJiGongPresent();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_leading_jigong;
  }

  /**
   * Presenter callback. If isSuccess is false the request itself failed and the NetError message
   * is shown. If it is true but the model reports failure, the server's message is shown.
   * Otherwise a success toast is shown and the screen closes.
   */
  public void recordWord(boolean isSuccess, BaseModel model, NetError error) {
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

  @Subscribe
  public void onEvnet(MessageSelectedUserEvent event) {
    List<TempUserBean> list = event.getList();
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      ids.add(list.get(i).getUserId());
    }
    recordUserIds = Joiner.on(",").join(ids);
    tvJigongObject.setText("已选择" + list.size() + "人");
    jiGongUserAdapter = new JiGongUserAdapter(list);
    recycler.setAdapter(jiGongUserAdapter);
    // Tapping a user removes them from the list and recomputes the ids and count, so what is
    // submitted matches what is shown.
    jiGongUserAdapter.setOnItemClickListener((adapter, view, position) -> {
      list.remove(position);
      // keep the submitted ids in step with the shown selection
      List<String> remainingIds = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        remainingIds.add(list.get(i).getUserId());
      }
      recordUserIds = Joiner.on(",").join(remainingIds);
      tvJigongObject.setText("已选择" + list.size() + "人");
      jiGongUserAdapter.notifyDataSetChanged();
    });
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The isRegistered check avoids registering twice, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregistering stops events reaching the destroyed activity and lets it be released.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
