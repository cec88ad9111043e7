/*
 * Requests the laohuangli data for one date from the work service and passes it to
 * HuangLiActivity. The date String is sent unformatted, so the caller supplies it in the form the
 * service expects; the call goes through the XApi transformer, scheduler and lifecycle binding,
 * and the view's laohuangli receives (true, bean, null) on success or (false, null, error) on
 * failure.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.HuangLiBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.HuangLiActivity;

public class HuangLiPresent extends XPresent<HuangLiActivity> {

    public void laohuangli(String userId, String companyId, String date) {
        Api.getWorkModelService().laohuangli(userId, companyId, date)
                .compose(XApi.<HuangLiBean>getApiTransformer())
                .compose(XApi.<HuangLiBean>getScheduler())
                .compose(getV().<HuangLiBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HuangLiBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().laohuangli(false, null, error);
                    }

                    @Override
                    public void onNext(HuangLiBean baseModel) {
                        getV().laohuangli(true, baseModel, null);
                    }
                });
    }
}
