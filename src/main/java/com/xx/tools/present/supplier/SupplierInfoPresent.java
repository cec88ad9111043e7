/*
 * Fetches one supplier company's detail by id for SupplierInfoActivity through the supplier
 * service. The activity's corpDetail receives (true, bean, null) on success, or (false, null,
 * error) on any failure routed through ApiSubscriber.
 */
package com.xx.tools.present.supplier;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SupplierInfoBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.supplier.activity.SupplierInfoActivity;

public class SupplierInfoPresent extends XPresent<SupplierInfoActivity> {
    public void corpDetail(String member,String mobile,String id){
        // The request starts on each call, and repeated calls are not merged. Each one reaches
        // corpDetail separately.
        Api.getSupplierModelService().corpDetail(member,mobile,id)
                .compose(XApi.<SupplierInfoBean>getApiTransformer())
                .compose(XApi.<SupplierInfoBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<SupplierInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().corpDetail(false,null,error);
                    }

                    @Override
                    public void onNext(SupplierInfoBean supplierInfoBean) {
                        getV().corpDetail(true,supplierInfoBean,null);
                    }
                });

    }

}
