/*
 * Loads one supplier product's detail by id from the supplier service for
 * SupplierProductInfoActivity. The request passes through the API transformer, scheduler and
 * lifecycle binding, and the activity's productDetail receives (true, bean, null) or (false, null,
 * error).
 */
package com.xx.tools.present.supplier;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SupplierProductInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.supplier.activity.SupplierProductInfoActivity;

public class SupplierProductInfoPresent extends XPresent<SupplierProductInfoActivity> {
    public void productDetail(String member,String mobile,String id){
        // The chain is bound to the activity's lifecycle, so a response that arrives after that
        // lifecycle ends is dropped and productDetail is not called.
        Api.getSupplierModelService().productDetail(member,mobile,id)
                .compose(XApi.<SupplierProductInfoBean>getApiTransformer())
                .compose(XApi.<SupplierProductInfoBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplierProductInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().productDetail(false,null,error);
                    }

                    @Override
                    public void onNext(SupplierProductInfoBean supplierProductInfoBean) {
                        getV().productDetail(true,supplierProductInfoBean,null);
                    }
                });

    }

}
