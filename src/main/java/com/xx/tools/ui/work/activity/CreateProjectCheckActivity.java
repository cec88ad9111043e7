/*
 * Form for filing a check on the current project. The problem type comes from a bottom popup, the
 * rectifier from a SelectedProjectMemberEvent, and the deadline from a time picker. Images are
 * picked through PictureSelector and uploaded at once. Tapping a grid tile raises a
 * PicOptionEvent, which opens the picker; onActivityResult then calls uploadImg, and the result
 * comes back to uploadImage, which rebuilds the grid. Submit checks the fields, waits for any
 * upload in flight, joins the uploaded paths and calls the presenter's addCheck, whose result
 * arrives in addCheck(boolean, ...). The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, so both @Subscribe handlers get events only in between.
 */
package com.xx.tools.ui.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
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
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.ProjectCheckCreatePresent;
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

public class CreateProjectCheckActivity extends XActivity<ProjectCheckCreatePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_question_class)
    TextView tvQuestionClass;
    @BindView(R.id.edit_question_desc)
    TextInputEditText editQuestionDesc;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;
    @BindView(R.id.tv_rectification_man)
    TextView tvRectificationMan;
    @BindView(R.id.tv_rectification_time)
    TextView tvRectificationTime;
    @BindView(R.id.edit_corrective_measures)
    TextInputEditText editCorrectiveMeasures;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    private String projectId = "";
    /**
     * Empty until a category is chosen in the popup; submit refuses to send while it is empty.
     */
    private String problemType = "";
    /**
     * Built only at submit time by joining the uploaded image paths with commas.
     */
    private String problemImages = "";
    /**
     * Set from SelectedProjectMemberEvent; submit requires it.
     */
    private String checkUserId = "";
    /**
     * Filled by the time picker as "yyyy-MM-dd HH:mm:ss" and required by submit.
     */
    private String finishTime = "";
    /**
     * Current picker selection. It is passed back to the picker so reopening shows it, and it is
     * replaced on each result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request code that onActivityResult matches against the picker's result.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * Model of the image grid. Uploaded images come first in reverse upload order, and one type-0
     * entry at the end is the add tile, e.g. server paths [a, b, c] give [c, b, a, add].
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    ImgAdapter adapter;
    /**
     * False from the start of uploadImg until uploadImage runs, whatever its outcome; submit waits
     * while it is false.
     */
    private boolean isUploadSuccess = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_project_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新建检查");
        tvProjectName.setText(PreManager.instance(context).getCurrentProjectName());
        projectId = PreManager.instance(context).getCurrentProjectId();
        // Five tiles per row in the image grid.
        recycler_img.setLayoutManager(new GridLayoutManager(context, 5));
        // The grid always starts with only the type-0 add tile.
        imgBeans.add(new ImgBean(0, "", 0, null));
        setPicAdapter();
    }

    private void setPicAdapter() {
        adapter = new ImgAdapter(imgBeans);
        recycler_img.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(PicOptionEvent event) {
        // Type 0 is the add tile, which opens the picker; any other tile is deleted at the tapped
        // position.
        if (event.getBean().getType() == 0) {
            // Up to 9 images with compression on. The current selection is preselected, and the
            // result goes to onActivityResult under EXPERIENCE_IMAGE.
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
            // The grid holds the images in reverse order of selectList, so the position is mirrored there.
            selectList.remove(selectList.size() - 1 - event.getPosition());
            // The grid is removed from at the raw position after the mirrored removal above, e.g.
            // with selectList [p0, p1, p2] and grid [p2, p1, p0, add], tapping position 0 removes
            // p2 from both; deletion is local and sends no request.
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored whatever resultCode is.
        if (null != data) {
            if (requestCode == EXPERIENCE_IMAGE) {
                // 图片选择结果回调
                selectList.clear();
                // The new list holds the whole selection, including earlier images that were
                // preselected, so every image is uploaded again, not only the new ones.
                selectList = PictureSelector.obtainMultipleResult(data);
                // The spinner stays visible until uploadImage hides it.
                avi.setVisibility(View.VISIBLE);
                uploadImg(selectList);
            }
        }

    }

    /**
     * Uploads every selected image in one multipart request using the compressed file path, which
     * the picker fills because compression is on; an empty list still sends a request with an
     * empty map.
     */
    private void uploadImg(List<LocalMedia> localMediaList) {
        // Cleared before the request goes out so that submit is blocked while the upload runs.
        isUploadSuccess = false;
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            File file = new File(localMediaList.get(i).getCompressPath());
            // The key carries the filename inside the part name, e.g. index 0 and a.jpg give the
            // key: file0"; filename="a.jpg.
            String name = "file" + i + "\"; filename=\"" + file.getName();
            requestBodyMap.put(name, RequestBody.create(MediaType.parse("image/*"), file));
        }
        getP().uploadImage(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId() + "", "0", requestBodyMap);

    }

    /**
     * On server success, the grid is rebuilt from the returned strings, each paired with the
     * selectList entry at the same index. So the response may not hold more entries than
     * selectList, and its order is taken to match the upload order.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean uploadImgBean, NetError error) {
        if (isSuccess) {
            if (uploadImgBean.isSuccess()) {
                showToast("上传成功", 0);
                imgBeans.clear();
                imgBeans.add(new ImgBean(0, "", 0, null));
                for (int i = 0; i < uploadImgBean.getData().size(); i++) {
                    // Inserting at index 0 places each later entry in front, which reverses the
                    // order and keeps the add tile last.
                    imgBeans.add(0,
                            new ImgBean(1, uploadImgBean.getData().get(i), 0, new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(uploadImgBean.getMessage(), 2);
            }

        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Reset in every branch, failures included, so a failed upload does not block submit; on
        // failure the grid keeps its previous contents.
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }


    @Override
    public ProjectCheckCreatePresent newP() {
        return new ProjectCheckCreatePresent();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_question_class, R.id.ll_rectification_man, R.id.ll_rectification_time, R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_question_class:
                showProjectClassDialog();
                break;
            case R.id.ll_rectification_man:
                Bundle bundle = new Bundle();
                bundle.putString("className", "Check");
                readyGo(ProjectMemberActivity.class, bundle);
                break;
            case R.id.ll_rectification_time:
                // Today's date becomes the earliest choice. The month is reduced by one because
                // Calendar months start at 0, and endDate month 11 is December, giving 2050-12-30.
                int year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
                int month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
                int day = Integer.parseInt(TimeUtils.getNowTimeString("dd"));
                Calendar nowTime = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(year, month - 1, day);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2050, 11, 30);

                // The chosen date is formatted with seconds and shown in the field straight away.
                new TimePickerBuilder(context, (date, v) -> {
                    finishTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss");
                    tvRectificationTime.setText(finishTime);
                })
                        .setRangDate(startDate, endDate)
                        .setDate(nowTime)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "")
                        .build().show();
                break;
            case R.id.btn_push:
                // The checks run in order, and the first one that fails shows its message and
                // stops the submit; the question description is not required.
                if (StringUtils.isEmpty(problemType)) {
                    showToast("请选择问题分类", 1);
                    return;
                }
                if (StringUtils.isEmpty(checkUserId)) {
                    showToast("请选择整改人", 1);
                    return;
                }
                // Blocks the submit while an upload is in flight, so the joined paths are not
                // taken from a grid that is about to be rebuilt.
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                if (StringUtils.isEmpty(finishTime)) {
                    showToast("请选择整改完成期限", 1);
                    return;
                }
                if (StringUtils.isEmpty(editCorrectiveMeasures.getText().toString())) {
                    editCorrectiveMeasures.setError("请输入整改措施");
                    return;
                }
                if (DoubleClickUtil.isDoubleClick(3000)) return;
                // Skips the type-0 add tile and keeps grid order; with no images the joined string
                // is empty.
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < imgBeans.size(); i++) {
                    if (imgBeans.get(i).getType() != 0) paths.add(imgBeans.get(i).getPath());
                }
                problemImages = Joiner.on(",").join(paths);
                getP().addCheck(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId(), problemType, editQuestionDesc.getText().toString(), problemImages, checkUserId, finishTime, editCorrectiveMeasures.getText().toString());
                break;
        }
    }

    @Subscribe
    public void onEvent(SelectedProjectMemberEvent event) {
        // Stores the chosen rectifier's id for submit and shows the name.
        checkUserId = event.getUserId();
        tvRectificationMan.setText(event.getUserName());
    }

    /**
     * A failed request reads only error; on a response, baseModel decides between closing the
     * screen and showing the server's message.
     */
    public void addCheck(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.isSuccess()) {
                showToast("添加成功", 0);
                finish();

            } else {
                showToast(baseModel.getMessage(), 2);
            }

        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Shows a bottom popup with four fixed problem categories. Each option sets problemType and
     * its label and then dismisses the popup, and cancel only dismisses it. The window is dimmed
     * while the popup is open.
     */
    protected void showProjectClassDialog() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_project_class, null);

        // The last argument makes the popup focusable, so it takes key and outside-touch events
        // while shown.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置按钮的点击事件
        contentView.findViewById(R.id.rl_class1).setOnClickListener(v -> {
            problemType = "质量检查";
            tvQuestionClass.setText(problemType);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.rl_class2).setOnClickListener(v -> {
            problemType = "安全文明";
            tvQuestionClass.setText(problemType);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.rl_class3).setOnClickListener(v -> {
            problemType = "综合治理";
            tvQuestionClass.setText(problemType);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.rl_class4).setOnClickListener(v -> {
            problemType = "其他检查";
            tvQuestionClass.setText(problemType);
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.rl_cancle).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.setFocusable(true);
        // 弹出时使窗口背景变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity to 70 % opacity while the popup is open.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        // Restoring the alpha in the dismiss listener covers every way of closing the popup:
        // choosing an option, cancelling or tapping outside.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getWindow().getAttributes();
            params1.alpha = 1f;
            getWindow().setAttributes(params1);
        });
        // 设置显示的内容
        popupWindow.setContentView(contentView);
        // 设置在外部点击后窗口的消失
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // 设置外部对话框的位置
        popupWindow.showAtLocation(
                (View) findViewById(R.id.ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);

        popupWindow.setTouchable(true);
        // Only logs, and returns false so that touches still reach the popup's own handling.
        popupWindow.setTouchInterceptor((v, event) -> {
            Log.i("mengdd", "onTouch : ");
            return false;
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
