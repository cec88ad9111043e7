/*
 * Lets the user search suppliers by keyword and open one. Pressing search or enter on the keyboard
 * with non-blank text shows the loading view and asks the presenter for a list. corpList shows the
 * results in a new SupplierHomeAdapter, or shows the empty state. Tapping a row opens
 * SupplierInfoActivity with that row's corpId. XStateController switches between the loading,
 * content and empty views that initContentLayout registers.
 */
package com.xx.tools.ui.supplier.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.xx.tools.present.supplier.SupplierSearchPresent;
import com.xx.tools.ui.supplier.adapter.SupplierHomeAdapter;
import com.xx.tools.util.StringUtils;

public class SupplierSearchActivity extends XActivity<SupplierSearchPresent> {
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    SupplierHomeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_supplier;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The state views must be registered before showLoading and showEmpty can display them.
        initContentLayout();
        recycler.setLayoutManager(new LinearLayoutManager(context));

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers enter from a hardware keyboard; returning true consumes the
                // action.
                if (actionId==EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_NULL){
                    String key = mEditSearch.getText().toString().trim();

                    // A key that is empty after trim sends no request, and returning false leaves
                    // the action to the editor.
                    if (StringUtils.isEmpty(key)) {

                        return false;
                    }
                    controller.showLoading();
                    // The trimmed key is the last argument; the other fixed values are passed
                    // unchanged.
                    getP().corpList(Kits.Package.getVersionName(context), PreManager.instance(context).getUserId(), "1", "", key);
                    return true;
                }
                return false;
            }
        });
    }

    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }


    /**
     * Every failure, whether a network error, an unsuccessful response or an empty list, shows the
     * empty view. Each successful search replaces the adapter with a new one.
     */
    public void corpList(boolean isSuccsed, SupplierListBean supplierListBean, NetError error){
        if(isSuccsed){
            if(supplierListBean.isSuccess()){
                if(supplierListBean.getData().size()>0){
                    showContent(controller);
                    adapter = new SupplierHomeAdapter(supplierListBean.getData());

                    recycler.setAdapter(adapter);

                    // The row's position indexes the same list the adapter was built from, so the
                    // corpId matches the tapped row; adding "" turns it into a string.
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        Bundle bundle = new Bundle();

                        bundle.putString("corpId", supplierListBean.getData().get(position).getCorpId() + "");
                        readyGo(SupplierInfoActivity.class,bundle);

                    });

            }else {
                    showEmpty(controller);
            }

        }else {
                showEmpty(controller);
            }
        }else {
            showEmpty(controller);
        }
    }



    @Override
    public SupplierSearchPresent newP() {
        return new SupplierSearchPresent();
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
