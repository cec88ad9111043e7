/*
 * Presenter for the duties-manager screen. It lists duties, changes a duty's status, and switches
 * a user's duty. Each of the three calls reports to the DutiesManagerActivity method of the same
 * name with (success, data, error). The two change calls return only a BaseModel, so this class
 * does not update any list after them; the caller would have to run dutiesList again to see new
 * data.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.DutiesListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.duties.DutiesManagerActivity;

public class DutiesListPresent extends XPresent<DutiesManagerActivity> {
    /**
     * creator, status, teamNo and dutyNo are sent as filter strings along with proID. They are
     * passed unchanged, with no defaults applied here.
     */
    public void dutiesList(String token,String proID, String creator, String status, String teamNo, String dutyNo) {
        Api.getWorkModelService().dutiesList( token,  proID,  creator,  status,  teamNo,  dutyNo)
                .compose(XApi.<DutiesListBean>getApiTransformer())
                .compose(XApi.<DutiesListBean>getScheduler())
                .compose(getV().<DutiesListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DutiesListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dutiesList(false,null,error);
                    }

                    @Override
                    public void onNext(DutiesListBean data) {
                        getV().dutiesList(true,data,null);
                    }
                });
    }

    /**
     * status is sent as a string and changeStatus as an int, in that order. Swapping them would
     * not compile, because the service signature types differ.
     */
    public void dutiesUpdateStatus(String token,String proID, String status, int changeStatus) {
        Api.getWorkModelService().dutiesUpdateStatus( token,  proID,  status,  changeStatus)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dutiesUpdateStatus(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().dutiesUpdateStatus(true,data,null);
                    }
                });
    }


    /**
     * userID, dutyNo and password are sent in this order, and the password string is passed
     * through unchanged. The reply is a BaseModel reporting only success or failure.
     */
    public void changeDuties(String token, String userID, String dutyNo, String password) {
        Api.getWorkModelService().changeDuties( token,  userID,  dutyNo,  password)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure gives false with a null body, so the activity knows the switch
                        // did not succeed and has only the NetError to show.
                        getV().changeDuties(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        getV().changeDuties(true,data,null);
                    }
                });
    }


}
