/*
 * Fetches a project's groups for SelectTeamActivity and passes them to the view's projectGroups
 * callback. The chain composes XApi's API and scheduler transformers and the activity's lifecycle
 * binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.SelectTeamActivity;

public class SelectTeamPresent extends XPresent<SelectTeamActivity> {
    public void projectGroups(String token, String projectId, String userId) {
        // projectId and userId are both strings forwarded in order, so the compiler cannot catch
        // them being swapped.
        Api.getWorkModelService().projectGroups(token, projectId,
                userId).compose(XApi.<SelectTeamBean>getApiTransformer())
                .compose(XApi.<SelectTeamBean>getScheduler())
                .compose(getV().<SelectTeamBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SelectTeamBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure delivers false, a null SelectTeamBean and the NetError.
                        getV().projectGroups(false, null, error);
                    }

                    @Override
                    public void onNext(SelectTeamBean result) {
                        getV().projectGroups(true, result, null);
                    }
                });
    }
}
