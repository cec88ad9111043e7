/*
 * Collects a reimbursement claim (amount, category, description, receipt images, approvers and
 * copy recipients) and submits it through ReimPresent. Images come back from PictureSelector in
 * onActivityResult and are uploaded at once by uploadImg. The presenter answers in uploadImage,
 * which rebuilds imgBeans from the returned URLs, while isUploadSuccess blocks submission until
 * that answer arrives. Approvers and copy recipients are TempUserBean lists that end with a
 * placeholder whose empty user id is the add tile; tapping it opens ProjectMemberActivity, and the
 * chosen member returns as a SelectedProjectMemberEvent over EventBus. On commit the URLs and user
 * ids are joined with commas, and the result comes back in saveReim.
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
import com.xx.tools.present.project.ReimPresent;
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

public class ReimburseApprovalActivity extends XActivity<ReimPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_reimburse_money)
    TextInputEditText editReimburseMoney;
    @BindView(R.id.edit_reimburse_type)
    TextInputEditText editReimburseType;
    @BindView(R.id.edit_desc)
    TextInputEditText editDesc;
    @BindView(R.id.recycler_apply)
    RecyclerView recyclerApply;
    @BindView(R.id.recycler_copy)
    RecyclerView recyclerCopy;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    LeaveApprovalUserAdapter approvalUserAdapter;
    LeaveCopyUserAdapter copyUserAdapter;
    /**
     * Ends with the placeholder added in setData; real picks are inserted at index 0 in onEvnet,
     * so the placeholder stays last.
     */
    List<TempUserBean> applyUsers = new ArrayList<>();//审批人
    private String applyUserIds = "";//审批人id集合
    List<TempUserBean> copyUsers = new ArrayList<>();//抄送人
    private String copyUserId = "";//抄送人id集合
    private String reimImages = "";//报销图片集合
    /**
     * Local files from the last picker result, handed back to the picker as preselected media;
     * after an upload, entry i here matches imgBeans entry i.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request code for the gallery, matched again in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    /**
     * Type 0 is the add tile and type 1 holds an uploaded image URL; only non-zero types are sent
     * on commit.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    ImgAdapter adapter;

    /**
     * Read from the launch intent's "type" extra (default 0) and forwarded unchanged to
     * ProjectMemberActivity.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimburse_approval;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Six avatar columns per row for each user list.
        recyclerApply.setLayoutManager(new GridLayoutManager(context, 6));
        recyclerCopy.setLayoutManager(new GridLayoutManager(context, 6));
        type = getIntent().getIntExtra("type", 0);
        setData();
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
        // Seeds the add tile so the image grid has one entry before any upload.
        imgBeans.add(new ImgBean(0, "", 0, null));
        setPicAdapter();
    }

    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    /**
     * A type 0 item opens the gallery with up to 9 images, camera and compression on, and the
     * current selection preselected, and the result arrives under EXPERIENCE_IMAGE. Any other type
     * deletes the item at the event position from both selectList and imgBeans, which keeps the
     * two lists index-aligned.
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
            selectList.remove(event.getPosition());
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked, not resultCode.
        if (null != data) {
            switch (requestCode) {
                case EXPERIENCE_IMAGE:
                    // 图片选择结果回调
                    selectList.clear();
                    // The picker returns the whole selection, preselected items included, so the
                    // upload below resends every chosen image, not only new ones.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Stays visible until uploadImage hides it in every branch.
                    avi.setVisibility(View.VISIBLE);
                    uploadImg(selectList);
                    break;
            }
        }
    }

    private boolean isUploadSuccess = true;

    private void uploadImg(List<LocalMedia> selectList) {
        // Cleared before the request so that onViewClicked refuses to commit until uploadImage
        // sets it back.
        isUploadSuccess = false;
        Map<String, RequestBody> fileMap = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            // Uses the compressed path, which the picker provides because it is opened with
            // compress(true).
            File file = new File(selectList.get(i).getCompressPath());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            // For i = 0 and a.jpg the key reads file0"; filename="a.jpg, so a part header that
            // quotes the key gets both a name and a filename.
            fileMap.put("file" + i + "\"; filename=\"" + file.getName(), requestFile);
        }
        // Sends the app version, the user id as text, a fixed "0" and the parts; the answer
        // arrives in uploadImage.
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "", "0", fileMap);
    }

    /**
     * Callback for uploadImg. On success the image list is rebuilt from the server's URLs instead
     * of being appended to. In every branch isUploadSuccess is reset and the spinner hidden, so a
     * failed upload does not block commit.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                // Starts again from the add tile alone, and the loop below puts the URLs ahead of
                // it.
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Each returned URL is inserted at index i, which keeps the add tile last and
                    // preserves the order. For data [u1, u2] the list becomes [u1, u2, add]. Entry
                    // i is paired with local file selectList[i] for preview.
                    imgBeans.add(i, new ImgBean(1, bean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }


    @Override
    public ReimPresent newP() {
        return new ReimPresent();
    }


    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                if (StringUtils.isEmpty(editReimburseMoney.getText().toString())) {
                    editReimburseMoney.setError("请输入报销金额");
                    return;
                }
                if (StringUtils.isEmpty(editReimburseType.getText().toString())) {
                    editReimburseType.setError("请输入报销类别");
                    return;
                }
                // Index 0 holds the newest pick or, if nothing was picked, the placeholder, so an
                // empty id means no approver has been chosen.
                if (StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    showToast("请选择审批人", 1);
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                if (DoubleClickUtil.isDoubleClick(3000)) return;

                List<String> reimPath = new ArrayList<>();
                // Skips the add tile: two uploads give "u1,u2" and none gives an empty string.
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) reimPath.add(imgBeans.get(i).getPath());
                }
                reimImages = Joiner.on(",").join(reimPath);
                // Placeholder ids are filtered out; picking A and then B gives [B, A, placeholder]
                // and so applyUserIds "B,A".
                List<String> userIdSL = new ArrayList<>();
                if (!StringUtils.isEmpty(applyUsers.get(0).getUserId())) {
                    for (int i = 0; i < applyUsers.size(); i++) {
                        if (!StringUtils.isEmpty(applyUsers.get(i).getUserId())) userIdSL.add(applyUsers.get(i).getUserId());
                    }
                    applyUserIds = Joiner.on(",").join(userIdSL);
                }

                List<String> userIdSLC = new ArrayList<>();
                // copyUserId is reset to "" on each submit and is sent even when empty.
                copyUserId = "";
                if (!StringUtils.isEmpty(copyUsers.get(0).getUserId())) {
                    for (int i = 0; i < copyUsers.size(); i++) {
                        if (!StringUtils.isEmpty(copyUsers.get(i).getUserId())) userIdSLC.add(copyUsers.get(i).getUserId());
                    }
                    copyUserId = Joiner.on(",").join(userIdSLC);
                }
                // Sends the raw field texts, the joined lists and the current project id; the
                // result comes back in saveReim.
                getP().saveReim(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), editReimburseMoney.getText().toString(), editReimburseType
                        .getText().toString(), editDesc.getText().toString(), reimImages, applyUserIds, copyUserId, PreManager.instance(context).getCurrentProjectId());
                break;
        }
    }

    /**
     * Closes the screen only when the server accepts the claim; otherwise the form stays open for
     * another try.
     */
    public void saveReim(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("提交成功，请耐心等待审核", 0);
                finish();
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }


    /**
     * Seeds each list with its placeholder before building the adapters, so index 0 exists for the
     * checks in onViewClicked.
     */
    private void setData() {
        applyUsers.add(new TempUserBean("", "", ""));
        setApprvalUserAdapter();
        copyUsers.add(new TempUserBean("", "", ""));
        setCopyUserAdapter();
    }


    /**
     * Set by whichever list was tapped last; onEvnet reads it to choose the list that receives the
     * picked member.
     */
    private int userType; //0:审批人 1:抄送人

    /**
     * Inserts at index 0 so the placeholder stays last, then rebuilds the adapter instead of
     * notifying it.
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
        // Tapping the placeholder opens member selection with the current list; tapping a chosen
        // user removes that user.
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
                // Copy recipients go under the same "applyUsers" key that approvers use.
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
        // EventBus throws if a subscriber registers twice, hence the check; onDestroy undoes this.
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
}
