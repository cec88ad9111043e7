/*
 * Builds and submits a leave request. initData sets the date range, the leave types and one empty
 * placeholder in each of the approver, CC and image lists. Taps open pickers that fill leavelType
 * and the two dates, member choices arrive from ProjectMemberActivity as EventBus events, and
 * gallery images come back through onActivityResult and are uploaded at once. Submitting checks
 * the required fields, joins image URLs and user ids into comma-separated strings and passes them
 * to LeaveApprovalPresent.saveLeave, which answers through saveLeave. The placeholder in each user
 * list and in the image list must stay last, because selection, removal and id collection all rely
 * on that position.
 */
package com.xx.tools.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.event.SelectedProjectMemberEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.LeaveApprovalPresent;
import com.xx.tools.ui.work.adapter.ImgAdapter;
import com.xx.tools.ui.work.adapter.LeaveApprovalUserAdapter;
import com.xx.tools.ui.work.adapter.LeaveCopyUserAdapter;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;
import com.xx.tools.util.TimeUtils;

import java.io.File;
import java.io.Serializable;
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
 * 请假申请
 */

public class LeaveApprovalActivity extends XActivity<LeaveApprovalPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.edit_leave_day)
    TextInputEditText edit_leave_day;

    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;

    @BindView(R.id.recycler_apply)
    RecyclerView recyclerApply;

    @BindView(R.id.recycler_copy)
    RecyclerView recyclerCopy;

    LeaveApprovalUserAdapter approvalUserAdapter;

    LeaveCopyUserAdapter copyUserAdapter;

    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    ImgAdapter adapter;

    /**
     * Today's date as read from TimeUtils; month here is 1-based, unlike Calendar's.
     */
    int year;
    int month;
    int day;
    /**
     * Chosen start and end dates; they begin at today so the pickers open on it, and only the day
     * part is sent.
     */
    private Calendar leStartTime;
    private Calendar leEndTime;
    /**
     * Comma-separated URLs of the uploaded images, built at submit time.
     */
    private String leImages;

    /**
     * Set only when the user confirms a picker, so the default of today does not count as a
     * choice.
     */
    private boolean selectedLeStartTime = false;
    private boolean selectedLeEndTime = false;
    List<String> leavelTypes = new ArrayList<>();
    private String leavelType = "";
    /**
     * Which list the next SelectedProjectMemberEvent goes to: 0 for approvers, 1 for CC users, set
     * by the list tap that opened the member screen.
     */
    private int userType;
    /**
     * The type extra from the intent, forwarded to the member screen when choosing approvers.
     */
    private int type;

    private String applyUserIds = "";
    private String copyUserId = "";

    /**
     * Bounds for both date pickers: today up to the end set in initData, so past dates can't be
     * picked.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();

    TimePickerView pvTime;

    OptionsPickerView pvOptions;

    /**
     * Chosen users with one placeholder (empty userId) kept last; tapping the placeholder opens
     * the member screen, tapping a user removes it.
     */
    List<TempUserBean> applyUsers = new ArrayList<>();
    List<TempUserBean> copyUsers = new ArrayList<>();

    /**
     * Images last returned by the gallery picker; entry i matches the uploaded URL i in
     * uploadImage.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Image tiles for the adapter: type 0 is the add slot, and the getPath() values of all other
     * tiles become leImages.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("请假申请");
        type = getIntent().getIntExtra("type", 0);
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));

        // Subtracting 1 maps the 1-based MM value onto Calendar's month index, e.g. 03 gives 2.
        startDate.set(year, month - 1, day);
        // Calendar months are zero-based, so 11 is December.
        endDate.set(2050, 11, 30);

        leStartTime = Calendar.getInstance();
        leEndTime = Calendar.getInstance();
        leStartTime.setTime(TimeUtils.getNowTimeDate());
        leEndTime.setTime(TimeUtils.getNowTimeDate());

        recyclerApply.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerCopy.setLayoutManager(new GridLayoutManager(context, 6));
        setData();

        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // The add slot is the only tile at first, so the grid starts with a single button.
        imgBeans.add(new ImgBean(0, "", 0, null));
        setPicAdapter();
    }


    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(PicOptionEvent event) {
        // Type 0 is the add slot, which opens the gallery; a tap on any other tile removes it.
        if (event.getBean().getType() == 0) {
            // Passing selectList pre-selects earlier picks, so the result holds the whole set and
            // uploadImage replaces every tile, not just the new ones; at most 9 images.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .imageSpanCount(4)//每行显示个数
                    .previewImage(true)
                    .previewEggs(true)
                    .selectionMode(2)//多选 or 单选
                    .isCamera(true)//是否显示拍照按钮
                    .compress(true)//是否压缩
                    .isGif(false)//是否显示gif 默认不显示
                    .selectionMedia(selectList)//是否传入已选图片
                    .openClickSound(false)//是否开启点击声音
                    .forResult(EXPERIENCE_IMAGE);
        } else {
            // The same position is removed from both lists, which relies on tile i matching
            // selectList entry i.
            selectList.remove(event.getPosition());
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes and the current tiles stay.
        if (data != null) {
            switch (requestCode) {
                case EXPERIENCE_IMAGE:
                    selectList.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The loading indicator stays visible until uploadImage receives the
                    // presenter's answer.
                    avi.setVisibility(View.VISIBLE);
                    uploadImg(selectList);
                    break;
            }
        }
    }

    private boolean isUploadSuccess = true;

    private void uploadImg(List<LocalMedia> selectList) {
        // Stays false until the upload callback runs; submitting is refused while it is false.
        isUploadSuccess = false;
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getCompressPath());
            params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }

        // The presenter reports the outcome through uploadImage below.
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "",
                "0", params);
    }

    /**
     * Callback for the upload; whatever the outcome, it clears the pending flag and hides the
     * indicator, so a failed upload does not block submitting.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                showToast("上传成功", 0);
                // The list is rebuilt with the add slot first, and each URL is inserted just
                // before it, so the add slot ends up last. Data [a, b] gives [a, b, add]. Item i pairs
                // data(i) with the local file selectList(i).
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (int i = 0; i < result.getData().size(); i++) {
                    imgBeans.add(imgBeans.size() - 1, new ImgBean(1, result.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }

    @Override
    public LeaveApprovalPresent newP() {
        return new LeaveApprovalPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_approval;
    }

    @OnClick({R.id.iv_title_back, R.id.rl_leave_type, R.id.rl_start_time, R.id.rl_end_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_leave_type:
                // A new options picker is built on each tap; the chosen index options1 picks both
                // the shown label and the value sent as the leave type.
                pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                    tvLeaveType.setText(leavelTypes.get(options1));
                    leavelType = leavelTypes.get(options1);
                    pvOptions.dismiss();
                }).build();
                pvOptions.setPicker(leavelTypes);
                pvOptions.show();
                break;
            case R.id.rl_start_time:
                // Only the year, month and day columns are shown, limited to startDate through
                // endDate and opening on the current leStartTime.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedLeStartTime = true;
                    leStartTime.setTime(date);
                    tvStartTime.setText(TimeUtils.date2String(leStartTime.getTime(), "yyyy-MM-dd"));
                }).setRangDate(startDate, endDate).setDate(leStartTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.show();
                break;
            case R.id.rl_end_time:
                // Same setup as the start picker, but it writes into leEndTime and
                // selectedLeEndTime.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectedLeEndTime = true;
                    leEndTime.setTime(date);
                    tvEndTime.setText(TimeUtils.date2String(leEndTime.getTime(), "yyyy-MM-dd"));
                }).setRangDate(startDate, endDate).setDate(leEndTime)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.show();
                break;
            case R.id.btn_commit:
                // The checks run in this order and each one stops at the first missing value with
                // its own toast; CC users are optional.
                if (StringUtils.isEmpty(leavelType)) {
                    showToast("请选择请假类型", 1);
                    return;
                }
                if (!selectedLeStartTime) {
                    showToast("请选择开始时间", 1);
                    return;
                }
                if (!selectedLeEndTime) {
                    showToast("请选择结束时间", 1);
                    return;
                }
                if (StringUtils.isEmpty(edit_leave_day.getText().toString())) {
                    showToast("请填写请假天数", 1);
                    return;
                }
                if (StringUtils.isEmpty(editDesc.getText().toString())) {
                    showToast("请填写请假事由", 1);
                    return;
                }
                // Index 0 holds the placeholder only while no approver is chosen, because chosen
                // users are inserted before it.
                if (StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    showToast("请选择审批人", 1);
                    return;
                }
                // Blocks submitting while an upload is in progress, so leImages is not built from
                // old tiles.
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                // After all checks pass, a tap for which isDoubleClick(3000) reports true returns
                // before any request is sent.
                if (DoubleClickUtil.isDoubleClick(3000)) {
                    return;
                }
                List<String> imgStr = new ArrayList<>();
                // Skips the add slot; e.g. tiles [url1, url2, add] give "url1,url2".
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) {
                        imgStr.add(imgBeans.get(i).getPath());
                    }
                }
                leImages = Joiner.on(",").join(imgStr);
                //处理审批人id
                List<String> idsTemp = new ArrayList<>();
                if (!StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    // Stops before the last element, the placeholder: [u2, u1, placeholder] gives
                    // "u2id,u1id", newest choice first.
                    for (int i = 0; i < applyUsers.size() - 1; i++) {
                        idsTemp.add(applyUsers.get(i).getUserId());
                    }
                    applyUserIds = Joiner.on(",").join(idsTemp);
                }
                //处理抄送人id
                List<String> copyTemp = new ArrayList<>();
                // copyUserId is reset, so it is "" when no CC user was chosen.
                copyUserId = "";
                if (!StringUtils.isEmpty(copyUsers.get(0).getUserId())) {
                    for (int i = 0; i < copyUsers.size() - 1; i++) {
                        copyTemp.add(copyUsers.get(i).getUserId());
                    }
                    copyUserId = Joiner.on(",").join(copyTemp);
                }
                // Dates are sent as yyyy-MM-dd plus a fixed 00:00:00 time, and the project id
                // comes from PreManager, not from the intent.
                getP().saveLeave(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                        leavelType, TimeUtils.date2String(leStartTime.getTime(), "yyyy-MM-dd") + " 00:00:00",
                        TimeUtils.date2String(leEndTime.getTime(), "yyyy-MM-dd") + " 00:00:00", edit_leave_day.getText().toString(),
                        editDesc.getText().toString(), leImages, applyUserIds, copyUserId, PreManager.instance(context).getCurrentProjectId());
                break;
        }
    }

    /**
     * On success the screen closes; on any failure it stays open with the form filled in for
     * another try.
     */
    public void saveLeave(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (result.isSuccess()) {
                showToast("提交成功，请耐心等待审核", 0);
                finish();
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Fills the ten leave types for the picker and gives each user list its single placeholder
     * before the adapters are built.
     */
    private void setData() {
        leavelTypes.add("事假");
        leavelTypes.add("病假");
        leavelTypes.add("年假");
        leavelTypes.add("调休");
        leavelTypes.add("婚假");
        leavelTypes.add("产假");
        leavelTypes.add("陪产假");
        leavelTypes.add("路途假");
        leavelTypes.add("丧假");
        leavelTypes.add("探亲假");
        applyUsers.add(new TempUserBean("", "", ""));
        setApprvalUserAdapter();
        copyUsers.add(new TempUserBean("", "", ""));
        setCopyUserAdapter();
    }

    @Subscribe
    public void onEvnet(SelectedProjectMemberEvent event) {
        if (userType == 0) {
            applyUsers.add(0, new TempUserBean(event.getUserId(), event.getUserName(), event.getUserHead()));
            setApprvalUserAdapter();
        } else {
            copyUsers.add(0, new TempUserBean(event.getUserId(), event.getUserName(), event.getUserHead()));
            setCopyUserAdapter();
        }
    }

    private void setApprvalUserAdapter() {
        // A new adapter is built each time a user is added, while removal reuses the current one
        // with notifyDataSetChanged.
        approvalUserAdapter = new LeaveApprovalUserAdapter(context, applyUsers);
        recyclerApply.setAdapter(approvalUserAdapter);
        approvalUserAdapter.setOnItemClickListener((adapter1, view, position) -> {
            userType = 0;
            // An empty userId marks the placeholder, which opens the member screen with the
            // current list and the intent's type; a tap on any other entry removes that approver.
            if (StringUtils.isEmpty(applyUsers.get(position).getUserId())) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putSerializable("applyUsers", (Serializable) applyUsers);
                readyGo(ProjectMemberActivity.class, bundle);
            } else {
                applyUsers.remove(position);
                approvalUserAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setCopyUserAdapter() {
        copyUserAdapter = new LeaveCopyUserAdapter(context, copyUsers);
        recyclerCopy.setAdapter(copyUserAdapter);
        copyUserAdapter.setOnItemClickListener((adapter1, view, position) -> {
            userType = 1;
            if (StringUtils.isEmpty(copyUsers.get(position).getUserId())) {
                Bundle bundle = new Bundle();
                // CC selection always sends type 3, while approver selection forwards the intent's
                // type.
                bundle.putInt("type", 3);
                bundle.putSerializable("applyUsers", (Serializable) copyUsers);
                readyGo(ProjectMemberActivity.class, bundle);
            } else {
                copyUsers.remove(position);
                copyUserAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents a second registration; the subscribers are onEvent for
        // images and onEvnet for members.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops member and image events from reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
