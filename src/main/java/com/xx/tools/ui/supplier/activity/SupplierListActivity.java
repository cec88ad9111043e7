/*
 * Lists the suppliers in one category and opens a supplier's detail on tap. initData sets loading
 * and empty views on the state controller, shows loading, titles the screen with the
 * "categoryName" extra and requests the list for the "categoryId" extra. corpList shows the
 * content with a fresh adapter when the reply succeeds with at least one supplier, and the empty
 * view in every other case. A tap passes the chosen supplier's corpId to SupplierInfoActivity.
 */
package com.xx.tools.ui.supplier.activity;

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
import com.xx.tools.mobel.SupplierListBean;
import com.xx.tools.present.supplier.SupplierListTowPresent;
import com.xx.tools.ui.supplier.adapter.SupplierHomeAdapter;

public class SupplierListActivity extends XActivity<SupplierListTowPresent> {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    SupplierHomeAdapter adapter;
    private String categoryId = "";
    private String categoryName = "";
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The custom loading and empty views must be set before showLoading so the first state
        // uses them.
        initContentLayout();
        controller.showLoading();
        categoryId = getIntent().getStringExtra("categoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        tvTitle.setText(categoryName);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        //获取分类下的供应商列表
        getP().corpList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "", categoryId, "");
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier;
    }


    public void corpList(boolean isSucess, SupplierListBean model, NetError error) {
        if (isSucess) {
            // A success with zero suppliers is shown the same way as a failure, through the empty
            // view.
            if (model.isSuccess() && model.getData().size() > 0) {
                showContent(controller);
                adapter = new SupplierHomeAdapter(model.getData());
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    // The id is turned into a string because SupplierInfoActivity reads corpId
                    // with getStringExtra.
                    bundle.putString("corpId",""+model.getData().get(position).getCorpId());
                    readyGo(SupplierInfoActivity.class,bundle);
                });
            } else {
                showEmpty(controller);
            }
        } else {
            // The error itself is not shown; a failed request only switches to the empty view.
            showEmpty(controller);
        }
    }

    @Override
    public SupplierListTowPresent newP() {
        return new SupplierListTowPresent();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
