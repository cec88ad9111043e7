/*
 * Screen for adding an instrument or, when an InstrInfo arrives in the intent, editing one. The
 * user fills three text fields, three dates picked with a day-level picker, an exception switch
 * with a note, and an image grid, and everything is posted through CreateTestingPresent.addInstr.
 * Images go from the gallery picker in onActivityResult to uploadImg, and the presenter answers in
 * uploadImage, which rewrites the front of imgBeans with the returned URLs. Grid taps arrive as
 * PicOptionEvent on the default EventBus, which onCreate registers and onDestroy unregisters.
 * imgBeans, selectList and uploadedCount are shared by these steps and must stay in step.
 */
package com.xx.tools.ui.work.activity;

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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.InstrInfoBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.CreateTestingPresent;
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
 * 添加仪器部分
 */

public class CreateTestingActivity extends XActivity<CreateTestingPresent> {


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
    @BindView(R.id.tv_tear_down_time)
    TextView tvTearDownTime;
    @BindView(R.id.btn_is_es)
    SwitchButton btnIsEs;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.rl_error_desc)
    RelativeLayout rl_error_desc;
    @BindView(R.id.edit_error)
    TextInputEditText edit_error;
    /**
     * Today's date parts, read only in initData to set the pickers' lower bound.
     */
    int year;
    int month;
    int day;
    /**
     * Comma-joined image paths sent on submit, rebuilt each time the confirm button passes
     * validation.
     */
    private String images;

    /**
     * The three chosen dates; each picker opens on its own calendar, and submit formats it as
     * yyyy-MM-dd with a fixed 00:00:00 time.
     */
    private Calendar nextCheckTime;
    private Calendar inTime;
    private Calendar outTime;

    /**
     * Set once a date is confirmed; in add mode all start false, so the user must pick every date
     * even though the calendars already hold today.
     */
    private boolean selectedNextCheckTime = false;
    private boolean selectedInTime = false;
    private boolean selectedOutTime = false;
    /**
     * Exception flag sent as the string "0" or "1", kept in step with the switch.
     */
    private String isEx = "0";

    /**
     * Current gallery selection in pick order; it is handed back to the picker as preselected
     * media and paired by index with upload results.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    //选择图片的请求码
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * Grid entries: type 1 holds an image, and type 0 is the add cell kept at the end; onEvent
     * chooses between opening the gallery and deleting by this type.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    ImgAdapter adapter;
    /**
     * False only while an upload is in flight; submit is refused until uploadImage sets it back.
     */
    private boolean isUploadSuccess = true;
    // Number of uploaded entries at the front of imgBeans, in reverse selection order.
    private int uploadedCount = 0;
    /**
     * Non-null selects edit mode; projectId falls back to the stored current project when the
     * intent has none.
     */
    InstrInfoBean.InstrInfo instrInfo;
    String projectId;

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置最大日期和最下日期
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        // MM and dd parse as plain ints, so "03" gives 3; Calendar months count from 0, hence
        // month - 1.
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
        startDate.set(year, month - 1, day);
        // Month index 11 is December; the pickers allow dates from today up to this bound.
        endDate.set(2050, 11, 30);

        nextCheckTime = Calendar.getInstance();
        inTime = Calendar.getInstance();
        outTime = Calendar.getInstance();
        projectId = getIntent().getStringExtra("projectId");
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        instrInfo = (InstrInfoBean.InstrInfo) getIntent().getSerializableExtra("instrInfo");
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // Edit mode copies the instrument into the views and calendars and marks every date
        // chosen, so submit accepts them unchanged.
        if (instrInfo != null) {
            instrumentId = instrInfo.getInstrumentId() + "";
            tvTitle.setText("编辑仪器");
            editDeviceName.setText(instrInfo.getInsName());
            editDeviceCode.setText(instrInfo.getInsNumber());
            editDeviceModel.setText(instrInfo.getInsModel());
            tvCheckTime.setText(TimeUtils.date2String(TimeUtils.string2Date(instrInfo.getNextCheckTime()), "yyyy-MM-dd"));
            tvInstallTime.setText(TimeUtils.date2String(TimeUtils.string2Date(instrInfo.getInTime()), "yyyy-MM-dd"));
            tvTearDownTime.setText(TimeUtils.date2String(TimeUtils.string2Date(instrInfo.getOutTime()), "yyyy-MM-dd"));
            btnIsEs.setChecked(instrInfo.getIsEx() == 1);
            isEx = instrInfo.getIsEx() + "";
            if (instrInfo.getIsEx() == 1) {
                rl_error_desc.setVisibility(View.VISIBLE);
                edit_error.setText(instrInfo.getExNote());
            }
            nextCheckTime.setTime(TimeUtils.string2Date(instrInfo.getNextCheckTime()));
            inTime.setTime(TimeUtils.string2Date(instrInfo.getInTime()));
            outTime.setTime(TimeUtils.string2Date(instrInfo.getOutTime()));
            selectedNextCheckTime = true;
            selectedInTime = true;
            selectedOutTime = true;
            // The add cell goes in first and each stored URL is inserted at index 0, so the URLs
            // appear reversed ahead of it: "a,b,c" gives [c, b, a, add]. uploadedCount stays 0, so
            // later uploads never replace these entries.
            imgBeans.add(new ImgBean(0, "", 0, null));
            if (!StringUtils.isEmpty(instrInfo.getImages())) {
                String[] imageUrls = instrInfo.getImages().split(",");
                for (int i = 0; i < imageUrls.length; i++) {
                    imgBeans.add(0, new ImgBean(1, imageUrls[i], 0, null));
                }
            }
            setPicAdapter();
        } else {
            tvTitle.setText("添加仪器");
            nextCheckTime.setTime(TimeUtils.getNowTimeDate());
            inTime.setTime(TimeUtils.getNowTimeDate());
            outTime.setTime(TimeUtils.getNowTimeDate());
            imgBeans.add(new ImgBean(0, "", 0, null));
            setPicAdapter();
        }
        // Registered after the edit-mode setChecked, so pre-filling does not pass through it; that
        // is why isEx and the note row are set by hand above.
        btnIsEs.setOnCheckedChangeListener((view, isEnable) -> {
            isEx = isEnable ? "1" : "0";
            rl_error_desc.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        });
    }

    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    /**
     * Handles a tap on a grid cell: the add cell opens the multi-select gallery, and any other
     * cell is deleted.
     */
    @Subscribe
    public void onEvent(PicOptionEvent event) {
        if (event.getBean().getType() == 0) {
            // The current selection is passed back as preselected, so the result is the whole new
            // set, which uploadImage then swaps in for the previous uploads; compress(true)
            // supplies the compressed paths that uploadImg reads.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .previewEggs(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .isGif(false)
                    .selectionMedia(selectList)
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);
        } else {
            // Uploaded entries sit at the front in reverse pick order, so grid position p maps to
            // selection index uploadedCount - 1 - p; with 3 uploaded, position 0 removes selection
            // 2. Stored images beyond that range only leave the grid.
            if (event.getPosition() < uploadedCount) {
                selectList.remove(uploadedCount - 1 - event.getPosition());
                uploadedCount--;
            }
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for the image request replaces the selection with the picker's
        // result and uploads all of it, showing the loader until uploadImage answers.
        if (data != null)
            if (requestCode == EXPERIENCE_IMAGE) {
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                avi.setVisibility(View.VISIBLE);
                uploadImg(selectList);
            }
    }

    /**
     * Sends every selected image in one request, one part per compressed file; each key is "file"
     * plus the index followed by a filename clause, e.g. file0"; filename="x.jpg, so keys stay
     * distinct per index.
     */
    private void uploadImg(List<LocalMedia> list) {
        // Cleared before sending so that submit waits; uploadImage resets it on every outcome.
        isUploadSuccess = false;
        Map<String, RequestBody> imgs = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getCompressPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            imgs.put("file" + i + "\"; filename=\"" + file.getName(), requestBody);
        }
        getP().uploadImage(Kits.Package.getVersionName(context),
                "" + PreManager.instance(context).getUserId(), "0", imgs);
    }

    /**
     * On success the earlier uploads in the grid are replaced from the response, stored images
     * are kept, the add cell stays last, and the returned
     * URLs are inserted at index 0. Response entry i is paired with selection i, so both lists
     * must have the same order and length. The loader is hidden and the flag reset on every
     * outcome, so a failed upload never blocks submission.
     */
    public void uploadImage(boolean isSuc, UploadImgBean uploadImgModel, NetError error) {
        if (isSuc) {
            if (uploadImgModel.isSuccess()) {
                showToast("上传成功",0);
                // The response covers the whole reselected set, so the previous uploads are
                // dropped first. Each URL is then inserted at index 0, so a response [x, y] ends
                // up as [y, x, ...] ahead of the stored images.
                imgBeans.subList(0, uploadedCount).clear();
                for (int i = 0; i < uploadImgModel.getData().size(); i++) {
                    imgBeans.add(0, new ImgBean(1, uploadImgModel.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                uploadedCount = uploadImgModel.getData().size();
                adapter.notifyDataSetChanged();
            } else {
                showToast(uploadImgModel.getMessage(),2);
            }
        } else {
            showToast(error.getErrorMessage(),2);
        }
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }

    @Override
    public CreateTestingPresent newP() {
        return new CreateTestingPresent();
    }

    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    /**
     * 时间选择
     */
    TimePickerView pvTime;

    private String instrumentId = "";

    /**
     * Routes the back arrow, the three date rows and the confirm button.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_check_time,
            R.id.rl_install_time, R.id.rl_tear_down_time, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_check_time:
                // Hides the keyboard first; getCurrentFocus can return null when nothing has
                // focus, and the catch absorbs the resulting exception.
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new picker is built on each tap. It opens on the current calendar, is limited
                // to startDate..endDate and shows only year, month and day; confirming marks the
                // date as chosen and updates its label.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedNextCheckTime = true;
                    nextCheckTime.setTime(date);
                    tvCheckTime.setText(TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd"));
                }).setRangDate(startDate, endDate).setDate(nextCheckTime).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").build();
                pvTime.show();
                break;
            case R.id.rl_install_time:
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedInTime = true;
                    inTime.setTime(date);
                    tvInstallTime.setText(TimeUtils.date2String(inTime.getTime(), "yyyy-MM-dd"));
                }).setRangDate(startDate, endDate).setDate(inTime).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").build();
                pvTime.show();
                break;
            case R.id.rl_tear_down_time:
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedOutTime = true;
                    outTime.setTime(date);
                    tvTearDownTime.setText(TimeUtils.date2String(outTime.getTime(), "yyyy-MM-dd"));
                }).setRangDate(startDate, endDate).setDate(outTime).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").build();
                pvTime.show();
                break;
            // Checks run in order and stop at the first failure: the three text fields, the three
            // dates, a pending upload, then a repeat click inside the DoubleClickUtil window of
            // 3000.
            case R.id.btn_config:
                if (StringUtils.isEmpty(editDeviceName.getText().toString())) {
                    editDeviceName.setError("请输入仪器名称");
                    return;
                }
                if (StringUtils.isEmpty(editDeviceCode.getText().toString())) {
                    editDeviceCode.setError("请输入仪器编号");
                    return;
                }
                if (StringUtils.isEmpty(editDeviceModel.getText().toString())) {
                    editDeviceModel.setError("请输入仪器型号");
                    return;
                }
                if (!selectedNextCheckTime) {
                    showToast("请选择下次校验时间",1);
                    return;
                }
                if (!selectedInTime) {
                    showToast("请选择进场时间",1);
                    return;
                }
                if (!selectedOutTime) {
                    showToast("请选择退场时间",1);
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成",1);
                    return;
                }
                if (DoubleClickUtil.isDoubleClick(3000)) {
                    return;
                }
                // Only image entries (type not 0) are joined, in grid order, so [y, x, c, add]
                // sends "y,x,c"; with no images the string is empty.
                List<String> str = new ArrayList<>();
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) {
                        str.add(imgBeans.get(i).getPath());
                    }
                }
                images = Joiner.on(",").join(str);
                // instrumentId is empty when adding and holds the instrument's id when editing.
                // The note is sent even when the switch is off, and each date keeps only its day,
                // with the time fixed at 00:00:00.
                getP().addInstr(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        projectId, instrumentId,
                        editDeviceName.getText().toString(), editDeviceCode.getText().toString(),
                        editDeviceModel.getText().toString(), TimeUtils.date2String(nextCheckTime.getTime(), "yyyy-MM-dd") + " 00:00:00", TimeUtils.date2String(inTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                        TimeUtils.date2String(outTime.getTime(), "yyyy-MM-dd") + " 00:00:00", isEx, images, edit_error.getText().toString());
                break;
        }
    }

    /**
     * Presenter callback for submission: on success the screen closes; otherwise the server
     * message or network error is shown and the form stays open for another try.
     */
    public void addInstr(boolean isSuc, BaseModel baseModel, NetError error) {
        if (isSuc) {
            if (baseModel.isSuccess()) {
                showToast("成功",0);
                finish();
            } else {
                showToast(baseModel.getMessage(),2);
            }
        } else {
            showToast(error.getErrorMessage(),2);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen and releases the bus's
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_testing;
    }
}
