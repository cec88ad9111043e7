/*
 * Drives four approval lists: approvals, approvals waiting, approvals copied to the user, and the
 * user's own applications. Each method calls a different work service endpoint with the same
 * token, userId and type arguments, and all four parse into ApprovalUserBean. Because each result
 * returns to the activity method of the same name, the activity knows which list a reply belongs
 * to even if the replies arrive out of order. The methods keep no state and can be called in any
 * order.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.ApprovalUserBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.activity.MineApprovalActivity;

public class MineApprovalPresent extends XPresent<MineApprovalActivity> {

    //审核通知
    public void userApproval(String token, String userId, String type) {
        // type is a string filter, forwarded unchanged here and in the three methods below.
        Api.getWorkModelService().userApproval(token, userId, type)
                .compose(XApi.<ApprovalUserBean>getApiTransformer())
                .compose(XApi.<ApprovalUserBean>getScheduler())
                .compose(getV().<ApprovalUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ApprovalUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Each failure callback in this class passes false with a null bean, so
                        // the activity must not read the bean in that case.
                        getV().userApproval(false, null, error);
                    }

                    @Override
                    public void onNext(ApprovalUserBean userBean) {
                        getV().userApproval(true, userBean, null);
                    }
                });
    }

    //等待审核通知
    public void waitApproval(String token, String userId, String type) {
        // Differs from userApproval only in the endpoint it hits and the callback it reports to.
        Api.getWorkModelService().waitApproval(token, userId, type)
                .compose(XApi.<ApprovalUserBean>getApiTransformer())
                .compose(XApi.<ApprovalUserBean>getScheduler())
                .compose(getV().<ApprovalUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ApprovalUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().waitApproval(false, null, error);
                    }

                    @Override
                    public void onNext(ApprovalUserBean userBean) {
                        getV().waitApproval(true, userBean, null);
                    }
                });
    }

    //抄送审核
    public void copyApproval(String token, String userId, String type) {
        // Same shape again, for the copied list, reporting to copyApproval.
        Api.getWorkModelService().copyApproval(token, userId, type)
                .compose(XApi.<ApprovalUserBean>getApiTransformer())
                .compose(XApi.<ApprovalUserBean>getScheduler())
                .compose(getV().<ApprovalUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ApprovalUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().copyApproval(false, null, error);
                    }

                    @Override
                    public void onNext(ApprovalUserBean userBean) {
                        getV().copyApproval(true, userBean, null);
                    }
                });
    }

    //我的申请
    public void userApply(String token, String userId, String type) {
        // The fourth list, the user's own applications, reported through userApply.
        Api.getWorkModelService().userApply(token, userId, type)
                .compose(XApi.<ApprovalUserBean>getApiTransformer())
                .compose(XApi.<ApprovalUserBean>getScheduler())
                .compose(getV().<ApprovalUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ApprovalUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userApply(false, null, error);
                    }

                    @Override
                    public void onNext(ApprovalUserBean userBean) {
                        // A successful reply carries the bean and a null error, as in the other
                        // three methods.
                        getV().userApply(true, userBean, null);
                    }
                });
    }
}
