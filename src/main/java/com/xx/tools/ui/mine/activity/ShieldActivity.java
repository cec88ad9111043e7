/*
 * Shows the signed-in user's list of shielded users and lets them add or remove entries through
 * the ShieldPresent presenter. Each request passes the app version name and the stored user id.
 * The presenter reports back through shieldList, addShield and deleShield, and the add and delete
 * callbacks reload the list on success. Adding starts from a bottom popup that opens one of two
 * picker screens, and the chosen users arrive as a DeviceSelectedUserEvent. Removal starts from a
 * RoleDelEvent and a confirm dialog. EventBus registration lasts from onCreate to onDestroy, so
 * both events reach this instance.
 */
package com.xx.tools.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.droidlover.xstatecontroller.XStateController;

import com.google.common.base.Joiner;
import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.DeviceSelectedUserEvent;
import com.xx.tools.event.RoleDelEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.ShieldListBean;
import com.xx.tools.mobel.TempUserBean;
import com.xx.tools.present.project.ShieldPresent;
import com.xx.tools.ui.mine.adapter.ShieldSelectedUserActivity;
import com.xx.tools.ui.work.adapter.ShieldUserAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShieldActivity extends XActivity<ShieldPresent> {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * A new instance replaces this one on every non-empty list load; it is not updated in place.
     */
    ShieldUserAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the loading and empty views that the later showEmpty calls in the callbacks
        // switch to.
        initContentLayout();
        tvTitle.setText("屏蔽好友");
        recycler.setLayoutManager(new LinearLayoutManager(context));
        getP().shieldList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());


    }

    /**
     * Presenter callback for the list request. Content is shown only when the call succeeded, the
     * body reports success and at least one entry exists. A zero-size list or a failed body falls
     * back to the empty view, and a network error also shows a toast with its message.
     */
    public void shieldList(boolean success, ShieldListBean bean, NetError error) {
        if (success){
            if (bean.isSuccess() && bean.getData().size()>0){
                showContent(controller);
                adapter = new ShieldUserAdapter(context,bean.getData());
                recycler.setAdapter(adapter);
            }else {
                showEmpty(controller);
            }
        }else {
            showToast(error.getErrorMessage(), 2);
            showEmpty(controller);
        }
    }

    @Override
    public ShieldPresent newP() {
        return new ShieldPresent();
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shield;
    }


    @OnClick({R.id.iv_title_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_add:
                showPhotoDialog();
                break;
        }
    }

    /**
     * Builds a full-width popup at the bottom with two picker options and a cancel row. Every
     * option dismisses it, and the dismiss listener undoes the dimming.
     */
    private void showPhotoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selected_user, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.rl_project).setOnClickListener((v) -> {
            readyGo(ShieldSelectedUserActivity.class);
            window.dismiss();
        });
        view.findViewById(R.id.rl_friends).setOnClickListener((v) ->{
            readyGo(SelectedFriendUserActivity.class);
            window.dismiss();
        });
        view.findViewById(R.id.rl_cancle).setOnClickListener((v) ->{
            window.dismiss();
        });
        window.setFocusable(true);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 70% opacity while the popup is open; the dismiss listener
        // below restores 1.0 whichever way the popup closes.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        window.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
        window.setContentView(view);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimBottom);
        window.showAtLocation((View) findViewById(R.id.rl_shield), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        window.setTouchable(true);
        window.setTouchInterceptor((v, event) -> {
            Log.i("jdoe", "onTouch : ");
            return false;
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        });
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog));
    }

    @Subscribe
    public void onEvent(DeviceSelectedUserEvent event) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < event.getList().size(); i++) {
            list.add(((TempUserBean) event.getList().get(i)).getUserId());
        }
        getP().addShield(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), Joiner.on(",").join(list));
    }

    /**
     * On success shows a toast and requests the list again so the new entries appear. A failed
     * body shows its message and a network error shows its error message; neither reloads the
     * list.
     */
    public void addShield(boolean success, BaseModel model, NetError error) {
        if (success){
            if (model.isSuccess()){
                showToast("设置成功",0);
                getP().shieldList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            }else {
                showToast(model.getMessage(), 2);
            }
        }else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Subscribe
    public void onEvent(RoleDelEvent event){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("确认取消屏蔽此人？");
        builder.setPositiveButton("删除", (DialogInterface dialog, int which) -> {
            getP().deleShield(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), event.getPkId());
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Works like addShield: a successful delete reloads the list, and failures only show a toast.
     */
    public void deleShield(boolean success, BaseModel model, NetError error) {
        if (success){
            if (model.isSuccess()){
                showToast("取消成功",0);
                getP().shieldList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId());
            }else {
                showToast(model.getMessage(), 2);
            }
        }else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard stops a second register call for the same instance, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(ShieldActivity.this)) {
            EventBus.getDefault().register(ShieldActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(ShieldActivity.this)) {
            EventBus.getDefault().unregister(ShieldActivity.this);
        }
    }


}
