/*
 * Collects a job posting through single-choice pickers, free-text fields and a multi-select tag
 * cloud, then validates it and sends it with PushJobPresent.addRecruit. setData fills the fixed
 * option lists and binds the tag cloud. Each picker row builds a fresh OptionsPickerView that
 * writes the chosen label, or its index, into a matching String field. The recruit-type choice
 * decides which position list the next picker shows, and the city arrives through an EventBus
 * subscription. The submit button checks the fields in a fixed order before sending, and
 * addRecruit reacts to the outcome by broadcasting a list refresh and moving to the success
 * screen.
 */
package com.xx.tools.ui.recruitment.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.RefreshJobListEvent;
import com.xx.tools.event.SelectProectCityEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.TreatmentBean;
import com.xx.tools.present.recruitment.PushJobPresent;
import com.xx.tools.ui.recruitment.adapter.JobTreatmentAdapter;
import com.xx.tools.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PushJobActivity extends XActivity<PushJobPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.layout_tag)
    TagFlowLayout layoutTag;
    @BindView(R.id.edit_min)
    TextInputEditText editMin;
    @BindView(R.id.edit_max)
    TextInputEditText editMax;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_payable)
    TextView tvPayable;
    @BindView(R.id.edit_num)
    TextInputEditText editNum;
    @BindView(R.id.tv_hunting_type)
    TextView tvHuntingType;
    @BindView(R.id.edit_project_desc)
    TextInputEditText editProjectDesc;
    @BindView(R.id.tv_money_type)
    TextView tv_money_type;
    @BindView(R.id.ll_work_type)
    LinearLayout ll_work_type;
    @BindView(R.id.tv_work_type_title)
    TextView tv_work_type_title;

    /**
     * The option lists below are filled only by setData. Each picker shows one list and stores the
     * picked text or its index in the paired String field, which stays empty until a choice is
     * made so the submit checks can detect a missing pick.
     */
    List<String> recruitTypes = new ArrayList<>();
    String recruitType = "";
    List<String> workVocations = new ArrayList<>();
    List<String> workVocationsManage = new ArrayList<>();
    String workVocation = "";
    /**
     * Position of the chosen recruit type. A value of 0 (project management) makes the position
     * picker use workVocationsManage and the "position" wording, and any other value uses
     * workVocations and the "trade" wording. It starts at 0, so before a recruit type is picked
     * the position picker shows the management list.
     */
    private int workTypeIndex = 0;
    List<String> workTypes = new ArrayList<>();
    String workType = "";
    List<String> payTypes = new ArrayList<>();
    String payType = "";
    List<String> jobTypes = new ArrayList<>();
    String jobType = "";
    /**
     * Backs the treatment tag cloud; each bean's selected flag is the only record of the user's
     * choice and is read at submit time.
     */
    List<TreatmentBean> treatmentBeans = new ArrayList<>();
    JobTreatmentAdapter treatmentAdapter;

    /**
     * Holds the picker built most recently; every selection callback dismisses through this field,
     * which works because each click reassigns it before show().
     */
    OptionsPickerView pvOptions;

    @Override
    public PushJobPresent newP() {
        return new PushJobPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("发布招工");

        // setData appends to the lists, so it must run only once; a second call would duplicate
        // every option and tag.
        setData();
    }


    /**
     * Submit values not tied to a picker: treatment is rebuilt from the tag cloud on each submit,
     * projectAddress is set by the city event, and the remaining three are sent as they stand.
     */
    String treatment = "";
    String projectAddress = "";
    String detailAddress = "";
    String longitude = "";
    String latitude = "";

    @OnClick({R.id.iv_title_back, R.id.ll_job_type, R.id.ll_work_type, R.id.ll_project_type, R.id.ll_city, R.id.ll_payable, R.id.ll_hunting_type, R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Only opens the city search; tvCity and projectAddress are filled by the
            // SelectProectCityEvent handler, not by a result here.
            case R.id.ll_city:
                readyGo(CitySearchActivity.class);
                break;

            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_job_type:
                pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        workTypeIndex = options1;

                        // Index 0 is the project-management entry, so the following row is
                        // relabelled for positions; the other two recruit types ask for a trade.
                        if (options1 ==0){
                            tv_work_type_title.setText("所需岗位");
                            tvWorkType.setText("请选择所需岗位");
                        }else {
                            tv_work_type_title.setText("所需工种");
                            tvWorkType.setText("请选择所需工种");

                        }
                        // The earlier pick came from the other list, so it is cleared along with
                        // the prompt text. Without this, a management position could be submitted
                        // under a worker recruit type.
                        workVocation = "";

                        tvJobType.setText(recruitTypes.get(options1));
                        recruitType = recruitTypes.get(options1);

                        pvOptions.dismiss();
                    }
                }).build();
                pvOptions.setPicker(recruitTypes);
                pvOptions.show();
                break;
            case R.id.ll_work_type:


                // The picker and its callback must read the same list. The management list has 14
                // entries and the trade list 29, so mixing them would return the wrong label or go
                // out of range.
                if (workTypeIndex==0){
                    pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            tvWorkType.setText(workVocationsManage.get(options1));
                            workVocation = workVocationsManage.get(options1);
                            pvOptions.dismiss();
                        }
                    }).build();
                    pvOptions.setPicker(workVocationsManage);
                    pvOptions.show();
                }else {
                    pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            tvWorkType.setText(workVocations.get(options1));
                            workVocation = workVocations.get(options1);
                            pvOptions.dismiss();
                        }
                    }).build();
                    pvOptions.setPicker(workVocations);
                    pvOptions.show();
                }

                break;
            case R.id.ll_project_type:
                pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvProjectType.setText(workTypes.get(options1));
                        // Stores the label text, like recruitType and workVocation; pay and job
                        // type below store indices instead.
                        workType = workTypes.get(options1);
                        pvOptions.dismiss();
                    }
                }).build();
                pvOptions.setPicker(workTypes);
                pvOptions.show();
                break;
            case R.id.ll_payable:
                pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvPayable.setText(payTypes.get(options1));
                        // Pay type is sent as its index string, not its label. Picking the second
                        // entry gives payType "1" and the per-month unit suffix, while indices 0
                        // and 2 give per day and per year.
                        payType = options1 + "";
                        if (options1 == 0) {
                            tv_money_type.setText(" 元/天");
                        } else if (options1 == 1) {
                            tv_money_type.setText(" 元/月");
                        } else {
                            tv_money_type.setText(" 元/年");
                        }

                        pvOptions.dismiss();
                    }
                }).build();
                pvOptions.setPicker(payTypes);
                pvOptions.show();
                break;
            case R.id.ll_hunting_type:
                pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvHuntingType.setText(jobTypes.get(options1));
                        // Same index-as-string encoding as payType: full-time is "0", part-time
                        // "1" and either "2".
                        jobType = options1 + "";
                        pvOptions.dismiss();
                    }
                }).build();
                pvOptions.setPicker(jobTypes);
                pvOptions.show();
                break;
            case R.id.btn_push:
                // Checks run in a fixed order and stop at the first failure, so one tap shows at
                // most one toast. The recruit type is checked first because the position message
                // below depends on workTypeIndex.
                if (StringUtils.isEmpty(recruitType)) {
                    showToast("请选择招工类型", 1);
                    return;
                }
                if (StringUtils.isEmpty(workVocation)) {
                    if (workTypeIndex==0){
                        showToast("请选择岗位", 1);
                    }else {
                        showToast("请选择工种", 1);
                    }

                    return;
                }
                if (StringUtils.isEmpty(workType)) {
                    showToast("请选择工程类别", 1);
                    return;
                }
                if (StringUtils.isEmpty(payType)) {
                    showToast("请选择计薪方式", 1);
                    return;
                }
                if (StringUtils.isEmpty(jobType)) {
                    showToast("请选择求职类型", 1);
                    return;
                }
                // Only emptiness is checked; the wage bounds and head count are sent as the raw
                // typed text.
                if (StringUtils.isEmpty(editMin.getText().toString()) || StringUtils.isEmpty(editMax.getText().toString())) {
                    showToast("请输入工资标准", 1);
                    return;
                }
                if (StringUtils.isEmpty(editNum.getText().toString())) {
                    showToast("请填写所需人数", 1);
                    return;
                }

                // Collects the names of selected tags in list order, not click order. For example,
                // selecting 买保险 and then 包吃住 yields "包吃住,买保险" after the join.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < treatmentBeans.size(); i++) {
                    if (treatmentBeans.get(i).isSelected()) {
                        strings.add(treatmentBeans.get(i).getName());
                    }
                }

                if (strings.size() == 0) {
                    showToast("请选择待遇", 1);
                    return;
                }


                treatment = Joiner.on(",").join(strings);

                // The version name and user id are fetched at submit time. The argument order must
                // match addRecruit's parameters, because most are plain Strings and a swap would
                // still compile.
                getP().addRecruit(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        recruitType, workVocation, workType, payType, jobType, editMin.getText().toString(),
                        editMax.getText().toString(), editNum.getText().toString(), treatment, projectAddress, detailAddress, longitude, latitude, editProjectDesc.getText().toString());

                break;
            default:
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and drops the bus's
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, so this view update
     * relies on the event being posted from the main thread.
     */
    @Subscribe
    public void onEvent(SelectProectCityEvent event) {
        tvCity.setText(event.getName());
        projectAddress = event.getName();
    }

    /**
     * Handles a submit outcome in two layers. A false isSuccess means the request failed, and
     * error carries the message. A true isSuccess with a model reporting failure means the server
     * rejected the posting, and the model's message is shown.
     */
    public void addRecruit(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {

                // Posted before this screen finishes so that subscribers of RefreshJobListEvent
                // can reload and include the new posting.
                EventBus.getDefault().post(new RefreshJobListEvent());

                readyGo(PushJobSuccessActivity.class);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }

        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }


    /**
     * Fills the fixed option lists and binds the treatment tag cloud, with every treatment
     * starting unselected.
     */
    private void setData() {

        recruitTypes.add("招项目管理");
        recruitTypes.add("招班组");
        recruitTypes.add("招工人");

        workVocations.add("砌筑工");
        workVocations.add("钢筋工");
        workVocations.add("架子工");
        workVocations.add("混凝土工");
        workVocations.add("模板工");
        workVocations.add("机械设备安装工");
        workVocations.add("通风工");
        workVocations.add("安装起重工");
        workVocations.add("管道工");
        workVocations.add("建筑电工");
        workVocations.add("挖掘铲运和桩工机械司机");
        workVocations.add("构件装配工");
        workVocations.add("桩机操作工");
        workVocations.add("起重信号工");
        workVocations.add("建筑起重机械安装拆卸工");
        workVocations.add("抹灰工");
        workVocations.add("油漆工");
        workVocations.add("装饰装修木工");
        workVocations.add("建筑门窗幕墙安装工");
        workVocations.add("防水工");
        workVocations.add("木工");
        workVocations.add("石工");
        workVocations.add("电焊工");
        workVocations.add("水暖工");
        workVocations.add("筑路工");
        workVocations.add("建筑外墙保温安装工");
        workVocations.add("消防安装工");
        workVocations.add("防腐保温");
        workVocations.add("其他");

        workVocationsManage.add("项目经理");
        workVocationsManage.add("项目工程师");
        workVocationsManage.add("项目生产副经理");
        workVocationsManage.add("质量员");
        workVocationsManage.add("安全员");
        workVocationsManage.add("施工员（含技术员）");
        workVocationsManage.add("材料员（含取样员、试验员）");
        workVocationsManage.add("资料员");
        workVocationsManage.add("标准员");
        workVocationsManage.add("机械员");
        workVocationsManage.add("劳务员");
        workVocationsManage.add("预算员");
        workVocationsManage.add("财务出纳");
        workVocationsManage.add("其他");

        workTypes.add("建筑工程（含建筑装饰装修工程）");
        workTypes.add("公路工程");
        workTypes.add("铁路工程");
        workTypes.add("民航机场工程");
        workTypes.add("港口与航道工程");
        workTypes.add("水利水电工程");
        workTypes.add("市政公用工程");
        workTypes.add("通信与广电工程");
        workTypes.add("矿业工程");
        workTypes.add("机电工程");
        workTypes.add("其他");

        payTypes.add("日薪");
        payTypes.add("月薪");
        payTypes.add("年薪");

        jobTypes.add("全职");
        jobTypes.add("兼职");
        jobTypes.add("不限");

        treatmentBeans.add(new TreatmentBean(false, "包吃住"));
        treatmentBeans.add(new TreatmentBean(false, "包住不包吃"));
        treatmentBeans.add(new TreatmentBean(false, "不包住包吃"));
        treatmentBeans.add(new TreatmentBean(false, "不包吃住"));
        treatmentBeans.add(new TreatmentBean(false, "买保险"));
        treatmentBeans.add(new TreatmentBean(false, "活完结清"));
        treatmentBeans.add(new TreatmentBean(false, "月结工资"));
        treatmentBeans.add(new TreatmentBean(false, "年结工资月付生活费"));
        treatmentBeans.add(new TreatmentBean(false, "年结工资"));
        treatmentBeans.add(new TreatmentBean(false, "日结工资"));
        treatmentBeans.add(new TreatmentBean(false, "定时发工资"));
        treatmentBeans.add(new TreatmentBean(false, "定时发生活费"));

        layoutTag.setAdapter(new TagAdapter<TreatmentBean>(treatmentBeans) {

            @Override
            public View getView(FlowLayout parent, int position, TreatmentBean entry) {

                // Inflated with attachToRoot false so TagFlowLayout can add the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_job_treatment, layoutTag, false);
                tv.setText(treatmentBeans.get(position).getName());

                // The style comes only from the bean's flag, so a toggle becomes visible only when
                // the tag views are rebuilt.
                if (treatmentBeans.get(position).isSelected()) {
                    tv.setBackgroundResource(R.drawable.view_btn_style1);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.view_btn_stroe_gray);
                    tv.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
                }
                return tv;
            }
        });
        layoutTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the bean's flag, then onChanged redraws every tag through getView;
                // returning true marks the click as handled.
                treatmentBeans.get(position).setSelected(!treatmentBeans.get(position).isSelected());
                layoutTag.onChanged();
                return true;
            }
        });


    }


    @Override
    public int getLayoutId() {
        // Layout for this screen; it must contain every id bound by @BindView above, or
        // ButterKnife fails when binding.
        return R.layout.activity_push_job;
    }
}
