/*
 * Shows the supplier home screen: a four-column grid of categories above a vertical list of
 * suppliers, filled from the results passed to categoryList and corpList. initData sets up the
 * state controller and the layout managers, then starts both requests. Tapping a category opens
 * the supplier list for that category, and tapping a supplier opens its detail screen. The search
 * box and a second icon open a search screen and a web page.
 */
package com.xx.tools.ui.supplier.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.xx.tools.R;
import com.xx.tools.data.PreManager;
import com.xx.tools.mobel.SupplierClassBean;
import com.xx.tools.mobel.SupplierListBean;
import com.xx.tools.present.supplier.SupplierListPresent;
import com.xx.tools.ui.mine.activity.WebActivity;
import com.xx.tools.ui.supplier.activity.SupplierInfoActivity;
import com.xx.tools.ui.supplier.activity.SupplierListActivity;
import com.xx.tools.ui.supplier.activity.SupplierSearchActivity;
import com.xx.tools.ui.supplier.adapter.SupplierClassAdapter;
import com.xx.tools.ui.supplier.adapter.SupplierHomeAdapter;

public class SupplierFragment extends XFragment<SupplierListPresent> {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.recycler_class)
    RecyclerView recycler_class;

    SupplierHomeAdapter adapter;
    SupplierClassAdapter classAdapter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler_class.setLayoutManager(new GridLayoutManager(context, 4));
        // The search field cannot take focus, so tapping it brings up no keyboard; the click goes
        // to onViewClicked, which opens the search screen instead.
        editSearch.setFocusable(false);
        editSearch.setFocusableInTouchMode(false);
        // Both requests send the app version name and the stored user id; the supplier-list
        // request also passes "1" and two empty strings.
        getP().categoryList(Kits.Package.getVersionName(context),PreManager.instance(context).getUserId());
        getP().corpList(Kits.Package.getVersionName(context),PreManager.instance(context).getUserId(),"1","","");
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    /**
     * Only the category grid depends on this result: on failure, a failed flag or an empty list,
     * the grid gets no adapter, and the loading or empty state is left to corpList.
     */
    public void categoryList(boolean isSuccess, SupplierClassBean bean, NetError error) {
        if (isSuccess && bean.isSuccess() && bean.getData().size()>0){
            classAdapter = new SupplierClassAdapter(bean.getData());
            recycler_class.setAdapter(classAdapter);
            classAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // Appending an empty string turns the id and name into text for the bundle extras.
                bundle.putString("categoryId",bean.getData().get(position).getCategoryId()+"");
                bundle.putString("categoryName",bean.getData().get(position).getCategoryName()+"");
                readyGo(SupplierListActivity.class,bundle);
            });
        }
    }

    /**
     * Content is shown only when the request succeeded, the body reports success and the list has
     * at least one supplier; every other case swaps the loading view for the empty view.
     */
    public void corpList(boolean isSuccess, SupplierListBean bean, NetError error) {
        if (isSuccess){
            if (bean.isSuccess() && bean.getData().size()>0){
                showContent(controller);
                adapter = new SupplierHomeAdapter(bean.getData());
                recycler.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("corpId",bean.getData().get(position).getCorpId()+"");
                    readyGo(SupplierInfoActivity.class,bundle);
                });
            }else showEmpty(controller);
        }else showEmpty(controller);
    }

    @Override
    public SupplierListPresent newP() {
        return new SupplierListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier;
    }

    /**
     * Both the search field and the iv_zp icon route here; the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.edit_search, R.id.iv_zp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                readyGo(SupplierSearchActivity.class);
                break;
            case R.id.iv_zp:
                Bundle bundle = new Bundle();
                bundle.putInt("type",6);
                readyGo(WebActivity.class,bundle);
                break;
        }
    }
}
