/*
 * Shows and edits the signed-in user's profile card. On start it fills the local option lists,
 * fetches the user's own profile through the presenter, and binds the fields to the views. Each
 * field is edited in one of three ways: an in-place picker, a separate editor screen
 * (EditUserActivity or FilterUserActivity) that reports back through an EditUserDataEvent, or the
 * gallery for the avatar. Every accepted edit sends a single-field update, with the other fields
 * left empty and the current city always included. A successful update broadcasts a
 * RefreshUserDataEvent and re-fetches the profile, so the views and the local caches are rebuilt
 * from the server's answer.
 */
package com.xx.tools.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.xx.tools.R;
import com.xx.tools.cache.UserCacheManager;
import com.xx.tools.data.PreManager;
import com.xx.tools.data.UserData;
import com.xx.tools.event.EditUserDataEvent;
import com.xx.tools.event.RefreshUserDataEvent;
import com.xx.tools.event.UpdateProjectRegionEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.FilterBean;
import com.xx.tools.mobel.UploadImgBean;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.present.mine.UserDataPresent;
import com.xx.tools.ui.work.activity.ProjectCitySearchActivity;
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

public class UserDataActivity extends XActivity<UserDataPresent> {
    /**
     * Request code for the avatar gallery; onActivityResult only reacts to results carrying this
     * code.
     */
    public static final int EXPERIENCE_IMAGE = 5;

    @OnClick({R.id.iv_title_back, R.id.rl_user_head, R.id.ll_real_name, R.id.ll_sex, R.id.ll_phone, R.id.ll_work_age, R.id.ll_job_type, R.id.ll_project_type,
            R.id.ll_post, R.id.ll_work_type, R.id.ll_proficiency, R.id.ll_num, R.id.edit_self_introduction, R.id.edit_exp, R.id.rl_qrcode, R.id.ll_city})
    public void onViewClicked(View view) {
        // Editor screens receive a numeric "type" in the bundle: 0 real name, 1 phone, 2 work age,
        // 3 team count, 4 self-introduction, 5 experience, and 6, 7, 8 for the three filter lists.
        // onEvent(EditUserDataEvent) switches on the same numbers, so a code changed here must be
        // changed there too.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_user_head:
                // Opens the gallery for one image, with camera capture and compression on; the
                // result arrives in onActivityResult under EXPERIENCE_IMAGE. Passing selectList
                // preselects the image picked last time.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .previewEggs(true)
                        .selectionMode(1)
                        .isCamera(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .isGif(false)
                        .selectionMedia(selectList)
                        .openClickSound(false)
                        .forResult(EXPERIENCE_IMAGE);
                break;
            case R.id.ll_real_name:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("data", tvRealName.getText().toString());
                readyGo(EditUserActivity.class, bundle);
                break;
            case R.id.ll_sex:
                // A new picker is built on every tap and kept in pvOptions so the callback can
                // dismiss it.
                pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                    tvSex.setText(sexs.get(options1));
                    sex = sexs.get(options1);
                    // Gender goes to the server as the picked index, not the label: picking "女"
                    // (index 1) sends "1". friendInfo maps 0 back to "男", so the order of sexs
                    // must stay as setFilterData builds it.
                    updateUser("", "", "", options1 + "", "", "", "", "", "", "", "", "", "");
                    pvOptions.dismiss();
                })
                        .build();
                pvOptions.setPicker(sexs);
                pvOptions.show();
                break;
            case R.id.ll_phone:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("data", tvPhone.getText().toString());
                readyGo(EditUserActivity.class, bundle);
                break;
            case R.id.ll_work_age:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                // The display text carries the "年" suffix, which is stripped so the editor gets a
                // bare number: "5年" becomes "5".
                bundle.putString("data", tvWorkAge.getText().toString().replace("年", ""));
                readyGo(EditUserActivity.class, bundle);
                break;
            case R.id.ll_job_type:
                pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                    tvJobType.setText(jobStatusList.get(options1));
                    jobStatus = jobStatusList.get(options1);
                    // Unlike gender, job status is sent as the label text itself, and only in the
                    // jobType slot.
                    updateUser("", "", "", "", "", jobStatus, "", "", "", "", "", "", "");
                    pvOptions.dismiss();
                })
                        .build();
                pvOptions.setPicker(jobStatusList);
                pvOptions.show();
                break;
            case R.id.ll_project_type:
                bundle = new Bundle();
                bundle.putInt("type", 6);
                // The filter screen gets the full option list plus the current comma-style
                // selection string, so it can show the existing choices as selected.
                bundle.putSerializable("list", (Serializable) workTypeList);
                bundle.putString("str", projectTypeStr);
                readyGo(FilterUserActivity.class, bundle);
                break;
            case R.id.ll_post:
                bundle = new Bundle();
                bundle.putInt("type", 7);
                bundle.putString("str", postStr);
                bundle.putSerializable("list", (Serializable) wordSiteList);
                readyGo(FilterUserActivity.class, bundle);
                break;
            case R.id.ll_work_type:
                bundle = new Bundle();
                bundle.putInt("type", 8);
                bundle.putString("str", workTypeStr);
                bundle.putSerializable("list", (Serializable) workVocationList);
                readyGo(FilterUserActivity.class, bundle);
                break;
            case R.id.ll_proficiency:
                pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                    tvProficiency.setText(skillLevelList.get(options1));
                    skillLevel = skillLevelList.get(options1);
                    // Skill level is sent as its label text, in the skillLevel slot.
                    updateUser("", "", "", "", "", "", "", "", "", skillLevel, "", "", "");
                    pvOptions.dismiss();
                })
                        .build();
                pvOptions.setPicker(skillLevelList);
                pvOptions.show();
                break;
            case R.id.ll_num:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                // Passes the team count as displayed, which after a profile load includes the "人"
                // suffix added in friendInfo.
                bundle.putString("data", tvNum.getText().toString());
                readyGo(EditUserActivity.class, bundle);
                break;
            case R.id.edit_self_introduction:
                bundle = new Bundle();
                bundle.putInt("type", 4);
                // The two text areas are not focusable (see initData), so a tap lands here and
                // opens the editor screen instead of the keyboard.
                bundle.putString("data", editSelfIntroduction.getText().toString());
                readyGo(EditUserActivity.class, bundle);
                break;
            case R.id.edit_exp:
                bundle = new Bundle();
                bundle.putInt("type", 5);
                bundle.putString("data", editExp.getText().toString());
                readyGo(EditUserActivity.class, bundle);
                break;
            case R.id.rl_qrcode:
                readyGo(UserQRCodeActivity.class);
                break;
            case R.id.ll_city:
                // The chosen city comes back as an UpdateProjectRegionEvent, handled below.
                readyGo(ProjectCitySearchActivity.class);
                break;
        }
    }

    /**
     * Receives the city picked in ProjectCitySearchActivity. Only the final city argument carries
     * data; every other profile field is sent empty.
     */
    @Subscribe
    public void onEvent(UpdateProjectRegionEvent event) {
        tv_city.setText(event.getName());
        // The city is read back from tv_city after setText, so the request sends the name that was
        // just picked.
        getP().updateUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", tv_city.getText().toString());

    }


    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_work_age)
    TextView tvWorkAge;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_proficiency)
    TextView tvProficiency;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edit_self_introduction)
    TextInputEditText editSelfIntroduction;
    @BindView(R.id.edit_exp)
    TextInputEditText editExp;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.ll_post)
    LinearLayout ll_post;
    @BindView(R.id.ll_work_type)
    LinearLayout ll_work_type;
    @BindView(R.id.ll_proficiency)
    LinearLayout ll_proficiency;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;


    /**
     * Scratch bundle, rebuilt before each navigation that needs arguments.
     */
    Bundle bundle;

    @Override
    public UserDataPresent newP() {
        return new UserDataPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The layout varies by the stored account type: 0 gets one title and the post row, 1 gets
        // the team-count row, and any other value gets the skill-level row.
        if (PreManager.instance(context).getType() == 0) {
            tvTitle.setText("我的资料/求职名片");
        } else {
            tvTitle.setText("我的资料/找活名片");
        }

        // Turning off focus keeps these fields read-only in place, so a click reaches
        // onViewClicked and opens the full editor.
        editSelfIntroduction.setFocusable(false);
        editSelfIntroduction.setFilterTouchesWhenObscured(false);

        editExp.setFocusable(false);
        editExp.setFilterTouchesWhenObscured(false);

        if (PreManager.instance(context).getType() == 0) {
            ll_post.setVisibility(View.VISIBLE);
            ll_work_type.setVisibility(View.GONE);
        } else if (PreManager.instance(context).getType() == 1) {
            ll_num.setVisibility(View.VISIBLE);
        } else {
            ll_proficiency.setVisibility(View.VISIBLE);
        }

        // Must run before any picker or filter screen is opened, because those read these lists
        // directly.
        setFilterData();

        // Asks for the user's own profile; the same user id is passed as both the requester and
        // the subject. The answer comes back in friendInfo.
        getP().friendInfo(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getUserId());

    }

    /**
     * Presenter callback for the profile fetch. It does nothing unless both the request and the
     * server result succeed. It fills every view, keeps the three filter selection strings for the
     * filter screens, and stores the data in UserData and in UserCacheManager (keyed by user id
     * with name and head image).
     */
    public void friendInfo(boolean isSuc, UserBean userBean, NetError error) {
        if (isSuc && userBean.isSuccess()) {
            ILFactory.getLoader().loadCircle("http://oss.example/" + userBean.getData().getHeadImage(), ivUserHead, null);
            tvRealName.setText(userBean.getData().getRealName());
            tvPhone.setText(userBean.getData().getPhone());
            // Gender 0 shows "男" and any other value shows "女", which matches the index order of
            // sexs.
            tvSex.setText(userBean.getData().getGender() == 0 ? "男" : "女");
            // A work age of 0 shows as blank instead of "0年"; for example, 3 shows "3年".
            tvWorkAge.setText(userBean.getData().getWordYear() == 0 ? "" : userBean.getData().getWordYear() + "年");
            tvJobType.setText(userBean.getData().getJobType());
            tvProjectType.setText(userBean.getData().getWorkType());
            tvPost.setText(userBean.getData().getWordSite());
            tvWorkType.setText(userBean.getData().getWorkVocation());
            tvProficiency.setText(userBean.getData().getSkillLevel());
            tvNum.setText(userBean.getData().getTeamCount() + "人");
            editSelfIntroduction.setText(userBean.getData().getUseIntroduce());
            editExp.setText(userBean.getData().getWordExperie());
            qrCodePath = userBean.getData().getQrImage();
            tv_city.setText(userBean.getData().getJobAddress());


            // These strings are handed to FilterUserActivity as the current selection and are
            // updated again when an edit comes back for type 6, 7 or 8.
            projectTypeStr = userBean.getData().getWorkType();
            postStr = userBean.getData().getWordSite();
            workTypeStr = userBean.getData().getWorkVocation();

            UserData.saveUserData(context, userBean.getData());

            UserCacheManager.save(userBean.getData().getUserId() + "", userBean.getData().getRealName(), userBean.getData().getHeadImage());

        }
    }

    /**
     * Presenter callback for any profile update. On success it notifies other screens and
     * re-fetches the profile, so the views end up showing what the server stored rather than the
     * local edit. On a server or network error it shows the message instead.
     */
    public void updateUser(boolean isSuc, BaseModel baseModel, NetError error) {
        if (isSuc) {
            if (baseModel.isSuccess()) {
                EventBus.getDefault().post(new RefreshUserDataEvent());
                getP().friendInfo(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getUserId());
            } else {
                showToast(baseModel.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }


    /**
     * Shared by all three pickers; each tap replaces it with a freshly built one.
     */
    OptionsPickerView pvOptions;

    /**
     * The index order of each list is what the pickers return. For gender that index is the value
     * sent to the server.
     */
    List<String> sexs = new ArrayList<>();
    String sex = "";

    List<String> jobStatusList = new ArrayList<>();
    String jobStatus = "";

    List<FilterBean> workTypeList = new ArrayList<>();
    String workType = "";


    List<FilterBean> wordSiteList = new ArrayList<>();
    String wordSite = "";

    List<FilterBean> workVocationList = new ArrayList<>();
    String workVocation = "";

    List<String> skillLevelList = new ArrayList<>();
    String skillLevel = "";

    /**
     * The last avatar selection, reused to preselect it when the gallery is opened again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String headPath = "";
    private String qrCodePath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the user backs out of the gallery, and in that case nothing happens.
        if (data != null) {
            switch (requestCode) {
                case EXPERIENCE_IMAGE:
                    selectList.clear();
                    // The old list is emptied and then replaced with the new result list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // With compression on, the compressed file is preferred for the preview, and
                    // uploadImg makes the same choice per item.
                    if (selectList.get(0).isCompressed()) {
                        ILFactory.getLoader().loadFile(ivUserHead, new File(selectList.get(0).getCompressPath()), null);
                    } else {
                        ILFactory.getLoader().loadFile(ivUserHead, new File(selectList.get(0).getPath()), null);
                    }
                    // Uploading starts right after the local preview. The server path returned in
                    // uploadImage becomes the new head image.
                    uploadImg(selectList);

                    break;
            }
        }

    }

    /**
     * Set to false while an avatar upload is in flight, and back to true once its response
     * arrives, whether it succeeded or failed.
     */
    private boolean isUploadSuccess = true;

    /**
     * Builds one multipart entry per selected image, keyed file0, file1 and so on, and passes them
     * to the presenter with the user id and a "0" argument. The result is delivered to
     * uploadImage.
     */
    private void uploadImg(List<LocalMedia> selectList) {
        isUploadSuccess = false;

        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            // The same compressed-or-original choice as the preview, so the file that was shown is
            // the file that is uploaded.
            String path = selectList.get(i).isCompressed() ? selectList.get(i).getCompressPath() : selectList.get(i).getPath();
            File file = new File(path);
            String fileNameUtf8 = file.getName();
            // the key carries the multipart filename for the upload
            params.put("file" + i + "\"; filename=\"" + fileNameUtf8, RequestBody.create(MediaType
                    .parse(path), file));
        }

        getP().uploadImage(Kits.Package.getVersionName(context), "" + PreManager.instance(context).getUserId(), "0", params);
    }

    /**
     * Presenter callback for the avatar upload. On success it takes the first returned path and
     * sends it as headImage in a profile update, which then triggers the refresh chain in
     * updateUser(boolean, ...).
     */
    public void uploadImage(boolean isSuc, UploadImgBean bean, NetError error) {
        if (isSuc) {
            if (bean.isSuccess()) {
                showToast("上传成功", 0);
                headPath = bean.getData().get(0);
                updateUser(headPath, "", "", "", "", "", "", "", "", "", "", "", "");
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Runs on every outcome, so the flag is never left false after a response.
        isUploadSuccess = true;
    }

    /**
     * Receives results from the editor and filter screens. The type values match the bundle "type"
     * codes sent in onViewClicked. Each branch shows the new value at once and sends a one-field
     * update.
     */
    @Subscribe
    public void onEvent(EditUserDataEvent event) {
        if (event.getType() == 0) {
            tvRealName.setText(event.getData());
            updateUser("", event.getData(), "", "", "", "", "", "", "", "", "", "", "");
        } else if (event.getType() == 1) {
            tvPhone.setText(event.getData());
            updateUser("", "", event.getData(), "", "", "", "", "", "", "", "", "", "");
        } else if (event.getType() == 2) {
            // An edited work age of "0" shows blank; any other value gets the "年" suffix, so "7"
            // shows "7年".
            tvWorkAge.setText(StringUtils.equals(event.getData(), "0") ? "" : (event.getData() + "年"));
            updateUser("", "", "", "", event.getData(), "", "", "", "", "", "", "", "");
        } else if (event.getType() == 3) {
            // Shows the raw number without the "人" suffix until the refresh after the update sets
            // the text again.
            tvNum.setText(event.getData());
            updateUser("", "", "", "", "", "", "", "", "", "", event.getData(), "", "");
        } else if (event.getType() == 4) {
            editSelfIntroduction.setText(event.getData());
            // Self-introduction and experience are always sent as a pair: editing one also resends
            // the current text of the other.
            updateUser("", "", "", "", "", "", "", "", "", "", "", event.getData(), editExp.getText().toString());
        } else if (event.getType() == 5) {
            editExp.setText(event.getData());
            updateUser("", "", "", "", "", "", "", "", "", "", "", editSelfIntroduction.getText().toString(), event.getData());
        } else if (event.getType() == 6) {
            projectTypeStr = event.getData();
            tvProjectType.setText(event.getData());
            updateUser("", "", "", "", "", "", event.getData(), "", "", "", "", "", "");
        } else if (event.getType() == 7) {
            postStr = event.getData();
            tvPost.setText(event.getData());
            updateUser("", "", "", "", "", "", "", event.getData(), "", "", "", "", "");
        } else if (event.getType() == 8) {
            workTypeStr = event.getData();
            tvWorkType.setText(event.getData());
            updateUser("", "", "", "", "", "", "", "", event.getData(), "", "", "", "");
        }
    }

    /**
     * Maps the thirteen editable fields onto the presenter's longer argument list. Four extra
     * slots are always sent empty, and the last slot always carries the current city from tv_city,
     * so the city goes out with every edit. Callers put data only in the field they change and
     * leave the rest as empty strings.
     */
    private void updateUser(String headImage, String realName, String phone, String gender, String wordYear, String jobType, String workType, String wordSite, String workVocation,
                            String skillLevel, String teamCount, String userIntroduce, String wordExperienc) {
        getP().updateUser(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), headImage, realName,
                phone, gender, "", "", "", wordYear, jobType, workType, wordSite, workVocation, skillLevel, teamCount, userIntroduce, wordExperienc, "", tv_city.getText().toString());
    }

    /**
     * Fills the fixed option lists, in the order the pickers and filter screens show them. Each
     * FilterBean starts unselected.
     */
    private void setFilterData() {
        sexs.add("男");
        sexs.add("女");

        jobStatusList.add("全职");
        jobStatusList.add("兼职");
        jobStatusList.add("不限");

        workTypeList.add(new FilterBean(false, "建筑工程（含建筑装饰装修工程）"));
        workTypeList.add(new FilterBean(false, "公路工程"));
        workTypeList.add(new FilterBean(false, "铁路工程"));
        workTypeList.add(new FilterBean(false, "民航机场工程"));
        workTypeList.add(new FilterBean(false, "港口与航道工程"));
        workTypeList.add(new FilterBean(false, "水利水电工程"));
        workTypeList.add(new FilterBean(false, "市政公用工程"));
        workTypeList.add(new FilterBean(false, "通信与广电工程"));
        workTypeList.add(new FilterBean(false, "矿业工程"));
        workTypeList.add(new FilterBean(false, "机电工程"));
        workTypeList.add(new FilterBean(false, "其他类别"));


        wordSiteList.add(new FilterBean(false, "项目经理"));
        wordSiteList.add(new FilterBean(false, "项目工程师"));
        wordSiteList.add(new FilterBean(false, "项目生产副经理"));
        wordSiteList.add(new FilterBean(false, "质量员"));
        wordSiteList.add(new FilterBean(false, "安全员"));
        wordSiteList.add(new FilterBean(false, "施工员（含技术员）"));
        wordSiteList.add(new FilterBean(false, "材料员（含取样员、试验员）"));
        wordSiteList.add(new FilterBean(false, "资料员"));
        wordSiteList.add(new FilterBean(false, "标准员"));
        wordSiteList.add(new FilterBean(false, "机械员"));
        wordSiteList.add(new FilterBean(false, "劳务员"));
        wordSiteList.add(new FilterBean(false, "预算员"));
        wordSiteList.add(new FilterBean(false, "财务出纳"));
        wordSiteList.add(new FilterBean(false, "其他"));


        workVocationList.add(new FilterBean(false, "砌筑工"));
        workVocationList.add(new FilterBean(false, "钢筋工"));
        workVocationList.add(new FilterBean(false, "架子工"));
        workVocationList.add(new FilterBean(false, "混凝土工"));
        workVocationList.add(new FilterBean(false, "模板工"));
        workVocationList.add(new FilterBean(false, "机械设备安装工"));
        workVocationList.add(new FilterBean(false, "通风工"));
        workVocationList.add(new FilterBean(false, "安装起重工"));
        workVocationList.add(new FilterBean(false, "管道工"));
        workVocationList.add(new FilterBean(false, "建筑电工"));
        workVocationList.add(new FilterBean(false, "挖掘铲运和桩工机械司机"));
        workVocationList.add(new FilterBean(false, "构件装配工"));
        workVocationList.add(new FilterBean(false, "桩机操作工"));
        workVocationList.add(new FilterBean(false, "起重信号工"));
        workVocationList.add(new FilterBean(false, "建筑起重机械安装拆卸工"));
        workVocationList.add(new FilterBean(false, "抹灰工"));
        workVocationList.add(new FilterBean(false, "油漆工"));
        workVocationList.add(new FilterBean(false, "装饰装修木工"));
        workVocationList.add(new FilterBean(false, "建筑门窗幕墙安装工"));
        workVocationList.add(new FilterBean(false, "防水工"));
        workVocationList.add(new FilterBean(false, "木工"));
        workVocationList.add(new FilterBean(false, "石工"));
        workVocationList.add(new FilterBean(false, "电焊工"));
        workVocationList.add(new FilterBean(false, "水暖工"));
        workVocationList.add(new FilterBean(false, "筑路工"));
        workVocationList.add(new FilterBean(false, "建筑外墙保温安装工"));
        workVocationList.add(new FilterBean(false, "消防安装工"));
        workVocationList.add(new FilterBean(false, "防腐保温"));
        workVocationList.add(new FilterBean(false, "其他"));


        skillLevelList.add("学徒工（小工）");
        skillLevelList.add("中级工（中工）");
        skillLevelList.add("高级工（大工）");
        skillLevelList.add("无");

    }


    /**
     * The current selection strings for the project-type, post and work-type filters, set from the
     * profile and from filter edits.
     */
    String projectTypeStr = "";
    String postStr = "";
    String workTypeStr = "";

    /**
     * Registration happens here so that results from the editor screens reach this activity. The
     * isRegistered check avoids the exception EventBus throws when the same subscriber registers
     * twice.
     */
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
        // Removes the picture selector's cached files, including compressed copies made for the
        // avatar, when the screen closes.
        PictureFileUtils.deleteCacheDirFile(context);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
