/*
 * Serves SupplierFragment with the supplier category list and a paged supplier company list, each
 * through its own chain on the supplier service. Category results arrive in the fragment's
 * categoryList and company results in its corpList, each as a success flag, the bean and the
 * error. The two requests share no state, so corpList does not wait for the categories.
 */
package com.xx.tools.present.supplier;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SupplierClassBean;
import com.xx.tools.mobel.SupplierListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.supplier.fragment.SupplierFragment;

public class SupplierListPresent extends XPresent<SupplierFragment> {
    /**
     * Unlike categoryList, corpList takes no member or mobile, and pageNo and pageSize are
     * Strings. The caller must format the numbers, for example String.valueOf(1) and
     * String.valueOf(20). SupplierListTowPresent and SupplierSearchPresent repeat the same
     * signature.
     */
    public void corpList(String categoryId, String ids, String searchKeyword, String pageNo, String pageSize) {
        Api.getSupplierModelService().corpList(categoryId, ids, searchKeyword, pageNo, pageSize)
                .compose(XApi.<SupplierListBean>getApiTransformer())
                .compose(XApi.<SupplierListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplierListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().corpList(false, null, error);
                    }

                    @Override
                    public void onNext(SupplierListBean supplierListBean) {
                        getV().corpList(true, supplierListBean, null);
                    }
                });
    }

    public void categoryList(String member, String mobile) {
        // Only member and mobile are sent here, and the category list comes back whole, without
        // paging arguments.
        Api.getSupplierModelService().categoryList(member, mobile)
                .compose(XApi.<SupplierClassBean>getApiTransformer())
                .compose(XApi.<SupplierClassBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplierClassBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().categoryList(false, null, error);
                    }

                    @Override
                    public void onNext(SupplierClassBean supplierClassBean) {
                        getV().categoryList(true, supplierClassBean, null);
                    }
                });
    }
}
