/*
 * Screen for creating a new duty or editing an existing one. With no "dutiesId" extra it starts
 * with a blank form; otherwise it asks the presenter for the duty's details and fills the form in
 * dutiesDetail. Images are chosen with PictureSelector and uploaded at once through the presenter.
 * The returned paths are kept in imgBeans, which ends with an add slot shown by ImgDutiesAdapter.
 * Team choices and adapter image taps arrive as EventBus events, so the activity registers in
 * onCreate and unregisters in onDestroy. Saving checks the form, joins the image paths with commas
 * and passes everything to the presenter, whose results come back through dutiesDetail,
 * uploadImage and saveDuties.
 */
package com.xx.tools.ui.work.activity.duties;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.PicOptionDutiesEditEvent;
import com.xx.tools.event.SelectedTeamIdsEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DutiesInfoBean;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.AddDutiesPresent;
import com.xx.tools.ui.work.adapter.ImgDutiesAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:添加工作任务
 */
public class AddDutiesActivity extends XActivity<AddDutiesPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_duties_type)
    TextView tvDutiesType;
    @BindView(R.id.edit_duties_theme)
    TextInputEditText editDutiesTheme;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_select_team)
    TextView tvSelectTeam;
    @BindView(R.id.tv_zg_finish_time)
    TextView tv_zg_finish_time;
    @BindView(R.id.rl_zg_finish_time)
    RelativeLayout rl_zg_finish_time;
    /**
     * Comma-separated team IDs, filled from the detail response or from a SelectedTeamIdsEvent. An
     * empty value means no team is chosen, and saving is refused.
     */
    String teamIds = "";//班组ID
    //任务类型
    List<String> dutiesTypes = new ArrayList<>();
    /**
     * Request code passed to the gallery picker and matched again in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    //选择的任务类型
    int dutiesType = -1;
    //完成时间、整改完成时间
    private String finishTimeStr = "";
    /**
     * Stays empty unless the loaded duty has isChange == 1 or the user picks a time. It is sent to
     * saveDuties as it stands, even when empty.
     */
    private String changeOverTimeStr = "";
    /**
     * Latest picker result. uploadImage pairs returned path i with entry i here, so this list must
     * match the upload that is in flight.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    ImgDutiesAdapter adapter;
    /**
     * Image entries with a type-0 add slot kept last. A size of 1 therefore means no real image
     * has been added.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    /**
     * False from uploadImg until the uploadImage callback runs. The save button is refused while
     * it is false.
     */
    private boolean isUploadSuccess = true;//判断图片是否上传成功
    Calendar selectedDate = Calendar.getInstance();//选中时间
    Calendar startDate = Calendar.getInstance();//开始时间
    Calendar endDate = Calendar.getInstance();//结束时间
    private Calendar finishTime;//完成时间
    private Calendar changeOverTime;//整改时间
     /**
      * The current year, month (1-based), day and hour, parsed from formatted now-strings in
      * initData.
      */
     int year, month, day,house;
    private String images;
    /**
     * Empty or null means create mode; otherwise it names the duty being edited and is sent back
     * on save.
     */
    private String dutiesId = "";
    TimePickerView pvTime;
    String projectId = "";
    OptionsPickerView pvOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_duties;
    }

    @Override
    public AddDutiesPresent newP() {
        return new AddDutiesPresent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // Subscribes onEvnet and onEvent. This must stay paired with the unregister in
          // onDestroy, or the bus keeps a dead activity.
          EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list order is the value stored in dutiesType: 0 quarterly, 1 monthly, 2 weekly.
        // dutiesDetail maps the labels the same way.
        dutiesTypes.add("季度任务");
        dutiesTypes.add("月度任务");
        dutiesTypes.add("周任务");

        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        house = Integer.parseInt(TimeUtils.getNowTimeString("HH"));

        // Earliest selectable time for both pickers. The month is reduced by one because Calendar
        // months start at 0, and the minute is set to 0, so 14:37 on 5 March gives 5 March 14:00.
        startDate.set(year, month - 1, day, house, 0);
        // Upper bound of both time pickers; the hour and minute keep their current values.
        endDate.set(2050, Calendar.DECEMBER, 30);
        /**
         * 完成时间
         * 整改完成时间
         */
        finishTime = Calendar.getInstance();
        changeOverTime = Calendar.getInstance();

        projectId = getIntent().getStringExtra("projectId");
        // Falls back to the current project stored in PreManager when the extra is missing or
        // empty.
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        dutiesId = getIntent().getStringExtra("dutiesId");
        // Five-column image grid. It is set before any adapter is attached.
        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        if (StringUtils.isEmpty(dutiesId)) {
            tvTitle.setText("创建任务");
            // Create mode starts with only the add slot. finishTime defaults to now, but
            // finishTimeStr stays empty, so the user must still pick a time before saving.
            imgBeans.add(new ImgBean(0, "", 0, null));
            finishTime.setTime(TimeUtils.getNowTimeDate());
            setPicAdapter();
        } else {
            tvTitle.setText("编辑任务");

            // A user of type 0 sends an empty project ID; any other type sends projectId.
            if (PreManager.instance(context).getType() == 0) {
                getP().dutiesDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), dutiesId, "");
            } else {

                getP().dutiesDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), dutiesId, projectId);

            }
        }
    }

    /**
     * Fills the form in edit mode. The && short-circuits, so bean is not read when the request
     * failed. Any failure shows a toast and closes the screen.
     */
    public void dutiesDetail(boolean isSucces, DutiesInfoBean bean, NetError error) {
        if (isSucces && bean.isSuccess()) {
            dutiesType = bean.getData().getDutiesType();
            if (dutiesType == 0) {
                tvDutiesType.setText("季度任务");
            } else if (dutiesType == 1) {
                tvDutiesType.setText("月度任务");
            } else if (dutiesType == 2) {
                tvDutiesType.setText("周任务");
            }
            editDutiesTheme.setText(bean.getData().getDutiesTheme());
            editDesc.setText(bean.getData().getDutiesDescribe());
            finishTimeStr = bean.getData().getDutiesFinishTime();
            tvFinishTime.setText(bean.getData().getDutiesFinishTime());
            finishTime.setTime(TimeUtils.string2Date(bean.getData().getDutiesFinishTime()));
            // The change-finish row is shown only when isChange is 1. Otherwise changeOverTimeStr
            // keeps its empty value.
            if(bean.getData().getIsChange()==1){
                rl_zg_finish_time.setVisibility(View.VISIBLE);
                changeOverTimeStr=bean.getData().getChangeFinishTime();
                tv_zg_finish_time.setText(bean.getData().getChangeFinishTime());
                changeOverTime.setTime(TimeUtils.string2Date(bean.getData().getChangeFinishTime()));
            }
            // Server ID and name lists are joined with commas, for example ["3","7"] becomes
            // "3,7", the same form a SelectedTeamIdsEvent supplies.
            teamIds = Joiner.on(",").join(bean.getData().getProjectIds());
            tvSelectTeam.setText(Joiner.on(",").join(bean.getData().getProjectNames()));
            // Each server image is rebuilt as a type-1 entry, then the add slot is appended last.
            // setPicAdapter then creates the adapter, which in edit mode exists only from this
            // point.
            imgBeans.clear();
            if (!StringUtils.isEmpty(bean.getData().getDutiesImage())) {
                String images[] = bean.getData().getDutiesImage().split(",");
                for (int i = 0; i < images.length; i++) {
                    imgBeans.add(new ImgBean(1, images[i], 0, null));
                }
            }
            imgBeans.add(new ImgBean(0, "", 0, null));
            setPicAdapter();
        } else {
            showToast("数据异常", 2);
            finish();
        }

    }

    /**
     * An empty ID string resets the selection and restores the placeholder label.
     */
    @Subscribe
    public void onEvnet(SelectedTeamIdsEvent event) {

        if (StringUtils.isEmpty(event.getIds())) {
            teamIds = "";
            tvSelectTeam.setText("选择班组");
        } else {
            teamIds = event.getIds();
            tvSelectTeam.setText(event.getNames());
        }

    }

    /**
     * Tapping the type-0 add slot opens the gallery for up to six images. Tapping any other entry
     * removes it at the reported position.
     */
    @Subscribe
    public void onEvent(PicOptionDutiesEditEvent event) {
        if (event.getBean().getType() == 0) {
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(6)// 最大图片选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);//结果回调onActivityResult code
        } else {
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 设置任务图片上传Adapter
     */
    private void setPicAdapter() {
        // A new adapter is created over the shared imgBeans list, so later changes to the list
        // only need notifyDataSetChanged.
        adapter = new ImgDutiesAdapter(imgBeans);
        recycler.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled; the picker result then starts an upload right
        // away.
        if (data != null) {
            switch (requestCode) {
                case EXPERIENCE_IMAGE:
                    selectList.clear();
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    uploadImg(selectList);
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param list
     */
    private void uploadImg(List<LocalMedia> list) {
        // Marks the upload as pending before sending. Each compressed file becomes one multipart
        // part. The map key smuggles a filename into the part header, for example "file0\";
        // filename=\"a.jpg" gives name="file0"; filename="a.jpg".
        isUploadSuccess = false;
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getCompressPath());
            map.put("file" + i + "\"; filename=\"" + file.getName()
                    , RequestBody.create(MediaType.parse("image/*"), file));
        }
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "", "0", map);
    }

    /**
     * Each returned path is inserted at index 0, so the add slot stays last. It is paired with the
     * local file at the same index in selectList. The pending flag is cleared on every branch, so
     * a failed upload does not block saving forever.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean bean, NetError error) {

        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                for (int i = 0; i < bean.getData().size(); i++) {
                    imgBeans.add(0, new ImgBean(1, bean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        isUploadSuccess = true;
    }

    @OnClick({R.id.btn_save, R.id.rl_duties_type, R.id.rl_finish_time, R.id.rl_zg_finish_time, R.id.rl_select_team, R.id.iv_title_back})
    public void onViewClicked(View view) {
        // Dispatches taps from the six views bound in AddDutiesActivity_ViewBinding.
        switch (view.getId()) {
            //返回
            case R.id.iv_title_back:
                finish();
                break;
            //点击保存
            case R.id.btn_save:
                // Checks run in this order, and the first failure stops the save with a toast or a
                // field error.
                if (dutiesType == -1) {
                    showToast("请选择任务类型", 1);
                    return;
                }
                if (StringUtils.isEmpty(editDutiesTheme.getText().toString())) {
                    editDutiesTheme.setError("请输入任务主题");
                    return;
                }
                if (StringUtils.isEmpty(editDesc.getText().toString())) {
                    editDesc.setError("请输入任务说明");
                    return;
                }
                if (StringUtils.isEmpty(finishTimeStr)) {
                    showToast("请选择完成时间", 1);
                    return;
                }
                if (StringUtils.isEmpty(teamIds)) {
                    showToast("请选择班组", 1);
                    return;
                }
                // Only the add slot remains, so no image has been uploaded.
                if (imgBeans.size() == 1) {
                    showToast("请上传图片", 1);
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("图片上传中，请稍候", 1);
                    return;
                }
                // Every entry's path is joined, including the add slot. An empty last path leaves
                // a trailing comma, so ["a.jpg","b.jpg",""] gives "a.jpg,b.jpg," and is trimmed to
                // "a.jpg,b.jpg". The size check above guarantees at least one comma, so substring
                // always has a non-empty string to work on.
                List<String> mPaths = new ArrayList<>();
                for (int i = 0; i < imgBeans.size(); i++) {
                    mPaths.add(imgBeans.get(i).getPath());
                }
                images = Joiner.on(",").join(mPaths);
                //如果包含最后一个逗号分隔符去除
                if (StringUtils.equals(images.substring(images.length() - 1, images.length()), ",")) {
                    images = images.substring(0, images.length() - 1);
                }

                getP().saveDuties(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        projectId, dutiesType + "", editDutiesTheme.getText().toString(), editDesc.getText().toString(),
                        images, finishTimeStr,changeOverTimeStr, teamIds, dutiesId);
                break;
            //点击任务类型
            case R.id.rl_duties_type:
                // The selected row index becomes dutiesType directly, so it depends on the order
                // of dutiesTypes.
                pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    dutiesType = options1;
                    tvDutiesType.setText(dutiesTypes.get(options1));
                    pvOptions.dismiss();
                }).build();
                pvOptions.setPicker(dutiesTypes);
                pvOptions.show();
                break;
            //点击完成时间
            case R.id.rl_finish_time:
                // Hides the keyboard before the picker opens. Any exception, such as a null
                // focused view, is only logged, so the picker still opens.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The picker is limited to startDate–endDate, opens on the current finishTime, and
                // shows year to hour columns. The chosen date is stored both as a Calendar and as
                // the formatted string that is sent on save.
                pvTime = new TimePickerBuilder(context, (date, view12) -> {//选中事件回调
                    finishTime.setTime(date);
                    finishTimeStr = TimeUtils.date2String(finishTime.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tvFinishTime.setText(TimeUtils.date2String(finishTime.getTime(), "yyyy-MM-dd HH:mm:ss"));

                }).setRangDate(startDate, endDate)
                        .setDate(finishTime)
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .setLabel("年", "月", "日", "时", "", "")
                        .build();
                pvTime.show();
                break;
            // Same as the finish-time picker, but it writes changeOverTime and the change-finish
            // row.
            case R.id.rl_zg_finish_time:
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTime = new TimePickerBuilder(context, (date, view12) -> {//选中事件回调
                    changeOverTime.setTime(date);
                    changeOverTimeStr = TimeUtils.date2String(changeOverTime.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tv_zg_finish_time.setText(TimeUtils.date2String(changeOverTime.getTime(), "yyyy-MM-dd HH:mm:ss"));

                }).setRangDate(startDate, endDate)
                        .setDate(changeOverTime)
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .setLabel("年", "月", "日", "时", "", "")
                        .build();
                pvTime.show();
                break;
            //选择班组
            case R.id.rl_select_team:
                // Passes the current team IDs and project. A new selection comes back through
                // onEvnet when a SelectedTeamIdsEvent is posted.
                Bundle bundle = new Bundle();
                bundle.putString("teamId", teamIds);
                bundle.putString("projectId", projectId);
                readyGo(SelectTeamActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen only when the server reports success; otherwise it shows the server or
     * network message and keeps the form.
     */
    public void saveDuties(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) finish();
            else showToast(bean.getMessage(), 2);
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }
}
