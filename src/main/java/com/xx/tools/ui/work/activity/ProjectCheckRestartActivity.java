/*
 * Runs the submit screen for one project check in one of two modes: rectification when checkStutas
 * is 0, which shows the update section, and review for any other value, which shows the check
 * section with a pass/fail choice. Tapping a tile posts a PicOptionEvent that opens a gallery
 * picker, and the picked images are uploaded at once through the presenter. They are shown in a
 * five-column grid of ImgBean tiles, with a type 0 placeholder tile at the end. The presenter
 * reports back through uploadImage and handleCheck. The confirm button is refused while an upload
 * is pending; otherwise it joins the uploaded paths with commas and sends them with the entered
 * text, and a success reply closes the screen.
 */
package com.xx.tools.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.ProjectCheckReviewPresent;
import com.xx.tools.ui.work.adapter.ImgAdapter;
import com.xx.tools.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectCheckRestartActivity extends XActivity<ProjectCheckReviewPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_by)
    CheckBox cbBy;
    @BindView(R.id.cb_fail)
    CheckBox cbFail;
    @BindView(R.id.edit_content)
    TextInputEditText editContent;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.edit_update_content)
    TextInputEditText editUpdateContent;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.avi_update)
    AVLoadingIndicatorView aviUpdate;
    @BindView(R.id.recycler_update)
    RecyclerView recyclerUpdate;
    /**
     * Both ids come from the intent with a default of 0, so a missing checkStutas selects
     * rectification mode.
     */
    private int checkId;
    private int checkStutas;
    /**
     * Review verdict: 1 after tapping cbBy, 0 after tapping cbFail, and 1 if neither is tapped.
     */
    private int checkResult = 1;
    ImgAdapter adapter;
    /**
     * Tiles shown by the adapter, shared by both modes: uploaded images of type 1 first, then the
     * single type 0 placeholder.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    /**
     * Picked media, kept index-aligned with the uploaded tiles in imgBeans and handed back to the
     * picker as its preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String checkImages;
    private String handleImages;
    /**
     * False from the start of an upload until its reply arrives, whatever the outcome; confirm is
     * refused while it is false.
     */
    private boolean isUploadSuccess = true;
    String projectId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        checkId = getIntent().getIntExtra("checkId", 0);
        checkStutas = getIntent().getIntExtra("checkStutas", 0);
        projectId = getIntent().getStringExtra("projectId");
        // An empty or missing projectId extra falls back to the current project id kept by
        // PreManager.
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        // Seeds the list with the placeholder, so the grid starts with just that one tile.
        imgBeans.add(new ImgBean(0, "", 0, null));
        // Only the section for the current mode is made visible, and the single adapter is
        // attached to that section's grid; the other grid gets no adapter.
        if (checkStutas == 0) {
            llUpdate.setVisibility(View.VISIBLE);
            recyclerUpdate.setLayoutManager(new GridLayoutManager(context, 5));
            adapter = new ImgAdapter(imgBeans);
            recyclerUpdate.setAdapter(adapter);
        } else {
            llCheck.setVisibility(View.VISIBLE);
            recyclerImg.setLayoutManager(new GridLayoutManager(context, 5));
            adapter = new ImgAdapter(imgBeans);
            recyclerImg.setAdapter(adapter);
        }
    }

    /**
     * Request code that ties the picker launch to onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;

    @Subscribe
    public void onEvent(PicOptionEvent event) {
        // Type 0 is the placeholder tile, so tapping it opens the picker; any other event removes
        // the image at the event's position.
        if (event.getBean().getType() == 0) {
            // The current selection is passed back as preselected media, with at most 9 images and
            // compressed output, which uploadImg reads through getCompressPath.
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
            // Both lists are trimmed at the same index to stay aligned: with tiles [a, b,
            // placeholder], position 1 removes b from each list.
            selectList.remove(event.getPosition());
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is left without choosing, is ignored.
        if (data != null) {
            if (requestCode == EXPERIENCE_IMAGE) {
                selectList.clear();
                // The whole returned list is uploaded and uploadImage rebuilds every tile from the
                // reply, so each pick resends the full selection, not only the new images.
                selectList = PictureSelector.obtainMultipleResult(data);
                //上传图片
                if (checkStutas == 0) {
                    // The spinner of the visible section stays shown until uploadImage hides it.
                    aviUpdate.setVisibility(View.VISIBLE);
                } else {
                    avi.setVisibility(View.VISIBLE);
                }
                uploadImg(selectList);

            }
        }
    }

    private void uploadImg(List<LocalMedia> selectList) {
        // Set before the request goes out so that a confirm tap during the upload is refused.
        isUploadSuccess = false;
        Map<String, RequestBody> files = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getCompressPath());
            // The map key carries the file name: index 0 with a file named a.jpg gives file0";
            // filename="a.jpg, so a part header that quotes the key names both the part and the
            // file.
            files.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "", "0", files);
    }

    /**
     * Presenter callback for the upload. When isSuccess is false only error is read; otherwise
     * bean holds the server's answer.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                // Old tiles are discarded, so the grid shows only this reply's images plus the
                // placeholder.
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Inserting at i keeps the order: URLs [a, b, c] give [a, b, c,
                    // placeholder]. Each URL is paired with the selected file at the same index,
                    // so the server list must not be longer than selectList.
                    imgBeans.add(i, new ImgBean(1, bean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Reset on every outcome, including failures, so a failed upload does not block confirm
        // forever; on failure the previous tiles stay.
        isUploadSuccess = true;
        if (checkStutas == 0) {
            aviUpdate.setVisibility(View.GONE);
        } else {
            avi.setVisibility(View.GONE);
        }
    }

    @Override
    public ProjectCheckReviewPresent newP() {
        return new ProjectCheckReviewPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_check_restart;
    }

    @OnClick({R.id.iv_title_back, R.id.cb_by, R.id.cb_fail, R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.cb_by:
                // The two checkboxes act as one radio pair: each tap forces its own box on and the
                // other off, whatever state the tap toggled to.
                checkResult = 1;
                cbFail.setChecked(false);
                cbBy.setChecked(true);
                break;
            case R.id.cb_fail:
                checkResult = 0;
                cbFail.setChecked(true);
                cbBy.setChecked(false);
                break;
            case R.id.btn_config:
                if (checkStutas == 0) {
                    // Rectification mode needs a description before anything is sent.
                    if (StringUtils.isEmpty(editUpdateContent.getText().toString())) {
                        editUpdateContent.setError("请输入整改说明");
                        return;
                    }
                    if (!isUploadSuccess) {
                        showToast("请等待图片上传完成", 1);
                        return;
                    }
                    // Every bean's path is joined except the placeholder's.
                    List<String> imgUrls = new ArrayList<>();

                    // The placeholder is filtered out by its type, so [a, b, placeholder] joins to
                    // a,b and a lone placeholder gives an empty string.
                    for (int i = 0; i < imgBeans.size(); i++) {
                        if (imgBeans.get(i).getType() != 0) {
                            imgUrls.add(imgBeans.get(i).getPath());
                        }
                    }
                    handleImages = Joiner.on(",").join(imgUrls);

                    // In rectification mode the verdict and review-text slots are sent as empty
                    // strings, the joined images fill two slots, and the mode goes as text.
                    getP().handleCheck(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, checkId + "", "", "", handleImages, editUpdateContent.getText().toString(), handleImages, checkStutas + "");

                } else {
                    if (StringUtils.isEmpty(editContent.getText().toString())) {
                        editContent.setError("请输入复查说明");
                        return;
                    }
                    if (!isUploadSuccess) {
                        showToast("请等待图片上传完成", 1);
                        return;
                    }
                    List<String> imgUrls = new ArrayList<>();

                    for (int i = 0; i < imgBeans.size(); i++) {
                        if (imgBeans.get(i).getType() != 0) {
                            imgUrls.add(imgBeans.get(i).getPath());
                        }
                    }
                    handleImages = Joiner.on(",").join(imgUrls);
                    // Review mode sends the verdict, the review text and the images, and leaves
                    // the last two text slots empty.
                    getP().handleCheck(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, checkId + "", checkResult + "", editContent.getText().toString(), handleImages, "", "", checkStutas + "");
                }
                break;
        }
    }

    /**
     * Presenter callback for the submit: only a success reply closes the screen, and any failure
     * leaves the entries in place for another try.
     */
    public void handleCheck(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast(checkStutas == 0 ? "整改提交成功" : "复查提交成功", 0);
                finish();
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets onEvent receive tile events, and the check avoids registering the same
        // activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching a finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
