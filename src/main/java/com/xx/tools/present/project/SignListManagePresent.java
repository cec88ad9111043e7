/*
 * Loads the projectManageSigns data for SignListManageActivity and passes it to the view's
 * projectManageSigns callback. The chain composes XApi's API and scheduler transformers and the
 * activity's lifecycle binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ProjectManageSignsBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignListManageActivity;

public class SignListManagePresent extends XPresent<SignListManageActivity> {
    /**
     * The parameter order is token, projectId, userId, and it is forwarded unchanged. Callers must
     * follow this order, because all three are strings and a swap would still compile.
     */
    public void projectManageSigns(String token, String projectId, String userId) {
        Api.getWorkModelService().projectManageSigns(token,
                projectId, userId).compose(XApi.<ProjectManageSignsBean>getApiTransformer())
                .compose(XApi.<ProjectManageSignsBean>getScheduler())
                .compose(getV().<ProjectManageSignsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectManageSignsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null bean and the NetError.
                        getV().projectManageSigns(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectManageSignsBean result) {
                        getV().projectManageSigns(true, result, null);
                    }
                });
    }
}
