/*
 * Shows one of four approval lists for the signed-in user, chosen by the "userType" and "type"
 * intent extras. initData sets up the loading and empty views, shows loading, sets the title and
 * sends one presenter request. That request is built from the app version name, the stored user id
 * and a project id. The result comes back through four public callbacks that share the same logic:
 * a non-empty successful list replaces the list field and gets a fresh adapter, and anything else
 * shows the empty view. Tapping a row opens ApprovalInfoActivity and marks that row locally.
 */
package com.xx.tools.ui.work.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.ApprovalUserBean;
import com.xx.tools.present.project.MineApprovalPresent;
import com.xx.tools.ui.work.adapter.MineApprovalAdapter;
import com.xx.tools.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

//我的审批
public class MineApprovalActivity extends XActivity<MineApprovalPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Row data; each successful callback replaces this reference with the response list, so the
     * adapter and the click handler read the same objects.
     */
    List<ApprovalUserBean.ApprovalUser> list = new ArrayList<>();
    MineApprovalAdapter adapter;
    private int type;
    private int userType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before showLoading so the controller already has the custom loading view when it is
        // asked to show it.
        initContentLayout();
        controller.showLoading();
        // Both extras default to 0, so an intent with neither of them opens the list for type 0.
        type = getIntent().getIntExtra("type", 0);
        userType = getIntent().getIntExtra("userType",0);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // userType 1 takes priority over type; here the project id comes from
        // getCurrentBeProjectId, and "0" is sent when that id is empty.
        if(userType==1){
            tvTitle.setText("我的申请");
            getP().userApproval(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),
                    StringUtils.isEmpty(PreManager.instance(context).getCurrentBeProjectId())?"0":PreManager.instance(context).getCurrentBeProjectId()
            );
        }else{
            // Each type value maps to its own presenter request; type 3 calls the same
            // userApproval request as userType 1 but with getCurrentProjectId. A type outside 0 to
            // 3 sends nothing, leaves the title unset and keeps the loading view showing.
            if(type == 0){//我的审批
                tvTitle.setText("我的审批");
                getP().userApply(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),PreManager.instance(context).getCurrentProjectId());
            }else if(type == 1){//待我审批
                tvTitle.setText("待我审批");
                getP().waitApproval(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),PreManager.instance(context).getCurrentProjectId());
            }else if(type == 2){//抄送给我
                tvTitle.setText("抄送给我");
                getP().copyApproval(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(),PreManager.instance(context).getCurrentProjectId());
            }else if(type == 3){//我的申请
                tvTitle.setText("我的申请");
                getP().userApproval(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), PreManager.instance(context).getCurrentProjectId());
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Inflates the loading and empty layouts and registers them with the controller; the empty
     * view is what every failed or empty result below falls back to.
     */
    private void initContentLayout() {
        View loadingView = View.inflate(context, R.layout.view_loading, null);
        controller.loadingView(loadingView);
        View emptyView = View.inflate(context, R.layout.layout_state_empty, null);
        controller.emptyView(emptyView);
    }

    @Override
    public MineApprovalPresent newP() {
        return new MineApprovalPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_approval;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Callback for the userApproval request. A list is shown only if the request succeeded, the
     * body reports success and its data has at least one entry; a network error, a failure flag or
     * an empty list all show the empty view, and the NetError is not read.
     */
    public void userApproval(boolean ok, ApprovalUserBean data, NetError error) {
        if(ok){
            if(data.isSuccess()){
                if(data.getData().size()>0){
                    // The adapter is rebuilt on every successful response rather than updated in
                    // place.
                    list = data.getData();
                    showContent(controller);
                    adapter = new MineApprovalAdapter(list);
                    recycler.setAdapter(adapter);
                    // The lambda's adapter parameter shadows the field, which is why the field is
                    // reached as this.adapter below.
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        // The approval id is sent as a string; an id of 57 gives the extra "57".
                        bundle.putString("approvaId", ""+data.getData().get(position).getApprovaId());
                        readyGo(ApprovalInfoActivity.class,bundle);
                        // Status 1 is set only in the local list, after the detail screen is
                        // launched, and notifyItemChanged redraws just that row.
                        list.get(position).setStatus(1);
                        this.adapter.notifyItemChanged(position);
                    });
                }else{
                    showEmpty(controller);
                }

            }else{
                showEmpty(controller);
            }

        }else{
            showEmpty(controller);
        }
    }

    /**
     * Same handling as userApproval, for the waitApproval request.
     */
    public void waitApproval(boolean ok, ApprovalUserBean data, NetError error) {
        if(ok){
            if(data.isSuccess()){
                if(data.getData().size()>0){
                    list = data.getData();
                    showContent(controller);
                    adapter = new MineApprovalAdapter(list);
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("approvaId", ""+data.getData().get(position).getApprovaId());
                        readyGo(ApprovalInfoActivity.class,bundle);
                        list.get(position).setStatus(1);
                        this.adapter.notifyItemChanged(position);
                    });
                }else{
                    showEmpty(controller);
                }

            }else{
                showEmpty(controller);
            }

        }else{
            showEmpty(controller);
        }
    }

    /**
     * Same handling as userApproval, for the copyApproval request.
     */
    public void copyApproval(boolean ok, ApprovalUserBean data, NetError error) {
        if(ok){
            if(data.isSuccess()){
                if(data.getData().size()>0){
                    list = data.getData();
                    showContent(controller);
                    adapter = new MineApprovalAdapter(list);
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("approvaId", ""+data.getData().get(position).getApprovaId());
                        readyGo(ApprovalInfoActivity.class,bundle);
                        list.get(position).setStatus(1);
                        this.adapter.notifyItemChanged(position);
                    });
                }else{
                    showEmpty(controller);
                }

            }else{
                showEmpty(controller);
            }

        }else{
            showEmpty(controller);
        }
    }

    /**
     * Same handling as userApproval, for the userApply request that initData sends for type 0.
     */
    public void userApply(boolean ok, ApprovalUserBean data, NetError error) {
        if(ok){
            if(data.isSuccess()){
                if(data.getData().size()>0){
                    list = data.getData();
                    showContent(controller);
                    adapter = new MineApprovalAdapter(list);
                    recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("approvaId", ""+data.getData().get(position).getApprovaId());
                        readyGo(ApprovalInfoActivity.class,bundle);
                        list.get(position).setStatus(1);
                        this.adapter.notifyItemChanged(position);
                    });
                }else{
                    showEmpty(controller);
                }

            }else{
                showEmpty(controller);
            }

        }else{
            showEmpty(controller);
        }
    }
}
