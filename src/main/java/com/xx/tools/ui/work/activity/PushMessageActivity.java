/*
 * Lets the user write a notice for the current project or team, attach up to nine images and
 * choose recipients on a second screen. Images are uploaded as soon as they are picked. Images
 * live in imgBeans, a grid model that ends with an add tile. Recipients live in users, which ends
 * with a placeholder whose user id is empty. Both placeholders are dropped when the send request
 * is built. Picker results arrive through onActivityResult, tile taps and recipient choices
 * through EventBus, and server replies through the presenter calling uploadImage and sendNotice.
 * Sending is refused while an upload is still running.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.MessageSelectedUserEvent;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.present.project.PushMessagePresent;
import com.xx.tools.ui.work.adapter.ImgAdapter;
import com.xx.tools.ui.work.adapter.LeaveCopyUserAdapter;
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

/**
 * @description 新增通知界面
 */

public class PushMessageActivity extends XActivity<PushMessagePresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_name_title)
    TextView tv_name_title;
    @BindView(R.id.edit_content)
    TextInputEditText editContent;
    @BindView(R.id.recycler_request)
    RecyclerView recyclerRequest;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.switch_recommend)
    SwitchButton switch_recommend;


    /**
     * Adapter for recyclerImg, created only in setPicAdapter and afterwards refreshed in place
     * with notifyDataSetChanged whenever imgBeans changes.
     */
    ImgAdapter adapter;
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * Also handed back to the picker as its preselection, so each pick returns the whole set
     * rather than only additions, which is why uploadImage rebuilds imgBeans from scratch.
     */
    private List<LocalMedia> selectList = new ArrayList<>(); //图片选择的返回
    /**
     * Grid model for recyclerImg: uploaded images (type 1, path holding the server result)
     * followed by one add tile (type 0, empty path).
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    /**
     * False from the start of an upload until its reply arrives, success or failure; the push
     * button refuses to send while it is false.
     */
    private boolean isUploadSuccess = true;

    /**
     * Recipients shown in recyclerRequest, ending in a placeholder with an empty user id; tapping
     * the placeholder opens the selector, tapping anyone else removes them.
     */
    List<TempUserBean> users = new ArrayList<>();
    LeaveCopyUserAdapter userAdapter;
    /**
     * Set from the selector's event: 1 when select-all was kept with every member ticked,
     * otherwise 0.
     */
    private String sendType = "0";//发送类型
    private String images = "";
    private String userIds = "";
    /**
     * 1 while the recommend switch is on, 0 otherwise; sent unchanged with the notice.
     */
    private int isRecommend = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("发通知");
        tvProjectName.setText(PreManager.instance(context).getCurrentProjectName());
        recyclerRequest.setLayoutManager(new GridLayoutManager(context, 6));
        switch_recommend.setOnCheckedChangeListener((view, isChecked) -> {
            isRecommend = isChecked ? 1 : 0;
        });

        // Type 0 labels the context as a project, anything else as a team; the selector screen
        // makes the same test for its select-all label.
        if (PreManager.instance(context).getType() == 0) {
            tv_name_title.setText("当前项目");
        } else {
            tv_name_title.setText("当前班组");
        }
        // Both adapters need their lists seeded first: setData adds the recipient placeholder
        // before building its adapter, and the add tile goes into imgBeans before setPicAdapter.
        setData();
        recyclerImg.setLayoutManager(new GridLayoutManager(context,5));
        // The add tile: type 0 makes a tap open the gallery, and its empty path keeps it out of
        // the images list at send time.
        imgBeans.add(new ImgBean(0,"",0,null));
        setPicAdapter();
    }

    private void setPicAdapter(){
        adapter = new ImgAdapter(imgBeans);
        recyclerImg.setAdapter(adapter);
    }

    /**
     * Handles image tile taps posted on EventBus: the add tile (type 0) opens the gallery for up
     * to nine images with camera and compression on, any other tile deletes that image.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(PicOptionEvent event){
        if (event.getBean().getType() == 0){
            PictureSelector.create(context).openGallery(PictureMimeType.ofImage()).maxSelectNum(9).imageSpanCount(4).previewImage(true).previewEggs(true).selectionMode(PictureConfig.MULTIPLE).isCamera(true).compress(true).isGif(false).selectionMedia(selectList).openClickSound(false).forResult(EXPERIENCE_IMAGE);
        }else {
            // Removing the same index from both lists works because uploadImage inserted grid
            // entries in selectList order with the add tile after them; tapping position 1 drops
            // the second picked file and the second uploaded image.
            selectList.remove(event.getPosition());
            imgBeans.remove(event.getPosition());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Only the gallery request code with a non-null Intent is handled; the returned list replaces
     * selectList and is uploaded at once, with the spinner shown until uploadImage hides it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == EXPERIENCE_IMAGE) {
            selectList.clear();
            selectList = PictureSelector.obtainMultipleResult(data);
            avi.setVisibility(View.VISIBLE);
            uploadImg(selectList);
        }
    }

    /**
     * Sends all selected files in one multipart call, using the compressed copy the picker made
     * because it was opened with compress(true).
     */
    private void uploadImg(List<LocalMedia> data) {
        isUploadSuccess = false;
        Map<String, RequestBody> imgs = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            File file = new File(data.get(i).getCompressPath());
            imgs.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        getP().uploadImage(Kits.Package.getVersionName(context),
                PreManager.instance(context).getUserId() + "",
                "0", imgs);
    }

    /**
     * Presenter callback for the upload. If isok is false the request failed and error carries the
     * text; if the result is unsuccessful the server message is shown. On success the grid is
     * rebuilt, pairing result i with selectList entry i for the local file.
     */
    public void uploadImage(boolean isok, UploadImgBean result, NetError error) {
        if (isok) {
            if (result.isSuccess()) {
                showToast("上传成功",0);
                imgBeans.clear();
                // The add tile goes in first; each upload is inserted just before it, so the tile
                // stays last. With 3 results the order is result 0, result 1, result 2, tile.
                imgBeans.add(new ImgBean(0,"",0,null));
                for (int i = 0; i < result.getData().size(); i++) {
                    imgBeans.add(imgBeans.size() - 1,new ImgBean(1,result.getData().get(i),0,
                            new File(selectList.get(i).getPath())));
                }
                adapter.notifyDataSetChanged();
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Runs on every path, so a failed upload still unblocks sending and hides the spinner, and
        // the grid keeps its previous images.
        isUploadSuccess = true;
        avi.setVisibility(View.GONE);
    }


    @Override
    public PushMessagePresent newP() {
        return new PushMessagePresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_push_message;
    }

    /**
     * Push checks, in order, non-empty content, at least one recipient and no upload in flight,
     * and stops at the first failure without contacting the server.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_push:
                if (StringUtils.isEmpty(editContent.getText().toString())) {
                    editContent.setError("请输入通知内容");
                    return;
                }
                // With the placeholder at the end, an empty id at index 0 means the placeholder is
                // the only entry, so no recipient was chosen.
                if (StringUtils.isEmpty(users.get(0).getUserId())) {
                    showToast("请选择接收人", 2);
                    return;
                }
                if (!isUploadSuccess) {
                    showToast("请等待图片上传完成", 1);
                    return;
                }
                // Every grid entry except the add tile is joined with commas.
                List<String> list = new ArrayList<>();
                for (int i = 0 ; i < imgBeans.size() ; i ++){
                    if (!StringUtils.isEmpty(imgBeans.get(i).getPath())) {
                        list.add(imgBeans.get(i).getPath());
                    }
                }               //图片的逗号分隔
                images = Joiner.on(",").join(list);
                List<String> userlist = new ArrayList<>();
                for (int i = 0 ; i < users.size() ; i ++){
                    if (!StringUtils.isEmpty(users.get(i).getUserId())) {
                        userlist.add(users.get(i).getUserId());
                    }
                }
                // The placeholder recipient is left out of the comma list.
                userIds = Joiner.on(",").join(userlist);//接收人
                // The reply arrives in sendNotice. Either comma list may be empty; with no
                // uploaded image, images is "".
                getP().sendNotice(Kits.Package.getVersionName(context),PreManager.instance(context).getUserId(),
                        PreManager.instance(context).getCurrentProjectId(),sendType,userIds,
                        editContent.getText().toString(),images,isRecommend);
                break;
        }
    }

    /**
     * Presenter callback for sending: closes the screen only on success, otherwise shows the
     * network or server message and leaves the form as it was.
     */
    public void sendNotice(boolean isok, BaseModel result, NetError error) {
        if (isok) {
            if (result.isSuccess()) {
                showToast("发布成功", 0);
                finish();
            } else {
                showToast(result.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /**
     * Starts the recipient grid with only the placeholder, so the user sees an entry to tap.
     */
    private void setData() {
        users.add(new TempUserBean("", "", ""));
        setUserAdapter();
    }

    /**
     * Receives the selector's result and rebuilds the list rather than merging: the chosen users,
     * then a fresh placeholder, so earlier choices are replaced, not added to.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvnet(MessageSelectedUserEvent event) {
        users.clear();
        sendType = event.getSendType() + "";
        users.addAll(0, event.getList());
        users.add(new TempUserBean("", "", ""));
        setUserAdapter();
    }

    /**
     * Builds a new adapter each time; the click rule keys on an empty user id, which the
     * placeholder has.
     */
    private void setUserAdapter() {
        userAdapter = new LeaveCopyUserAdapter(context, users);
        recyclerRequest.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (StringUtils.isEmpty(users.get(position).getUserId())) {
                Bundle bundle = new Bundle();
                // The whole list, placeholder included, goes to the selector so it can pre-tick
                // current recipients; the cast holds because users is an ArrayList.
                bundle.putSerializable("users", (Serializable) users);
                readyGo(PushMessageSelectedUserActivity.class, bundle);
            } else {
                users.remove(position);
                // A recipient less is no longer every member.
                sendType = "0";
                userAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps EventBus from throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default bus from holding and calling a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
