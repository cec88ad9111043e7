/*
 * Presenter for the device-manager screen, with three independent requests. The first lists
 * devices filtered by name and unit, the second adds a project role, and the third fetches a
 * pending-work count. Each request uses its own reply type and reports to the
 * DeviceManagerActivity method of the same name with (success, data, error). Replies may arrive in
 * any order, and this class keeps no state linking them.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DeviceManagerBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.DeviceManagerActivity;

public class DeviceManagerPresent  extends XPresent<DeviceManagerActivity> {
    /**
     * equiName and equiUnit go to the service as filters alongside proID. Any matching on them is
     * done by the service, not here.
     */
    public void equiList(String token,String proID, String equiName, String equiUnit) {
        Api.getWorkModelService().equiList( token,  proID,  equiName,  equiUnit)
                .compose(XApi.<DeviceManagerBean>getApiTransformer())
                .compose(XApi.<DeviceManagerBean>getScheduler())
                .compose(getV().<DeviceManagerBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DeviceManagerBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().equiList(false,null,error);
                    }

                    @Override
                    public void onNext(DeviceManagerBean data) {
                        getV().equiList(true,data,null);
                    }
                });
    }




    /**
     * The role request returns only a BaseModel, so the activity learns whether it succeeded, but
     * this method gives it no new list. Any refreshed list has to come from a separate equiList
     * call.
     */
    public void addProjectRole(String token, String roleID,  String userID,  String room,  String corpName) {
        Api.getWorkModelService().addProjectRole( token,  roleID,  userID,  room,  corpName)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addProjectRole(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().addProjectRole(true,data,null);
                    }
                });
    }

    /**
     * The count comes back as a WorkCountBean for proID and id and is passed through unchanged.
     */
    public void waitWorkCount(String token,String proID, String id) {
        Api.getWorkModelService().waitWorkCount( token,  proID,  id)
                .compose(XApi.<WorkCountBean>getApiTransformer())
                .compose(XApi.<WorkCountBean>getScheduler())
                .compose(getV().<WorkCountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WorkCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the count body is null, so the activity must not read it when
                        // the flag is false.
                        getV().waitWorkCount(false,null,error);
                    }

                    @Override
                    public void onNext(WorkCountBean data) {
                        getV().waitWorkCount(true,data,null);
                    }
                });
    }



}
