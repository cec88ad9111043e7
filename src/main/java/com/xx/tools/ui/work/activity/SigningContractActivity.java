/*
 * Drives a contract-signing form: the user fills in text fields, picks a sign date, picks
 * approvers, copy recipients and our side's principal from a member screen, and attaches images
 * that are uploaded before the final submit. Image picking returns through onActivityResult, which
 * uploads the whole selection; uploadImage then rebuilds imgBeans from the server paths. Member
 * choices come back as an EventBus event, and the shared userType field decides which list or
 * field the event fills. Submit checks the required fields, refuses while an upload is in flight,
 * and joins the chosen ids and image paths into comma-separated strings for saveContract.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.common.base.Joiner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.xx.tools.present.project.ContractPresent;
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

public class SigningContractActivity extends XActivity<ContractPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_sign_name)
    TextInputEditText editSignName;
    @BindView(R.id.edit_contract_code)
    TextInputEditText editContractCode;
    @BindView(R.id.edit_loan_money)
    TextInputEditText editLoanMoney;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.edit_our_side_name)
    TextInputEditText editOurSideName;
    @BindView(R.id.tv_our_principal)
    TextView tvOurPrincipal;
    @BindView(R.id.edit_other_side)
    TextInputEditText editOtherSide;
    @BindView(R.id.edit_other_side_principal)
    TextInputEditText editOtherSidePrincipal;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;
    @BindView(R.id.recycler_apply)
    RecyclerView recyclerApply;
    @BindView(R.id.recycler_copy)
    RecyclerView recyclerCopy;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    /**
     * Starts as the current time; the picker callback overwrites it, and submit always sends it,
     * so an untouched form sends today.
     */
    private Calendar signDate;//签订日期
    private boolean selectSignDate = false;//是否修改签订日期
    private int type;//表单类型

    private String weUserId="";//我方负责人用户id
    private String applyUserIds="";//审批人id
    private String copyUserId="";//抄送人id
    /**
     * Must be set before ProjectMemberActivity is opened, because onEvnet reads it when the
     * selection event arrives to decide where the chosen member goes.
     */
    private int userType;//0审批人 1抄送人 2我方负责人

    int year,month,day;
    /**
     * Set to today in initData, so the date picker cannot go back before the day the form was
     * opened.
     */
    Calendar startDate = Calendar.getInstance();//控件可选的起始日期

    Calendar endDate = Calendar.getInstance();//控件可选的结束日期
    TimePickerView pvTime;

    /**
     * Each list ends with a placeholder TempUserBean with an empty id, drawn as the add tile;
     * chosen users are inserted in front of it.
     */
    List<TempUserBean> applyUsers = new ArrayList<>();
    List<TempUserBean> copyUsers  = new ArrayList<>();

    LeaveApprovalUserAdapter approvalUserAdapter;
    LeaveCopyUserAdapter copyUserAdapter;

    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * The picker gets this list as its preselection, so each new result holds every selected
     * image, not just the ones added this time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    ImgAdapter adapter;
    /**
     * The last entry is always the type-0 add tile; uploaded images, type 1, sit before it.
     */
    List<ImgBean> imgBeans = new ArrayList<>();

    /**
     * False only while an upload request is pending; the commit button checks it.
     */
    private boolean isUploadSuccess = true;// 图片是否上传成功
    private String leImages;
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("合同签订");

        // MM is 1-based while Calendar months are 0-based, hence month-1 below; "03" becomes 2,
        // which is March.
        year  = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        day   = Integer.parseInt(TimeUtils.getNowTimeString("dd"));

        startDate.set(year,month-1,day);
        endDate.set(2050, Calendar.DECEMBER, 30);
        signDate = Calendar.getInstance();
        signDate.setTime(TimeUtils.getNowTimeDate());

        // Defaults to 0 when the launching intent has no extra; it is only forwarded to
        // ProjectMemberActivity.
        type = getIntent().getIntExtra("type",0);
        recyclerApply.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerCopy.setLayoutManager(new GridLayoutManager(context, 6));
        setData();

        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // Seeds the add tile so the image grid shows something to tap before any upload.
        imgBeans.add(new ImgBean(0, "", 0, null));
        setPicAdapter();
    }

    /**
     * Builds a fresh adapter over imgBeans; later changes mutate imgBeans in place and only
     * notify.
     */
    private void setPicAdapter(){
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    /**
     * 图片添加和删除的点击事件
     */
    @Subscribe
    public void onEvent(PicOptionEvent event){
        // Type 0 is the add tile and type 1 an uploaded image, as set in initData and uploadImage.
        if (event.getBean().getType()==0){//添加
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
        }else {
            // selectList is also the next preselection, so removing here drops the image from the
            // picker too.
            // imgBeans holds the images in reverse order of selectList, with the add tile last.
            selectList.remove(imgBeans.size() - 2 - event.getPosition());

            // Worked case: with three images imgBeans is [c, b, a, add]; tapping position 0
            // removes selectList index 4-2-0=2, which is c.
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is left without a result, does nothing and keeps the
        // current images.
        if (data != null && requestCode == EXPERIENCE_IMAGE) {
            selectList.clear();
            selectList = PictureSelector.obtainMultipleResult(data);
            avi.setVisibility(View.VISIBLE);
            uploadImg(selectList);            //调用图片上传接口
        }
    }

    /**
     * Builds one multipart part per selected image from its compressed path, which exists because
     * the picker was opened with compress(true).
     */
    private void uploadImg(List<LocalMedia> selectList){
        isUploadSuccess = false;
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getCompressPath());
            // The key closes the part name's quote and appends a filename attribute, so a part
            // built from it carries the file's name; the index keeps keys unique when two files
            // share a name.
            params.put("file" + i + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file
                    ));
        }
        getP().uploadImage(Kits.Package.getVersionName(context)
                , PreManager.instance(context).getUserId()+""
                , "0", params);
    }

    /**
     * 图片上传结果
     */
    public void uploadImage(boolean isSuccess, UploadImgBean uploadImgBean, NetError error) {
        // On success imgBeans is rebuilt from scratch, since the response covers the full
        // selection.
        if (isSuccess){
            if (uploadImgBean.isSuccess()){//图片上传成功
                showToast("上传成功", 0);
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (int i = 0; i < uploadImgBean.getData().size(); i++) {
                    // Inserting each entry at index 0 reverses the order, and the add tile stays
                    // last; the i-th returned path is paired with the i-th selected file for the
                    // preview.
                    imgBeans.add(0, new ImgBean(1, uploadImgBean.getData().get(i), 0
                            , new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            }else {
                showToast(uploadImgBean.getMessage(), 2);
            }
        }else {
            showToast(error.getErrorMessage(), 2);
        }
        // Cleared on every outcome, so a failed upload does not block submit, and the spinner
        // hides either way.
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);

    }

    @Override
    public ContractPresent newP() {
        return new ContractPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_contract;
    }

    @OnClick({R.id.iv_title_back, R.id.rl_sign_time, R.id.rl_our_principal,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_sign_time:
                // Built on each tap and opened at the current signDate, limited to the
                // startDate..endDate range and showing only year, month and day.
                pvTime = new TimePickerBuilder(context, (date, v) -> {
                    selectSignDate = true;
                    signDate.setTime(date);
                    tvSignTime.setText(TimeUtils.date2String(signDate.getTime(),"yyyy-MM-dd"));
                })
                        .setRangDate(startDate,endDate)
                        .setDate(signDate)
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setLabel("年","月","日","","","")
                        .build();
                pvTime.show();
                break;

            // Opened without a bundle, unlike the approver and copy pickers.
            case R.id.rl_our_principal://选择我方负责人
                userType = 2;
                readyGo(ProjectMemberActivity.class);
                break;
            case R.id.btn_commit:
                if (StringUtils.isEmpty(editSignName.getText().toString())){
                    editSignName.setError("请填写合同名称");
                    return;
                }
                if (StringUtils.isEmpty(editOtherSide.getText().toString())){
                    editOtherSide.setError("请填写对方单位名称");
                    return;
                }
                if (StringUtils.isEmpty(editOtherSidePrincipal.getText().toString())){
                    editOtherSidePrincipal.setError("请填写对方负责人");
                    return;
                }
                // With no approver chosen the placeholder sits at index 0, so its empty id means
                // the list holds nothing else.
                if (StringUtils.isEmpty(applyUsers.get(0).getUserId())){
                    showToast("请选择审批人",1);
                    return;
                }
                if (!isUploadSuccess){//判断图片是否上传成功
                    showToast("请等待图片上传完成",1);
                    return;
                }
                // Checked only after every validation passes, so a rejected attempt is not counted
                // as a click.
                if (DoubleClickUtil.isDoubleClick(3000L)){
                    return;
                }
                List<String> imgPath = new ArrayList<>();
                // size()-1 skips the trailing add tile; with no images the joined string is empty.
                for(int i = 0; i< imgBeans.size() - 1; i++){
                    imgPath.add(imgBeans.get(i).getPath());
                }
                leImages = Joiner.on(",").join(imgPath);
                List<String> applyUser = new ArrayList<>();
                if(!StringUtils.isEmpty(applyUsers.get(0).getUserId())){
                    // Again stops before the trailing placeholder, keeping the order in which
                    // users appear in the grid.
                    for(int i = 0; i< applyUsers.size() - 1; i++){
                        applyUser.add(applyUsers.get(i).getUserId());
                    }
                    applyUserIds = Joiner.on(",").join(applyUser);
                }

                List<String> copy = new ArrayList<>();
                // With no copy recipients, copyUserId becomes an empty string.
                if(!StringUtils.isEmpty(copyUsers.get(0).getUserId())){
                    for(int i = 0; i< copyUsers.size() - 1; i++){
                        copy.add(copyUsers.get(i).getUserId());
                    }
                }
                copyUserId = Joiner.on(",").join(copy);

                // The date is sent as yyyy-MM-dd followed by midnight time; weUserId stays an
                // empty string if no principal was picked.
                getP().saveContract(

                        Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        editSignName.getText().toString(),
                        editContractCode.getText().toString(),
                        editLoanMoney.getText().toString(),
                        TimeUtils.date2String(signDate.getTime(),"yyyy-MM-dd")+" 00:00:00",
                        editOurSideName.getText().toString(),
                        weUserId,
                        editOtherSide.getText().toString(),
                        editOtherSidePrincipal.getText().toString(),
                        editDesc.getText().toString(),
                        leImages,
                        applyUserIds,
                        copyUserId,
                        PreManager.instance(context).getCurrentProjectId()
                );


                break;

        }
    }

    /**
     * 合同提交结果
     */
    public void saveContract(boolean isSuccess, BaseModel baseModel, NetError error){
        // Only a successful response closes the screen; every failure leaves the form as filled so
        // it can be resent.
        if (isSuccess){
            if (baseModel.isSuccess()){//提交成功
                showToast("提交成功，请耐心等待审核",0);
                finish();
            }else {
                showToast(baseModel.getMessage(),2);
            }
        }else {
            showToast(error.getErrorMessage(),2);
        }
    }

    /**
     * 审批人和抄送人的列表适配器加载
     */
    private void setData(){
        applyUsers.add(new TempUserBean("","",""));
        setApprvalUserAdapter();

        copyUsers.add(new TempUserBean("","",""));
        setCopyUserAdapter();
    }

    /**
     * 选择审批人、抄送人或我方负责人的返回值
     */

    @Subscribe
    public void onEvnet(SelectedProjectMemberEvent event){
        // The else branch covers userType 2, set by the principal row; it replaces weUserId rather
        // than adding to a list.
        if (userType==0){
            // Insertion at index 0 keeps the placeholder last, which the submit loops and the
            // index-0 checks depend on.
            applyUsers.add(0, new TempUserBean(event.getUserId(),event.getUserName(),event.getUserHead()));
            setApprvalUserAdapter();
        }else if (userType==1){
            copyUsers.add(0, new TempUserBean(event.getUserId(),event.getUserName(),event.getUserHead()));
            setCopyUserAdapter();
        }else {
            weUserId = event.getUserId();
            tvOurPrincipal.setText(event.getUserName());
        }

    }

    /**
     * 审批人
     */
    private void setApprvalUserAdapter(){
        // Rebuilt after each selection, and the click listener is attached to the new adapter each
        // time.
        approvalUserAdapter = new LeaveApprovalUserAdapter(context,applyUsers);
        recyclerApply.setAdapter(approvalUserAdapter);
        approvalUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            userType = 0;
            // An empty id identifies the placeholder, which opens the picker with the current
            // list; tapping a chosen user removes them.
            if (StringUtils.isEmpty(applyUsers.get(position).getUserId())){
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                bundle.putSerializable("applyUsers", (Serializable) applyUsers);
                readyGo(ProjectMemberActivity.class,bundle);
            }else {
                applyUsers.remove(position);
                approvalUserAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * 抄送人
     *
     */

    private void setCopyUserAdapter(){
        copyUserAdapter = new LeaveCopyUserAdapter(context,copyUsers);
        recyclerCopy.setAdapter(copyUserAdapter);
        copyUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            userType = 1;
            if (StringUtils.isEmpty(copyUsers.get(position).getUserId())){
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                // The copy list is passed under the same key as the approver list.
                bundle.putSerializable("applyUsers", (Serializable) copyUsers);
                readyGo(ProjectMemberActivity.class,bundle);
            }else {
                copyUsers.remove(position);
                copyUserAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second register call from throwing when the activity is already
        // subscribed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from sending events to a destroyed activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
