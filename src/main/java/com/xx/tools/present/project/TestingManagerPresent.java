/*
 * Serves TestingManagerActivity with three independent requests: the list for a project filtered
 * by batchNo, adding a project role with a permission string, and the count returned by
 * waitWorkCount. Each runs through the api transformer, scheduler and lifecycle binding and
 * reports to the activity method of the same name with a success flag, the response and the error.
 * No state is shared, so the calls may be made in any order and their callbacks may arrive in any
 * order.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.BaseModel;
import com.xx.tools.mobel.InstrListBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.TestingManagerActivity;

public class TestingManagerPresent extends XPresent<TestingManagerActivity> {

    /**
     * batchNo is sent as given; this method gives a null or empty value no special handling.
     */
    public void instrList(String token, String userId, String projectId, String batchNo) {
        Api.getWorkModelService().instrList(token, userId, projectId, batchNo)
                .compose(XApi.<InstrListBean>getApiTransformer())
                .compose(XApi.<InstrListBean>getScheduler())
                .compose(getV().<InstrListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<InstrListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().instrList(false, null, error);
                    }

                    @Override
                    public void onNext(InstrListBean instrListBean) {
                        getV().instrList(true, instrListBean, null);
                    }
                });
    }

    /**
     * permission is a single string passed through unchanged, so its format is set by the caller;
     * the reply is typed as BaseModel.
     */
    public void addProjectRole(String token, String projectId, String userId, String roleName,
                               String permission) {
        Api.getWorkModelService().addProjectRole(token, projectId, userId, roleName, permission)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addProjectRole(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addProjectRole(true, baseModel, null);
                    }
                });
    }

    /**
     * Results go to waitWorkCount on the activity, independent of any instrList or addProjectRole
     * call running at the same time.
     */
    public void waitWorkCount(String token, String userId, String projectId) {
        Api.getWorkModelService().waitWorkCount(token, userId, projectId)
                .compose(XApi.<WorkCountBean>getApiTransformer())
                .compose(XApi.<WorkCountBean>getScheduler())
                .compose(getV().<WorkCountBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WorkCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().waitWorkCount(false, null, error);
                    }

                    @Override
                    public void onNext(WorkCountBean workCountBean) {
                        getV().waitWorkCount(true, workCountBean, null);
                    }
                });
    }
}
