/*
 * Fetches a project's groups for SelectTeamListActivity and passes them to the view's
 * projectGroups callback. The chain composes XApi's API and scheduler transformers and the
 * activity's lifecycle binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.SelectTeamListActivity;

public class SelectTeamListPresent extends XPresent<SelectTeamListActivity> {
    public void projectGroups(String token, String projectId, String userId) {
        // The arguments go to the service in the same order they arrive. All three are strings, so
        // swapping projectId and userId would still compile.
        Api.getWorkModelService().projectGroups(token, projectId,
                userId).compose(XApi.<SelectTeamBean>getApiTransformer())
                .compose(XApi.<SelectTeamBean>getScheduler())
                .compose(getV().<SelectTeamBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SelectTeamBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, a null bean and the error, so it must
                        // check the flag first.
                        getV().projectGroups(false, null, error);
                    }

                    @Override
                    public void onNext(SelectTeamBean result) {
                        getV().projectGroups(true, result, null);
                    }
                });
    }
}
