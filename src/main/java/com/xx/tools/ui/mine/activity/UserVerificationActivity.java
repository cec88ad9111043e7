/*
 * Lets the user submit the two sides of an identity card for verification and shows the current
 * verification state. On start it requests the user's details, and the returned status decides
 * three things: whether the stored photos are loaded, whether the picking and submit controls are
 * hidden, and whether a failure reason is shown. Tapping either photo area opens a single-image
 * picker. The picked image is previewed and uploaded at once, and the returned server path is
 * stored in frontImg or negativeImg. The shared index and isUploadSuccess fields tie these steps
 * together: only one upload runs at a time, and submit is refused until both paths are set.
 */
package com.xx.tools.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.cache.UserCacheManager;
import com.xx.tools.data.PreManager;
import com.xx.tools.data.UserData;
import com.xx.tools.event.RefreshUserDataEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.mine.UserVerificationPresent;
import com.xx.tools.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserVerificationActivity extends XActivity<UserVerificationPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_front_img)
    ImageView ivFrontImg;
    @BindView(R.id.iv_negative_img)
    ImageView ivNegativeImg;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    /**
     * Request codes passed to the picker and matched in onActivityResult. The two values must
     * differ so that each result reaches its own branch.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    public static final int EXPERIENCE_IMAGE_NEGATIVE = 6;

    /**
     * Previous picks, handed back to the picker as the preselected item. Each new picker result
     * replaces the list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectNegativeList = new ArrayList<>();

    /**
     * Server-side paths returned by uploadImage. They stay empty until an upload succeeds, and
     * submit checks both for emptiness before sending.
     */
    private String frontImg = "";
    private String negativeImg = "";

    //0 第一张 1第二张
    private int index;
    /**
     * Cleared when an upload starts and set again in uploadImage whatever the outcome. While it is
     * false, both photo areas and the submit button only show a wait message.
     */
    private boolean isUploadSuccess = true;//上传图片是否完成

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_verification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("身份验证");
        // The user id comes from PreManager and the version name from the installed package.
        // userDetail below takes the result.
        getP().userDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());

    }

    /**
     * Statuses 0 and 3 leave the photo views untouched; any other status loads both stored card
     * images. Statuses 1 and 2 hide the submit button and both hint texts, and status 3 shows the
     * failure reason. On any successful reply, the id, name and avatar go to UserCacheManager and
     * the full record goes to UserData. A failed request or an unsuccessful reply changes nothing
     * on screen.
     */
    public void userDetail(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                //未审核或不通过
                if (bean.getData().getAuthenStatus() == 0 || bean.getData().getAuthenStatus() ==3){

                }else {
                    // The stored card paths are relative, so the image host is prefixed before
                    // loading.
                    ILFactory.getLoader().loadNet(ivFrontImg, "https://oss.example/" + bean
                            .getData().getIdCardAImage(), null);
                    ILFactory.getLoader().loadNet(ivNegativeImg, "https://oss.example/" + bean
                            .getData().getIdCardBImage(), null);
                }


                if (bean.getData().getAuthenStatus() == 1 || bean.getData().getAuthenStatus() == 2) {
                    btnSave.setVisibility(View.GONE);
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);

                }

                //审核失败
                if (bean.getData().getAuthenStatus() == 3) {
                    tv_fail.setVisibility(View.VISIBLE);
                    tv_fail.setText(bean.getData().getFailContent());

                }
                UserCacheManager.save("" + bean.getData().getUserId(), bean.getData().getRealName(), bean.getData().getHeadImage());
                UserData.saveUserData(context, bean.getData());
            }
        }
    }

    @Override
    public UserVerificationPresent newP() {
        return new UserVerificationPresent();
    }


    /**
     * One handler serves all four clickable views and branches on the view id.
     */
    @OnClick({R.id.iv_title_back, R.id.rl_front_img, R.id.rl_negative_img, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_front_img:
                // Picking is locked when the saved status is 1 or 2. This reads the value kept in
                // PreManager, which updateUser sets to 1 after a successful submit.
                if (PreManager.instance(context).getAuthenStatus() == 1 || PreManager.instance(context).getAuthenStatus() == 2) {
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成",2);
                    return;
                }
                // index records which side is being replaced. onActivityResult and uploadImage
                // read it later to choose the image view and the field that receives the uploaded
                // path.
                index = 0;
                // Opens a single-selection gallery with the camera allowed, GIFs excluded and
                // compression on. Compression matters because uploadImg sends getCompressPath(),
                // not the original file.
                PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .previewEggs(true)
                        .selectionMode(1)
                        .isCamera(true)
                        .compress(true)
                        .isGif(false)
                        .selectionMedia(selectList)
                        .openClickSound(false)
                        .forResult(EXPERIENCE_IMAGE);
                break;
            case R.id.rl_negative_img:
                if (PreManager.instance(context).getAuthenStatus() == 1 || PreManager.instance(context).getAuthenStatus() == 2) {
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成",2);
                    return;
                }
                index = 1;
                PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .previewEggs(true)
                        .selectionMode(1)
                        .isCamera(true)
                        .compress(true)
                        .isGif(false)
                        .selectionMedia(selectNegativeList)
                        .openClickSound(false)
                        .forResult(EXPERIENCE_IMAGE_NEGATIVE);
                break;
            // The checks run in order: an upload still running, then a missing front path, then a
            // missing back path. Only the first check that fails is shown, and submit sends status
            // "1".
            case R.id.btn_save:
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                if (StringUtils.isEmpty(frontImg)){
                    showToast("请上传身份证人像面照片", 1);
                    return;
                }
                if (StringUtils.isEmpty(negativeImg)){
                    showToast("请上传身份证国徽面照片", 1);
                    return;
                }
                updateUser(frontImg, negativeImg, "1");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves the views and lists unchanged. resultCode itself is not checked.
        if (data != null) {
            if (requestCode == EXPERIENCE_IMAGE) {
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                // The image view is chosen from index, not from the request code. Each request
                // code is opened with its own index value (code 5 with index 0, code 6 with index
                // 1), so the two agree.
                if (index == 0) {
                    ILFactory.getLoader().loadFile(ivFrontImg, new File(selectList.get(0).getPath()), null);
                } else {
                    ILFactory.getLoader().loadFile(ivNegativeImg, new File(selectList.get(0).getPath()), null);
                }
                uploadImg(selectList);
            } else if (requestCode == EXPERIENCE_IMAGE_NEGATIVE) {
                selectNegativeList.clear();
                selectNegativeList = PictureSelector.obtainMultipleResult(data);
                if (index == 0) {
                    ILFactory.getLoader().loadFile(ivFrontImg, new File(selectNegativeList.get(0).getPath()), null);
                } else {
                    ILFactory.getLoader().loadFile(ivNegativeImg, new File(selectNegativeList.get(0).getPath()), null);
                }
                uploadImg(selectNegativeList);
            }
        }
    }

    /**
     * @param images 选择的图片
     */
    private void uploadImg(List<LocalMedia> images) {

        // Cleared before the request is sent, so clicks made while it runs are turned away.
        // uploadImage sets it back.
        isUploadSuccess = false;

        avi.setVisibility(View.VISIBLE);
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getCompressPath());
            // The key closes the quoted part name and appends a filename attribute, so each part
            // header carries both a name and a file name. For example, one picked image gives a
            // single entry named file0 with the compressed file's name.
            map.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create
                    (MediaType.parse("image/*"), file));
        }

        getP().uploadImage(Kits.Package.getVersionName(context),
                "" + PreManager.instance(context).getUserId(), "0", map);
    }


    /**
     * When the upload succeeds, the first returned path goes to frontImg if index is 0 and to
     * negativeImg otherwise. A failure only shows a message and keeps any earlier path. The
     * spinner and the upload flag are reset on every outcome, so a failed upload does not block
     * later picks.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                if (index == 0) {
                    frontImg = bean.getData().get(0);
                } else {
                    negativeImg = bean.getData().get(0);
                }
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        avi.setVisibility(View.GONE);
        isUploadSuccess = true;
    }

    /**
     * 保存用户信息
     *
     * @param idCardAImage 身份证人像面
     * @param idCardBImage 身份证国徽面
     * @param authenStatus 认证状态
     */
    private void updateUser(final String idCardAImage, final String
            idCardBImage, String authenStatus) {
        // Only the user id, the two card paths and the status carry values. Every other profile
        // argument is sent as an empty string.
        getP().updateUser(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId(), "",
                "", "", "", idCardAImage, idCardBImage,
                authenStatus, "", "", "", "",
                "", "", "", "", "", "", "");
    }


    /**
     * On success it posts RefreshUserDataEvent, saves status 1 locally so the photo areas stay
     * locked on the next visit, and closes the screen. On failure it shows the message and keeps
     * the screen open for another try.
     */
    public void updateUser(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                EventBus.getDefault().post(new RefreshUserDataEvent());
                showToast("提交成功", 0);
                PreManager.instance(context).saveAuthenStatus(1);
                finish();
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

}
