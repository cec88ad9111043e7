/*
 * Backs SupplierSearchActivity with the supplier company list request. It passes searchKeyword
 * along with the category id, ids and string page values, and returns the SupplierListBean or
 * NetError through the activity's corpList.
 */
package com.xx.tools.present.supplier;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SupplierListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.supplier.activity.SupplierSearchActivity;

public class SupplierSearchPresent extends XPresent<SupplierSearchActivity> {
    public void corpList(String categoryId, String ids, String searchKeyword, String pageNo, String pageSize) {
        // A new keyword starts a new request without cancelling an earlier one. If two searches
        // overlap, corpList may receive the older result after the newer one, and nothing here
        // tells them apart.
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
}
