/*
 * Presenter with a single call. It sends a new project's ID, name, number, department and address
 * to the work service and passes the BaseModel reply or the NetError to
 * CreateProjectActivity.projectCreate as (success, data, error).
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.CreateProjectActivity;

public class CreateProjectPresent extends XPresent<CreateProjectActivity> {
    /**
     * The service receives the five fields by position, exactly in the order listed here.
     */
    public void projectCreate(String token, String  projectID,String  projectName,String  projectNo,String  projectDept,String  address) {
        Api.getWorkModelService().projectCreate( token,  projectID, projectName, projectNo, projectDept, address)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure always reports false with a null body, so the activity must not
                        // read data on this path.
                        getV().projectCreate(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().projectCreate(true,data,null);
                    }
                });
    }
}
