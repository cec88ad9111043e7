/*
 * Shows a project's roles in four lists and lets the user add or delete roles. projectId from the
 * launch intent drives every request. initData and onRestart load the roles through
 * RoleMangePresent, and roleList fills each RecyclerView whose group is present. The add icon
 * opens ProjectRoleSelectActivity. A RoleDelEvent from EventBus asks for confirmation before
 * deleProjectRole, and a successful delete reloads the list.
 */
package com.xx.tools.ui.work.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.event.RoleDelEvent;
import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.RoleBean;
import com.xx.tools.present.project.RoleMangePresent;
import com.xx.tools.ui.work.adapter.RoleUserAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoleManagerActivity extends XActivity<RoleMangePresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_mange)
    RecyclerView recyclerMange;
    @BindView(R.id.recycler_weather)
    RecyclerView recyclerWeather;
    @BindView(R.id.recycler_instr)
    RecyclerView recyclerInstr;
    @BindView(R.id.recycler_equi)
    RecyclerView recyclerEqui;

    String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("角色设置");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_role_add);
        // projectId comes from the launching intent and is reused for the list, add and delete calls.
        projectId = getIntent().getStringExtra("projectId");

        recyclerMange.setLayoutManager(new LinearLayoutManager(context));
        recyclerWeather.setLayoutManager(new LinearLayoutManager(context));
        recyclerInstr.setLayoutManager(new LinearLayoutManager(context));
        recyclerEqui.setLayoutManager(new LinearLayoutManager(context));

        getP().roleList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    /**
     * Runs on return from a stopped state, such as coming back from ProjectRoleSelectActivity, so
     * newly added roles show without a manual refresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getP().roleList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
    }

    /**
     * Each non-null group gets its own new RoleUserAdapter; a null group leaves that list's
     * previous adapter in place. Failed responses show nothing here, unlike the delete callback.
     */
    public void roleList(boolean isSuccess, RoleBean bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                if (bean.getData().getMange() != null) {
                    adapter = new RoleUserAdapter(context, bean.getData().getMange());
                    recyclerMange.setAdapter(adapter);
                }
                if (bean.getData().getWeather() != null) {
                    adapter = new RoleUserAdapter(context, bean.getData().getWeather());
                    recyclerWeather.setAdapter(adapter);
                }
                if (bean.getData().getInstr() != null) {
                    adapter = new RoleUserAdapter(context, bean.getData().getInstr());
                    recyclerInstr.setAdapter(adapter);
                }
                if (bean.getData().getEqui() != null) {
                    adapter = new RoleUserAdapter(context, bean.getData().getEqui());
                    recyclerEqui.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public RoleMangePresent newP() {
        return new RoleMangePresent();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                readyGo(ProjectRoleSelectActivity.class, bundle);
                break;
        }
    }

    /**
     * Holds only the most recently created adapter, while each RecyclerView keeps its own.
     */
    RoleUserAdapter adapter;

    /**
     * Only the delete button sends the request, with the event's pkId; cancel just closes the
     * dialog.
     */
    @Subscribe
    public void onEvent(RoleDelEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("确认删除此角色？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getP().deleProjectRole(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId, event.getPkId());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * On success the whole role list is fetched again instead of removing one row locally.
     */
    public void deleProjectRole(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.isSuccess()) {
                showToast("删除成功", 0);
                getP().roleList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), projectId);
            } else {
                showToast(bean.getMessage(), 2);
            }
        } else {
            showToast(error.getErrorMessage(), 2);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy with the same object, so RoleDelEvent
        // reaches this screen only between the two.
        EventBus.getDefault().register(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);

    }
}
