/*
 * Loads the nsubmitList data for DutiesNotCommitTeamActivity for one project, date and flag, and
 * returns it through the view's nsubmitList callback. The chain composes XApi's API and scheduler
 * transformers and the activity's lifecycle binding before it subscribes.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.SelectTeamBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.DutiesNotCommitTeamActivity;

public class SelectNotCommitTeamPresent extends XPresent<DutiesNotCommitTeamActivity> {
    /**
     * date and flag are forwarded as strings with no parsing, so the caller must supply them
     * already formatted.
     */
    public void nsubmitList(String token, String projectId, String date
            , String flag) {
        Api.getWorkModelService().nsubmitList(token, projectId,
                date, flag).compose(XApi.<SelectTeamBean>getApiTransformer())
                .compose(XApi.<SelectTeamBean>getScheduler())
                .compose(getV().<SelectTeamBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SelectTeamBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure hands false, a null SelectTeamBean and the NetError to the
                        // view.
                        getV().nsubmitList(false, null, error);
                    }

                    @Override
                    public void onNext(SelectTeamBean result) {
                        getV().nsubmitList(true, result, null);
                    }
                });
    }
}
