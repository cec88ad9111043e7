/*
 * Builds and submits an approval request made of a typed reason, optional photos, approvers and
 * copy recipients. initData seeds each of the three grids with a placeholder entry that acts as
 * the add tile. Tapping a tile opens the member picker or the gallery, and their answers come back
 * through EventBus events and onActivityResult. Picked photos are uploaded first, and their server
 * paths refill the image grid. The commit button then joins photo paths and user ids into
 * comma-separated strings for the presenter's saveOther, whose reply arrives in saveOther and
 * closes the screen on success.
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
import com.xx.tools.present.project.SaveOtherPresent;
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

/**
 * 新建其他审批
 */
public class OutherApprovalActivity extends XActivity<SaveOtherPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * Chosen approvers, most recently picked first, ending with one placeholder whose user id is
     * empty; that trailing entry is the add tile and is never removed, since taps on it open the
     * picker instead.
     */
    List<TempUserBean> applyUsers = new ArrayList<>();//审批人
    private String applyUserIds = "";
    /**
     * Same layout as applyUsers: picked copy recipients first, placeholder last.
     */
    List<TempUserBean> copyUsers = new ArrayList<>();//抄送人
    private String copyUserId = "";
    /**
     * Comma-joined server paths of the uploaded photos, rebuilt on each commit.
     */
    private String otherImages = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_outher_approval;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("其他申请");
        recyclerApply.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerCopy.setLayoutManager(new GridLayoutManager(context, 6));
        // Read from the launching intent (0 when absent) and only passed on to the member picker.
        type = getIntent().getIntExtra("type", 0);
        setData();
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // The type-0 placeholder is the add-photo tile; it stays last because uploaded photos are
        // inserted at index 0.
        imgBeans.add(new ImgBean(0, "", 0, null));
        setPicAdapter();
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

    ImgAdapter adapter;
    List<ImgBean> imgBeans = new ArrayList<>();

    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    /**
     * A type-0 bean is the add tile and opens the gallery with the current selection preselected;
     * any other bean is a photo to delete at the event's position.
     */
    @Subscribe
    public void onEvent(PicOptionEvent event) {
        if (event.getBean().getType() == 0) {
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
            // The image grid holds photos in reverse selection order, so grid position p maps to
            // selectList index size-1-p: with selection [a,b,c] the grid is [c,b,a,tile], and
            // tapping position 0 removes index 2, which is c.
            selectList.remove(selectList.size() - 1 - event.getPosition());
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == EXPERIENCE_IMAGE) {
                selectList.clear();
                // The gallery returns the whole new selection, so it replaces the old list instead
                // of adding to it.
                selectList = PictureSelector.obtainMultipleResult(data);
                avi.setVisibility(View.VISIBLE);
                uploadImg(selectList);
            }
        }
    }

    private List<LocalMedia> selectList = new ArrayList<>();
    public static final int EXPERIENCE_IMAGE = 5;

    /**
     * Cleared while an upload runs so commit can refuse to send a half-built photo list.
     */
    private boolean isUploadSuccess = true;// 是否上传完成

    private void uploadImg(List<LocalMedia> photos) {
        isUploadSuccess = false;
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < photos.size(); i++) {
            File file = new File(photos.get(i).getCompressPath());
            // The part key closes the name quote and adds a filename attribute, so each multipart
            // header carries the file's real name; the compressed copy is sent because
            // compress(true) was requested.
            params.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }

        getP().uploadImage(Kits.Package.getVersionName(context), "" + PreManager.instance(context).getUserId(), "0", params);
    }

    /**
     * Presenter callback for uploadImg. On success it rebuilds the grid from the server's paths,
     * keeping the local file beside each one for display.
     */
    public void uploadImage(boolean status, UploadImgBean uploadImgBean, NetError error) {
        if (status) {
            int i = 0;
            if (uploadImgBean.isSuccess()) {
                showToast("上传成功", 0);
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (i = 0; i < uploadImgBean.getData().size(); i++) {
                    // Each path is inserted at index 0, so returned paths [u0,u1,u2] end up as
                    // [u2,u1,u0,tile]; this pairs path i with selectList entry i and assumes the
                    // server returns paths in upload order and count.
                    imgBeans.add(0, new ImgBean(1, uploadImgBean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();

            } else {
                showToast(uploadImgBean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Reached on every outcome, so a failed upload never leaves commit blocked or the spinner
        // showing.
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }

    @Override
    public SaveOtherPresent newP() {
        return new SaveOtherPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                if (StringUtils.isEmpty(editDesc.getText().toString())) {
                    editDesc.setError("请输入申请事由");
                    return;
                }
                // Picked approvers sit before the placeholder, so an empty id at index 0 means
                // only the placeholder is present.
                if (StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    showToast("请选择审批人", 1);
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                // Commits within 3000 ms of the previous one are ignored to avoid duplicate
                // requests.
                if (DoubleClickUtil.isDoubleClick(3000))
                    return;
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) {
                        imgList.add(imgBeans.get(i).getPath());
                    }
                }
                otherImages = Joiner.on(",").join(imgList);
                List<String> userId = new ArrayList<>();
                if (!StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    // Stopping at size-1 skips the trailing placeholder; picking A then B gives
                    // [B, A, tile] and sends "B,A".
                    for (int i = 0; i < applyUsers.size() - 1; i++) {
                        userId.add(applyUsers.get(i).getUserId());
                    }
                    applyUserIds = Joiner.on(",").join(userId);
                }

                // The copy list is optional. When only the placeholder is present, copyUserId
                // is sent empty.
                List<String> userId1 = new ArrayList<>();
                copyUserId = "";
                if (!StringUtils.isEmpty(copyUsers.get(0).getUserId())) {
                    for (int i = 0; i < copyUsers.size() - 1; i++) {
                        userId1.add(copyUsers.get(i).getUserId());
                    }
                    copyUserId = Joiner.on(",").join(userId1);
                }

                // Sends the reason, photo paths, approver ids and copy ids together with the app
                // version, the stored user id and the current project id.
                getP().saveOther(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), editDesc.getText().toString(), otherImages, applyUserIds, copyUserId, PreManager.instance(context).getCurrentProjectId());
                break;
        }
    }

    /**
     * Presenter callback for saveOther; the screen closes only when the server reports success.
     */
    public void saveOther(boolean status, BaseModel baseModel, NetError error) {
        if (status) {
            if (baseModel.isSuccess()) {
                showToast("提交成功，请耐心等待审核", 0);
                finish();
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    private void setData() {
        applyUsers.add(new TempUserBean("", "", ""));
        setApprvalUserAdapter();

        copyUsers.add(new TempUserBean("", "", ""));
        setCopyUserAdapter();
    }

    /**
     * The picker's answer carries no list marker, so userType, set by whichever grid was tapped
     * last, decides where the member goes; the adapter is rebuilt rather than notified.
     */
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
        approvalUserAdapter = new LeaveApprovalUserAdapter(context, applyUsers);
        recyclerApply.setAdapter(approvalUserAdapter);
        // Tapping the placeholder opens the picker with the current list; tapping a picked
        // approver removes them at once.
        approvalUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            userType = 0;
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
                // The copy list goes under the same "applyUsers" key the approver grid uses.
                bundle.putSerializable("applyUsers", (Serializable) copyUsers);
                readyGo(ProjectMemberActivity.class, bundle);
            } else {
                copyUsers.remove(position);
                copyUserAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 0 when the approver grid opened the picker, 1 when the copy grid did.
     */
    private int userType;
    LeaveApprovalUserAdapter approvalUserAdapter;
    LeaveCopyUserAdapter copyUserAdapter;
    private int type;
}
