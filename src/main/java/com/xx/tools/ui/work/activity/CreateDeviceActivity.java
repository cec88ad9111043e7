/*
 * Shows a form for adding a device to a project, or for editing one passed in the launching
 * intent, collecting name, number, model, five dates, an exception flag with a note, and photos.
 * initData fills the form and the imgBeans tile list. Each date row opens a picker that writes
 * both a Calendar and its label, and photo tiles post PicOptionEvent over EventBus to open the
 * gallery or delete a tile. Picked photos are uploaded through the presenter right away, and
 * uploadImage swaps the returned server paths into imgBeans. Submit joins those paths into one
 * string for addEqui, whose result either closes the screen or shows a message.
 */
package com.xx.tools.ui.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.common.base.Joiner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DeviceInfoBean;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.CreateDevicePresent;
import com.xx.tools.ui.work.adapter.ImgAdapter;
import com.xx.tools.util.DoubleClickUtil;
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
 * The presenter comes from newP and is reached through getP(); uploadImage and addEqui are public
 * and take a success flag, a response body and a NetError, so results can be handed back to this
 * screen.
 */
public class CreateDeviceActivity extends XActivity<CreateDevicePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_device_name)
    TextInputEditText editDeviceName;
    @BindView(R.id.edit_device_code)
    TextInputEditText editDeviceCode;
    @BindView(R.id.edit_device_model)
    TextInputEditText editDeviceModel;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_install_time)
    TextView tvInstallTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_tear_down_time)
    TextView tvTearDownTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.btn_is_es)
    SwitchButton btn_is_es;
    @BindView(R.id.edit_error)
    TextInputEditText edit_error;
    @BindView(R.id.rl_error_desc)
    RelativeLayout rl_error_desc;

    /**
     * Shared by every date row: each tap builds a fresh picker, stores it here and shows it.
     */
    TimePickerView pvTime;
    /**
     * Each selected* flag gates submit. They start false, so a new device needs every date picked,
     * while edit mode sets them all true because the dates come from the stored device.
     */
    private boolean selectedNextCheckTime = false;
    private Calendar nextCheckTime;//下次检验时间
    private boolean selectedInTime = false;
    private Calendar inTime;
    private Calendar checkUseTime;
    private Calendar stopTime;
    private Calendar outTime;
    private boolean selectedCheckUseTime = false;
    private boolean selectedStopTime = false;
    private boolean selectedOutTime = false;

    private String images;
    /**
     * Today's date parsed from formatted strings; month runs 1 to 12 here, hence month - 1 when
     * setting startDate.
     */
    int year;
    int month;
    int day;
    /**
     * Sent as the string "0" or "1"; edit-mode loading and the switch listener keep it in step
     * with the switch.
     */
    private String isEx = "0";
    /**
     * Request code passed to the gallery and matched again in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    Calendar selectedDate = Calendar.getInstance();//系统当前时间
    /**
     * Pickers only offer days from startDate (today) through endDate.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    //图片处理
    private List<LocalMedia> selectList = new ArrayList<>();
    ImgAdapter adapter;
    /**
     * Tiles for the grid, in order: this screen's uploads first, then images already stored on the
     * device, then one type 0 add tile kept last. Type 1 tiles hold a server path.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    List<ImgBean> tempUploadPath = new ArrayList<>();
    /**
     * False from the start of an upload until its result arrives, which blocks submit in the
     * meantime.
     */
    private boolean isUploadSuccess = true;
    // Number of uploaded entries at the front of imgBeans, in reverse selection order.
    private int uploadedCount = 0;
    /**
     * Project the device is saved under; initData takes it from the intent or, when that is absent
     * or empty, from PreManager.
     */
    String projectId = "";
    /**
     * Builds the form state once. It resolves the project and sets the picker range. It then
     * either seeds all five Calendars to now for a new device or copies every field, date and
     * image path from the intent's DeviceInfo. In both modes imgBeans ends with a single add tile,
     * and the adapter is created last so it sees the filled list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        projectId = getIntent().getStringExtra("projectId");
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));//获取系统时间
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        //选择日期时间范围
        startDate.set(year, month - 1, day);
        // Calendar months are zero-based, so 11 is December.
        endDate.set(2050, 11, 30);

        nextCheckTime = Calendar.getInstance();
        inTime = Calendar.getInstance();
        checkUseTime = Calendar.getInstance();
        stopTime = Calendar.getInstance();
        outTime = Calendar.getInstance();
        // A DeviceInfo in the intent switches the screen to edit mode; its equipment id is later
        // sent with the save request.
        deviceInfoBean = (DeviceInfoBean.DeviceInfo) getIntent().getSerializableExtra("deviceInfoBean");
        if (deviceInfoBean == null) {
            tvTitle.setText("添加设备");
            nextCheckTime.setTime(TimeUtils.getNowTimeDate());
            inTime.setTime(TimeUtils.getNowTimeDate());
            checkUseTime.setTime(TimeUtils.getNowTimeDate());
            stopTime.setTime(TimeUtils.getNowTimeDate());
            outTime.setTime(TimeUtils.getNowTimeDate());
            // Only the add tile, so the saved images string stays empty unless photos are
            // uploaded.
            imgBeans.add(new ImgBean(0, "", 0, null));
        } else {
            tvTitle.setText("编辑设备");
            editDeviceName.setText(deviceInfoBean.getEqName());
            editDeviceCode.setText(deviceInfoBean.getEqNumber());
            editDeviceModel.setText(deviceInfoBean.getEqModel());

            // Stored date strings are parsed and shown as yyyy-MM-dd, dropping any time part.
            tvCheckTime.setText(TimeUtils.date2String(TimeUtils.string2Date(deviceInfoBean.getNextCheckTime()), "yyyy-MM-dd"));
            tvInstallTime.setText(TimeUtils.date2String(TimeUtils.string2Date(deviceInfoBean.getInTime()), "yyyy-MM-dd"));
            tvUseTime.setText(TimeUtils.date2String(TimeUtils.string2Date(deviceInfoBean.getCheckUseTime()), "yyyy-MM-dd"));
            tvEndTime.setText(TimeUtils.date2String(TimeUtils.string2Date(deviceInfoBean.getStopTime()), "yyyy-MM-dd"));
            tvTearDownTime.setText(TimeUtils.date2String(TimeUtils.string2Date(deviceInfoBean.getOutTime()), "yyyy-MM-dd"));


            // isEx and the note row are set by hand here because the switch listener is only
            // attached further down, so setChecked does not reach it.
            btn_is_es.setChecked(deviceInfoBean.getIsEx() == 1);
            if (deviceInfoBean.getIsEx() == 1) {
                isEx = "1";
                rl_error_desc.setVisibility(View.VISIBLE);
                edit_error.setText(deviceInfoBean.getExNote());
            }
            nextCheckTime.setTime(TimeUtils.string2Date(deviceInfoBean.getNextCheckTime()));
            inTime.setTime(TimeUtils.string2Date(deviceInfoBean.getInTime()));
            checkUseTime.setTime(TimeUtils.string2Date(deviceInfoBean.getCheckUseTime()));
            stopTime.setTime(TimeUtils.string2Date(deviceInfoBean.getStopTime()));
            outTime.setTime(TimeUtils.string2Date(deviceInfoBean.getOutTime()));
            // Stored dates count as already chosen, so an edit that leaves them unchanged still
            // passes validation.
            selectedNextCheckTime = true;
            selectedInTime = true;
            selectedOutTime = true;
            selectedCheckUseTime = true;
            selectedStopTime = true;
            // Stored images arrive as one comma-separated string; "a,b" becomes two type 1 tiles
            // with no local file, placed before the add tile.
            if (!StringUtils.isEmpty(deviceInfoBean.getImages())) {
                String[] ss = deviceInfoBean.getImages().split(",");
                for (int i = 0; i < ss.length; i++) {
                    imgBeans.add(new ImgBean(1, ss[i], 0, null));
                }
            }
            imgBeans.add(new ImgBean(0, "", 0, null));
        }
        // Turning the switch off hides the note row but keeps its text, which submit still sends.
        btn_is_es.setOnCheckedChangeListener((view, isChecked) -> {
            isEx = isChecked ? "1" : "0";
            rl_error_desc.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        //设置图片网格布局
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        //设置图片Adapter
        setPicAdapter();

    }

    DeviceInfoBean.DeviceInfo deviceInfoBean;

    /**
     * Wraps the live imgBeans list, so later changes only need notifyDataSetChanged rather than a
     * new adapter.
     */
    private void setPicAdapter() {
        //设置图片
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    /**
     * Handles a tile tap. The add tile opens a multi-select gallery of up to 9 images with the
     * current selection preselected; any other tile is deleted.
     */
    @Subscribe
    public void onEvent(PicOptionEvent event) {
        if (event.getBean().getType() == 0) {
            //选择要上传的图片
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .previewEggs(true)
                    .selectionMode(2)// 多选
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .selectionMedia(selectList)//缓存图片信息
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);
        } else {
            // Tiles below uploadedCount are this screen's uploads, mirrored against selectList;
            // stored images have no selectList entry.
            if (event.getPosition() < uploadedCount) {
                // Upload tiles are stored in reverse, so tile p maps to selectList index
                // uploadedCount - 1 - p. With 3 uploads, tapping tile 0 removes selectList[2], and
                // the remaining tiles stay mirrored.
                selectList.remove(uploadedCount - 1 - event.getPosition());
                uploadedCount--;
            }
            // Stored-image tiles at or past uploadedCount are only dropped from the list, so they
            // disappear from the saved images string.
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns early when the gallery gives no data. Otherwise the returned list becomes the whole
     * selection and is uploaded, with the spinner shown until uploadImage runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case EXPERIENCE_IMAGE:
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                avi.setVisibility(View.VISIBLE);
                uploadImg(selectList);

                break;
        }
    }

    /**
     * Builds one multipart part per picked image from its compressed file, which the gallery's
     * compress option produces. It then starts the upload with the app version, the user id and
     * "0".
     */
    private void uploadImg(List<LocalMedia> list) {
        isUploadSuccess = false;
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getCompressPath());
            // The key carries the part name, a closing quote and a filename attribute, e.g.
            // file0"; filename="a.jpg; the index keeps keys unique even when file names repeat.
            params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "", "0", params);
    }

    /**
     * Handles the upload result. On success, this screen's earlier uploads are replaced by the
     * returned server paths; any failure only shows a toast and leaves the tiles as they were. In
     * every case the upload flag is cleared and the spinner hidden, so submit is unblocked.
     */
    public void uploadImage(boolean success, UploadImgBean bean, NetError error) {
        if (success) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                // Drops this screen's previous upload tiles, because the new result covers the
                // whole selection.
                imgBeans.subList(0, uploadedCount).clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Each path is inserted at index 0, which reverses the order, and path i is
                    // paired with selectList[i] by index. For example, [s1, add] with paths a, b,
                    // c becomes [c, b, a, s1, add], and uploadedCount becomes 3.
                    imgBeans.add(0, new ImgBean(1, bean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                uploadedCount = bean.getData().size();
                adapter.notifyDataSetChanged();
            } else
                showToast(bean.getMessage(), 2);
        } else
            showToast(error.getErrorMessage(), 2);
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);

    }

    @Override
    public CreateDevicePresent newP() {
        return new CreateDevicePresent();
    }


    @OnClick({R.id.iv_title_back, R.id.rl_check_time, R.id.rl_install_time, R.id.rl_tear_down_time, R.id.rl_end_time, R.id.rl_use_time, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_config:
                // Checks run in order and stop at the first failure: empty text fields show an
                // inline error, while a missing date or an upload still running shows a toast.
                if (StringUtils.isEmpty(editDeviceName.getText().toString())) {
                    editDeviceName.setError("请输入设备名称");
                    return;
                }
                if (StringUtils.isEmpty(editDeviceCode.getText().toString())) {
                    editDeviceCode.setError("请输入设备编号");
                    return;
                }
                if (StringUtils.isEmpty(editDeviceModel.getText().toString())) {
                    editDeviceModel.setError("请输入设备型号");
                    return;
                }
                if (!selectedNextCheckTime) {//选择时间
                    showToast("请选择下次检验时间", 1);
                    return;
                }
                if (!selectedInTime) {
                    showToast("请选择进场安装时间", 1);
                    return;
                }
                if (!selectedCheckUseTime) {
                    showToast("请选择验收投入使用时间", 1);
                    return;
                }
                if (!selectedStopTime) {
                    showToast("请选择停用时间", 1);
                    return;
                }
                if (!selectedOutTime) {
                    showToast("拆除退场时间", 1);
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                // Repeat-tap check, reached only after every field has passed validation.
                if (DoubleClickUtil.isDoubleClick(3000)) {
                    return;
                }
                // Only non-add tiles are collected, in grid order: uploads first, then stored
                // images.
                List<String> imgsPath = new ArrayList<>();
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) {
                        imgsPath.add(imgBeans.get(i).getPath());
                    }
                }
                // The add tile is left out: two uploads give "u1,u2", none gives "".
                images = Joiner.on(",").join(imgsPath);
                // Both branches send the same fields, except that edit passes the stored equipment
                // id and a new device passes an empty id. Dates are sent as yyyy-MM-dd 00:00:00,
                // so any time of day from parsing or from now is dropped.
                if (deviceInfoBean != null) {
                    getP().addEqui(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId,
                            editDeviceName.getText().toString(),
                            editDeviceCode.getText().toString(),
                            editDeviceModel.getText().toString(),
                            TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(inTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(checkUseTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(stopTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(outTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            isEx, images, deviceInfoBean.getEquipmentId() + "", edit_error.getText().toString());
                } else {
                    getP().addEqui(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId,
                            editDeviceName.getText().toString(),
                            editDeviceCode.getText().toString(),
                            editDeviceModel.getText().toString(),
                            TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(inTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(checkUseTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(stopTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            TimeUtils.date2String(outTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                            isEx, images, "", edit_error.getText().toString());
                }
                break;
            case R.id.rl_check_time:
                // getCurrentFocus can be null when no view has focus, which makes this line throw;
                // the catch lets the picker open anyway. Flag 2 is HIDE_NOT_ALWAYS.
                try {//closeKeyboard
                    InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethod.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2); //隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows year, month and day columns only, limited to startDate..endDate and opened
                // on the current value; confirming marks the date as chosen and rewrites its
                // label.
                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedNextCheckTime = true;
                    nextCheckTime.setTime(date);
                    tvCheckTime.setText(TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(nextCheckTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();

                pvTime.show();
                break;
            // Same picker, writing inTime and the install label.
            case R.id.rl_install_time:
                try {//closeKeyboard
                    InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethod.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2); //隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedInTime = true;
                    inTime.setTime(date);
                    tvInstallTime.setText(TimeUtils.date2String(inTime.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(inTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();

                pvTime.show();
                break;
            // The tear-down row edits outTime and tvTearDownTime.
            case R.id.rl_tear_down_time:
                try {//closeKeyboard
                    InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethod.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2); //隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedOutTime = true;
                    outTime.setTime(date);
                    tvTearDownTime.setText(TimeUtils.date2String(outTime.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(outTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();

                pvTime.show();
                break;
            // The end row edits stopTime and tvEndTime.
            case R.id.rl_end_time:
                try {//closeKeyboard
                    InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethod.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2); //隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedStopTime = true;
                    stopTime.setTime(date);
                    tvEndTime.setText(TimeUtils.date2String(stopTime.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(stopTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();

                pvTime.show();
                break;
            // The use row edits checkUseTime and tvUseTime.
            case R.id.rl_use_time:
                try {//closeKeyboard
                    InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethod.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2); //隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }

                pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                    selectedCheckUseTime = true;
                    checkUseTime.setTime(date);
                    tvUseTime.setText(TimeUtils.date2String(checkUseTime.getTime(), "yyyy-MM-dd"));
                })
                        .setRangDate(startDate, endDate)
                        .setDate(checkUseTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();

                pvTime.show();
                break;
        }
    }

    /**
     * Handles the save result. Only a success response closes the screen; a refused request or a
     * network error shows its message and keeps the form filled so the user can retry.
     */
    public void addEqui(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("添加成功", 0);
                finish();
            } else
                showToast(baseModel.getMessage(), 2);
        } else
            showToast(error.getErrorMessage(), 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_device;
    }



}
