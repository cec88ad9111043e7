/*
 * A screen for submitting a temporary-loan request. The user enters an amount and a reason, picks
 * approvers and optional copy recipients, and attaches images. Images come from PictureSelector
 * and are uploaded at once through LoanPresent; the upload result rebuilds the image grid from the
 * returned paths. Submit checks the inputs, joins the image paths and the chosen user ids with
 * commas, and calls saveLoan on the presenter, which reports back through saveLoan here. Member
 * picks arrive as EventBus events, so the activity registers in onCreate and unregisters in
 * onDestroy. userType, set by the user list tapped last, decides which list an incoming member
 * joins.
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
import com.xx.tools.present.project.LoanPresent;
import com.xx.tools.ui.work.adapter.ImgAdapter;
import com.xx.tools.ui.work.adapter.LeaveApprovalUserAdapter;
import com.xx.tools.ui.work.adapter.LeaveCopyUserAdapter;
import com.xx.tools.util.DoubleClickUtil;
import com.xx.tools.util.StringUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoanApprovalActivity extends XActivity<LoanPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_loan_money)
    TextInputEditText editLoanMoney;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;
    @BindView(R.id.recycler_apply)
    RecyclerView recyclerApply;
    @BindView(R.id.recycler_copy)
    RecyclerView recyclerCopy;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;

    /**
     * Comma-joined user ids, rebuilt on each submit and passed to the presenter.
     */
    private String applyUserIds = "",copyUserId = "";
    LeaveApprovalUserAdapter approvalUserAdapter;
    LeaveCopyUserAdapter copyUserAdapter;
    /**
     * Each list starts with one placeholder that has an empty user id and acts as the add item.
     * Picks are inserted at index 0, so the placeholder stays last.
     */
    List<TempUserBean> applyUsers = new ArrayList<>();
    List<TempUserBean> copyUsers = new ArrayList<>();
    /**
     * type comes from the intent and is passed on to ProjectMemberActivity. userType is 0 after a
     * tap on the approver list and 1 after a tap on the copy list.
     */
    private int type, userType;

    ImgAdapter adapter;
    /**
     * selectList holds the images from the last successful upload and is handed back to the picker
     * as its preselection. pendingList holds the set just picked and is copied into selectList
     * only when the upload succeeds.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> pendingList = new ArrayList<>();
    /**
     * Backs the image grid. An entry of type 0 is the add tile, and an entry of type 1 carries an
     * uploaded path plus its local file.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    public static final int EXPERIENCE_IMAGE = 5;
    private String leImages;
    /**
     * False while an upload is in flight. Submit is refused until any upload result, success or
     * failure, sets it back to true.
     */
    private boolean isUploadSuccess = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("暂借款");
        // Approver and copy avatars are laid out six per row.
        recyclerApply.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerCopy.setLayoutManager(new GridLayoutManager(context, 6));
        type = getIntent().getIntExtra("type", 0);
        setData();

        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // The grid starts with only the add tile.
        imgBeans.add(new ImgBean(0, "", 0, null));
        setPicAdapter();
    }

    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(PicOptionEvent event) {
        // A type 0 bean is the add tile and opens the picker. Any other bean removes the image at
        // the event's position.
        if (event.getBean().getType() == 0) {
            // Allows up to nine images with multiple selection, camera capture and compression;
            // uploadImg later sends the compressed path. selectList is preselected and the grid is
            // rebuilt from the upload response, so the result stands for the full image set rather
            // than an addition to it.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .previewEggs(true)
                    .selectionMode(2)
                    .isCamera(true)
                    .compress(true)
                    .isGif(false)
                    .selectionMedia(selectList)
                    .openClickSound(false)
                    .forResult(EXPERIENCE_IMAGE);

        } else {
            // The same index is removed from both lists, which keeps selectList in step with the
            // uploaded entries at the front of imgBeans.
            selectList.remove(event.getPosition());
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (data != null && requestCode == EXPERIENCE_IMAGE) {
            pendingList = PictureSelector.obtainMultipleResult(data);
            // The loading indicator stays up until the upload callback hides it.
            avi.setVisibility(View.VISIBLE);
            uploadImg(pendingList);
        }
    }

    private void uploadImg(List<LocalMedia> lists) {
        isUploadSuccess = false;
        Map<String, RequestBody> params = new HashMap<>();
        // Each image becomes one multipart part. The key carries the file name inside the part
        // name: for i = 0 and a file named a.jpg, the key is file0"; filename="a.jpg.
        for (int i = 0; i < lists.size(); i++) {
            File file = new File(lists.get(i).getCompressPath());
            params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "", "0", params);
    }

    /**
     * Receives the upload outcome from the presenter. isSuccess false means the request itself
     * failed and error holds the message. Otherwise the server's own success flag decides.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean uploadImgBean, NetError error) {
        int i;
        if (isSuccess) {
            if (uploadImgBean.isSuccess()) {
                showToast("上传成功", 0);
                // The list is rebuilt from the returned paths. The add tile goes in first, then
                // each path is inserted before it. The tile ends up last, and the paths show in
                // response order.
                selectList = pendingList;
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (i = 0; i < uploadImgBean.getData().size(); i++) {

                    // Returned path i is paired with local file i of selectList, so the response
                    // is expected in the order the images were sent.
                    imgBeans.add(imgBeans.size() - 1, new ImgBean(1, uploadImgBean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(uploadImgBean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Reached on every outcome, so a failed upload does not leave submit blocked. On failure
        // the previous grid entries stay as they were.
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }

    @Override
    public LoanPresent newP() {
        return new LoanPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // The checks run in this order: amount, reason, approver, upload finished, then
                // the repeat-tap check. The first one to fail returns before anything is sent.
                if (StringUtils.isEmpty(editLoanMoney.getText().toString())) {
                    editLoanMoney.setError("请输入借款金额");
                    return;
                }

                if (StringUtils.isEmpty(editDesc.getText().toString())) {
                    editDesc.setError("请输入借款事由");
                    return;
                }

                // Picks are inserted ahead of the placeholder, so an empty id at index 0 means
                // only the placeholder is left and no approver has been chosen.
                if (StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    showToast("请选择审批人", 1);
                    return;
                }

                if(!isUploadSuccess){
                    showToast("请等待图片上传完成", 1);
                    return;
                }

                // When DoubleClickUtil.isDoubleClick(3000) reports a repeat, the click stops here
                // and no second request is sent.
                if (DoubleClickUtil.isDoubleClick(3000)) {
                    return;
                }

                List<String> images = new ArrayList<>();
                // The paths of all entries in imgBeans, except the add tile, are joined with
                // commas.
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) {
                        images.add(imgBeans.get(i).getPath());
                    }
                }
                // For example, paths p1 and p2 give "p1,p2". With only the add tile left, the
                // result is an empty string.
                leImages = Joiner.on(",").join(images);

                List<String> appId = new ArrayList<>();
                // The placeholder is skipped by its empty id. For example, [u7, u3, placeholder]
                // gives "u7,u3".
                if(!StringUtils.isEmpty(applyUsers.get(0).getUserId())){
                    for (int i = 0; i < applyUsers.size(); i++) {
                        if (!StringUtils.isEmpty(applyUsers.get(i).getUserId())) {
                            appId.add(applyUsers.get(i).getUserId());
                        }
                    }
                    applyUserIds = Joiner.on(",").join(appId);
                }

                List<String> copyId = new ArrayList<>();
                // Copy recipients are optional. copyUserId is empty when none is
                // chosen.
                if(!StringUtils.isEmpty(copyUsers.get(0).getUserId())){
                    for (int i = 0; i < copyUsers.size(); i++) {
                        if (!StringUtils.isEmpty(copyUsers.get(i).getUserId())) {
                            copyId.add(copyUsers.get(i).getUserId());
                        }
                    }
                    copyUserId = Joiner.on(",").join(copyId);
                } else {
                    copyUserId = "";
                }

                // The amount and the reason are sent exactly as typed, together with the logged-in
                // user's id and the current project id. The server's answer comes back through
                // saveLoan(boolean, BaseModel, NetError).
                getP().saveLoan(Kits.Package.getVersionName(context),
                        PreManager.instance(context).getUserId(),
                        editLoanMoney.getText().toString(),
                        editDesc.getText().toString(),leImages,applyUserIds,
                        copyUserId, PreManager.instance(context).getCurrentProjectId());
                break;
        }
    }

    /**
     * Closes the screen only on server success. On a server or network failure the screen stays
     * open with the entries intact, so the user can submit again.
     */
    public void saveLoan(boolean isSuccess,BaseModel model,NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("提交成功，请耐心等待审核",0);
                finish();
            } else {
                showToast(model.getMessage(),2);
            }
        } else {
            showToast(error.getErrorMessage(),2);
        }
    }

    /**
     * Seeds each user list with its placeholder before the first adapter is built.
     */
    private void setData() {
        applyUsers.add(new TempUserBean("", "", ""));
        setApprvalUserAdapter();

        copyUsers.add(new TempUserBean("", "", ""));
        setCopyUserAdapter();
    }

    @Subscribe
    public void onEvnet(SelectedProjectMemberEvent event) {
        // The new member goes to index 0 of whichever list was tapped last. The adapter is then
        // rebuilt so the grid shows it.
        if (userType == 0) {
            applyUsers.add(0, new TempUserBean(event.getUserId(), event.getUserName(), event.getUserHead()));
            setApprvalUserAdapter();
        } else {
            copyUsers.add(0, new TempUserBean(event.getUserId(), event.getUserName(), event.getUserHead()));
            setCopyUserAdapter();
        }
    }

    private void setApprvalUserAdapter() {
        approvalUserAdapter = new LeaveApprovalUserAdapter(context, applyUsers);
        recyclerApply.setAdapter(approvalUserAdapter);
        approvalUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            userType = 0;
            // Tapping the placeholder opens the member picker with the current list attached.
            // Tapping a chosen user removes that user from the list.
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
        copyUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            userType = 1;
            if (StringUtils.isEmpty(copyUsers.get(position).getUserId())) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The copy list is passed under the same "applyUsers" key as the approver list.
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
        // Registering only when not already registered avoids the exception EventBus throws on a
        // double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_approval;
    }
}
