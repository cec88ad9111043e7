/*
 * Shows and edits one project's two sign-in settings. initData resolves the project id, falling
 * back to the current project when the extra is empty, installs the switch listener and requests
 * the detail, and projectDetail then fills the name, switch and address. A switch toggle or a
 * posted PoiItem each sends one update through updateProject. projectUpdate reloads the detail
 * whatever the result, so the screen ends showing what the server holds. rangeChecked is shared
 * between the listener and projectDetail to tell user toggles from programmatic ones.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.amap.api.services.core.PoiItem;
import com.suke.widget.SwitchButton;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ProjectDataBean;
import com.xx.tools.present.project.SignProjectPresent;
import com.xx.tools.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 签到设置 of a project ("projectId", from SignActivity's iv_right): the sign-range switch
 * (rangeSet 1/0) and the sign-in address, chosen in ProjectSignPoiSearchActivity, which posts the
 * PoiItem. The same two settings as in ProjectManagerActivity; each change is one projectUpdate with
 * the other fields sent as "", and a successful update reloads the detail.
 */
public class SignProjectSettingActivity extends XActivity<SignProjectPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.switch_sign_address)
    SwitchButton switchSignAddress;
    @BindView(R.id.rl_project_address)
    RelativeLayout rlProjectAddress;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;

    /**
     * Resolved once in initData. Every detail and update request uses it, and it is passed on to
     * the address picker.
     */
    private String projectId;
    /** Last range state known to the server, so setting the switch from projectDetail sends nothing. */
    private boolean rangeChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_project_setting;
    }

    @Override
    public SignProjectPresent newP() {
        return new SignProjectPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("签到设置");
        projectId = getIntent().getStringExtra("projectId");
        if (StringUtils.isEmpty(projectId)) {
            projectId = PreManager.instance(context).getCurrentProjectId();
        }
        // Example: the detail reports rangeSet 1, so rangeChecked becomes true before
        // setChecked(true); the listener then sees isChecked == rangeChecked and returns without
        // an update. A user toggle to off differs from the stored state, so the listener records
        // false, hides the address row and sends rangeSet "0".
        switchSignAddress.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked == rangeChecked) return;
            rangeChecked = isChecked;
            rlProjectAddress.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            updateProject(isChecked ? "1" : "0", "", "", "");
        });
        loadDetail();
    }

    private void loadDetail() {
        getP().projectDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    public void projectDetail(boolean isSuccess, ProjectDataBean bean, NetError error) {
        // Only a full success with data touches the views. A call that succeeds but carries a
        // server-side failure leaves the screen as it was with no toast; a network failure shows
        // the error.
        if (isSuccess && bean.isSuccess() && bean.getData() != null) {
            ProjectDataBean.Project project = bean.getData();
            tvProjectName.setText(project.getProjectName());
            boolean range = project.getRangeSet() == 1;
            // Must be set before setChecked so the listener treats the change as already known and
            // sends nothing.
            rangeChecked = range;
            switchSignAddress.setChecked(range);
            rlProjectAddress.setVisibility(range ? View.VISIBLE : View.GONE);
            // An empty stored address shows the 请选择 prompt instead.
            tvProjectAddress.setText(StringUtils.isEmpty(project.getAddress()) ? "请选择" : project.getAddress());
        } else if (!isSuccess) {
            showToast(error.getErrorMessage(), 2);
        }
    }

    /** The place picked in ProjectSignPoiSearchActivity. */
    @Subscribe
    public void onEvent(PoiItem poiItem) {
        // The title is shown at once, and the reload after the update replaces it with the stored
        // address.
        tvProjectAddress.setText(poiItem.getTitle());
        // Longitude comes before latitude here and in updateProject's parameters. rangeSet is sent
        // as "" because only the address changes.
        updateProject("", poiItem.getTitle(),
                "" + poiItem.getLatLonPoint().getLongitude(), "" + poiItem.getLatLonPoint().getLatitude());
    }

    /** projectUpdate with only the sign fields; name, region, msgStatus and beProjectId stay "". */
    private void updateProject(String rangeSet, String address, String longitude, String latitude) {
        // Argument order is version, user, project id, two "" fields, rangeSet, address,
        // longitude, latitude, then two more "" fields.
        getP().projectUpdate(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                projectId, "", "", rangeSet, address, longitude, latitude, "", "");
    }

    /**
     * Reports the outcome by toast: type 0 on success, and type 2 with the server message or the
     * network error otherwise.
     */
    public void projectUpdate(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.isSuccess()) {
                showToast("设置成功", 0);
            } else {
                showToast(model.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
        // Re-syncs switch and address with what the server stored.
        loadDetail();
    }

    @OnClick({R.id.iv_title_back, R.id.rl_project_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_project_address:
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                // The picker answers through EventBus with a PoiItem rather than an activity
                // result, and onEvent receives it while this screen is still registered.
                readyGo(ProjectSignPoiSearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a repeated register call from throwing. Registration here
        // and removal before super.onDestroy bound the time during which PoiItem events can
        // arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
