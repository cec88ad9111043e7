/*
 * Shows one task's details. It asks the presenter for the task by the id from the launching
 * intent, once on start and again on every restart. The answer comes back through dutiesDetail,
 * which fills the text fields, a five-column image grid and a team member list. The user type
 * stored in PreManager decides two things: type 0 gets an edit action and queries with an empty
 * project id, and other types query with the intent's project id or the stored current one. Image
 * taps arrive as EventBus events, so registration in onCreate is paired with unregistration in
 * onDestroy. A failed or unsuccessful response shows a toast and closes the screen.
 */
package com.xx.tools.ui.work.activity.duties;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.common.base.Joiner;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.PicOptionEvent;
import com.xx.tools.mobel.DutiesInfoBean;
import com.xx.tools.mobel.ImgBean;
import com.xx.tools.present.project.DutiesInfoPresent;
import com.xx.tools.ui.PicViewActivity;
import com.xx.tools.ui.work.adapter.DutiesTeamListAdapter;
import com.xx.tools.ui.work.adapter.ImgDutiesInfoAdapter;
import com.xx.tools.util.StringUtils;
import com.xx.tools.weight.FengNiaoImageSource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务详情
 */

public class DutiesInfoActivity extends XActivity<DutiesInfoPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_duties_theme)
    TextView tvDutiesTheme;
    @BindView(R.id.tv_duties_type)
    TextView tvDutiesType;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.rl_zg_finish_time)
    RelativeLayout rl_zg_finish_time;
    @BindView(R.id.tv_zg_finish_time)
    TextView tvZgFinishTime;
    @BindView(R.id.tv_select_team)
    TextView tvSelectTeam;
    @BindView(R.id.recycler_team)
    RecyclerView recycler_team;
    /**
     * Rebuilt on each successful load from that response's user list.
     */
    DutiesTeamListAdapter teamListAdapter;
    /**
     * Read from the intent in initData and reused by onRestart and the edit action.
     */
    private String dutiesId = "";
    ImgDutiesInfoAdapter adapter;
    Bundle bundle;
    /**
     * Grid entries, cleared and refilled on every successful load so that reloads from onRestart
     * do not append duplicates.
     */
    List<ImgBean> imgBeans = new ArrayList<>();
    /**
     * Comes from the intent or the stored current project, and is forwarded to the edit screen.
     */
    String projectId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("任务详情");
        projectId = getIntent().getStringExtra("projectId");
        // A missing or empty extra falls back to the project saved in PreManager.
        projectId = StringUtils.isEmpty(projectId) ? PreManager.instance(context).getCurrentProjectId() : projectId;
        // Only type 0 gets the edit action; for other types tvRight keeps its layout visibility.
        if (PreManager.instance(context).getType() == 0) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("编辑");
        }
        recycler.setLayoutManager(new GridLayoutManager(context, 5));
        recycler_team.setLayoutManager(new LinearLayoutManager(context));
        dutiesId = getIntent().getStringExtra("dutiesId");
        // Type 0 sends an empty project id, and every other type sends the resolved projectId.
        if (PreManager.instance(context).getType() == 0) {
            getP().dutiesDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), dutiesId, "");
        } else {
            getP().dutiesDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), dutiesId, projectId);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns from another screen, such as the edit screen, so that
        // changes made there show up here; it uses the same project-id rule as initData.
        if (PreManager.instance(context).getType() == 0) {
            getP().dutiesDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), dutiesId, "");
        } else {
            getP().dutiesDetail(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), dutiesId, projectId);
        }
    }

    /**
     * Presenter callback. success is false on a network error, and bean.isSuccess() carries the
     * server's own result; either failure toasts and finishes. On success, a dutiesType outside 0
     * to 2 leaves the type label as it was.
     */
    public void dutiesDetail(boolean success, DutiesInfoBean bean, NetError error) {
        if (success) {
            if (bean.isSuccess()) {
                if (bean.getData().getDutiesType() == 0) {
                    tvDutiesType.setText("季度任务");
                } else if (bean.getData().getDutiesType() == 1) {
                    tvDutiesType.setText("本月任务");
                } else if (bean.getData().getDutiesType() == 2) {
                    tvDutiesType.setText("本周任务");
                }
                tvDutiesTheme.setText(bean.getData().getDutiesTheme());
                tvDesc.setText(bean.getData().getDutiesDescribe());
                tvFinishTime.setText(bean.getData().getDutiesFinishTime());
                // The row for the changed finish time is made visible only when isChange is 1.
                if (bean.getData().getIsChange() == 1) {
                    rl_zg_finish_time.setVisibility(View.VISIBLE);
                    tvZgFinishTime.setText(bean.getData().getChangeFinishTime());
                }
                // Joins project names with commas, so [A, B] becomes "A,B"; Guava's Joiner throws
                // on a null element.
                tvSelectTeam.setText(Joiner.on(",").join(bean.getData().getProjectNames()));
                imgBeans.clear();
                // Images arrive as one comma-separated string, so "a.jpg,b.jpg" yields two entries
                // of type 1, the type that onEvent reacts to.
                if (!StringUtils.isEmpty(bean.getData().getDutiesImage())) {
                    String[] imgs = bean.getData().getDutiesImage().split(",");

                    for (int i = 0; i < imgs.length; i++) {
                        imgBeans.add(new ImgBean(1, imgs[i], 0, null));
                    }
                }
                setPicAdapter();
                teamListAdapter = new DutiesTeamListAdapter(context, bean.getData().getUsers());
                recycler_team.setAdapter(teamListAdapter);
            } else {
                showToast("数据异常", 2);
                finish();
            }
        } else {
            showToast("数据异常", 2);
            finish();
        }
    }

    /**
     * Creates a fresh adapter on each call instead of notifying the old one, so the grid always
     * shows the current imgBeans.
     */
    private void setPicAdapter() {
        adapter = new ImgDutiesInfoAdapter(imgBeans);
        recycler.setAdapter(adapter);
    }

    @Override
    public DutiesInfoPresent newP() {
        return new DutiesInfoPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Opens the edit screen for this task and project; when the user comes back, onRestart
            // reloads the details.
            case R.id.tv_right:
                bundle = new Bundle();
                bundle.putString("dutiesId", dutiesId);
                bundle.putString("projectId", projectId);
                readyGo(AddDutiesActivity.class, bundle);
                break;
        }
    }

    /**
     * 项目相关图片点击操作
     */
    @Subscribe
    public void onEvent(final PicOptionEvent event) {
        // Only type-1 entries, which are the ones built from the task's image string, open the
        // viewer.
        if (event.getBean().getType() == 1) {
            // Wraps the tapped view only to read its current width and height for the cache key.
            ImageViewAware imageAware = new ImageViewAware(event.getView());
            String url = event.getBean().getPath();
            Intent intent = new Intent(context, PicViewActivity.class);
            intent.putExtra("image", new FengNiaoImageSource("http://oss.files.example/" + url, 5760, 3840));
            // Built from the thumbnail's URL and size, in the key format Universal Image Loader
            // uses for its memory cache.
            intent.putExtra("cache_key", MemoryCacheUtils.generateKey("http://oss.example/" + url, new ImageSize(imageAware.getWidth(), imageAware.getHeight())));
            Rect rect = new Rect();
            //需要获取到点击图片的位置和大小。
            event.getView().getGlobalVisibleRect(rect);
            intent.putExtra("rect", rect);
            // Sent with rect so the viewer knows both where the thumbnail sits on screen and how
            // it was scaled.
            intent.putExtra("scaleType", event.getView().getScaleType());
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before any image tap for onEvent to receive PicOptionEvent.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_duties_info;
    }
}
