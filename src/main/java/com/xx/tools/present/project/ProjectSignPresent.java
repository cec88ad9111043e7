/*
 * Drives SignActivity with three read requests to the work-model service: the project's sign
 * records, grouped sign records filtered by type, and the detail of one sign record chosen by id.
 * Each request passes through the API transformer, the scheduler transformer and the activity's
 * lifecycle binding. It then reports to the view method of the same name with a success flag, the
 * bean on success and the NetError on failure. The three calls are independent, and a detail
 * request needs an id supplied by the caller.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.GroupSignsBean;
import com.xx.tools.mobel.ProjectSignBean;
import com.xx.tools.mobel.SignDetailBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.SignActivity;

public class ProjectSignPresent extends XPresent<SignActivity> {

    /**
     * Returns a ProjectSignBean for the whole project. No paging or filter arguments are sent.
     */
    public void projectSigns(String token, String memberId, String projectId) {
        Api.getWorkModelService().projectSigns(token, memberId, projectId)
                .compose(XApi.<ProjectSignBean>getApiTransformer())
                .compose(XApi.<ProjectSignBean>getScheduler())
                .compose(getV().<ProjectSignBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectSignBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectSigns(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectSignBean projectSignBean) {
                        getV().projectSigns(true, projectSignBean, null);
                    }
                });
    }


    /**
     * type is sent to the server as a String without any check here, so whatever filtering it
     * implies happens on the server side.
     */
    public void groupSigns(String token, String memberId, String projectId, String type) {
        Api.getWorkModelService().groupSigns(token, memberId, projectId, type)
                .compose(XApi.<GroupSignsBean>getApiTransformer())
                .compose(XApi.<GroupSignsBean>getScheduler())
                .compose(getV().<GroupSignsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GroupSignsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().groupSigns(false, null, error);
                    }

                    @Override
                    public void onNext(GroupSignsBean groupSignsBean) {
                        getV().groupSigns(true, groupSignsBean, null);
                    }
                });


    }

    /**
     * id selects one sign record, and the view receives a SignDetailBean for it.
     */
    public void signDetail(String token, String memberId, String projectId, String id) {
        Api.getWorkModelService().signDetail(token, memberId, projectId, id)
                .compose(XApi.<SignDetailBean>getApiTransformer())
                .compose(XApi.<SignDetailBean>getScheduler())
                .compose(getV().<SignDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<SignDetailBean>() {
                    // Failure passes null in place of the bean, so the view must test the flag
                    // before it reads the bean.
                    @Override
                    protected void onFail(NetError error) {
                        getV().signDetail(false, null, error);
                    }

                    @Override
                    public void onNext(SignDetailBean detailBean) {
                        getV().signDetail(true, detailBean, null);
                    }
                });
    }
}
