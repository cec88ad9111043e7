/*
 * Presenter for the team-creation screen. Its one method calls the work service's projectCreate
 * and reports to CreateTeamActivity.projectCreate with (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.team.activity.CreateTeamActivity;

public class CreateTeamPresent extends XPresent<CreateTeamActivity> {
    /**
     * The last three arguments are projectManageID, companyName and projectNo, in that order. This
     * differs from the fields CreateProjectPresent sends to the service method of the same name,
     * so keep them matched to the service signature.
     */
    public void projectCreate(String token, String  projectID,String  projectName,  String projectManageID, String companyName, String projectNo)      {
        Api.getWorkModelService().projectCreate( token,  projectID, projectName, projectManageID, companyName, projectNo)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectCreate(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().projectCreate(true,data,null);
                    }
                });
    }
}
