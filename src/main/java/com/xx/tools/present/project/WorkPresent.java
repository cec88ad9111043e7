/*
 * Runs six independent network requests for WorkFragment: index settings, the project list, sent
 * notices, notices, the pending-work count and the work count. Each method builds the same chain:
 * a service call, the library's API transformer, its scheduler transformer, and a lifecycle
 * binding taken from the fragment. It then subscribes with an ApiSubscriber. The fragment's
 * same-named method receives (true, bean, null) on success and (false, null, error) on failure, so
 * it must check the flag before using the bean. The requests share no state and need no call
 * order.
 */
package com.xx.tools.present.project;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.IndexSetBean;
import com.xx.tools.mobel.MessageBean;
import com.xx.tools.mobel.ProjectBean;
import com.xx.tools.mobel.WorkCountBean;
import com.xx.tools.mobel.WorkDutiesCountBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.work.fragment.WorkFragment;

/**
 * The type parameter fixes getV() to WorkFragment, so every callback name used below must exist on
 * that fragment with a (boolean, bean, NetError) signature.
 */
public class WorkPresent extends XPresent<WorkFragment> {

    /**
     * This uses getMineModelService, not the work service. Like every other chain here, it has
     * a bindToLifecycle step.
     */
    public void indexSetList(String member, String mobile) {
        // Subscribing starts the request at once, and the method returns before any result
        // arrives. getV() is read here while the chain is assembled, so calling this before the
        // fragment is attached throws at once instead of reporting through onFail.
        Api.getMineModelService().indexSetList(member, mobile)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    // Errors raised anywhere upstream reach this point as a NetError through
                    // ApiSubscriber, including those raised by the API transformer. So a request
                    // that got a server reply can still end here.
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        // The error argument is always null on this path, so the fragment can rely
                        // on the boolean alone to pick its branch.
                        getV().indexSetList(true, indexSetBean, null);

                    }
                });

    }

    public void projectList(String member, String mobile, String status) {
        // The status string is forwarded unchanged, with no check, and the result comes back
        // through the fragment's projectList.
        Api.getWorkModelService().projectList(member, mobile, status)
                .compose(XApi.<ProjectBean>getApiTransformer())
                .compose(XApi.<ProjectBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ProjectBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().projectList(false, null, error);
                    }

                    @Override
                    public void onNext(ProjectBean projectBean) {
                        getV().projectList(true, projectBean, null);
                    }
                });
    }

    /**
     * pageNo and pageSize pass straight through with no range check, and the presenter keeps no
     * page state. To load the next page, the caller must pass the next pageNo itself, for example
     * 2 after 1.
     */
    public void sendNoticeList(String member, String mobile, String noticeId, String ids, int pageNo, int pageSize) {
        Api.getWorkModelService().sendNoticeList(member, mobile, noticeId, ids, pageNo, pageSize)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendNoticeList(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().sendNoticeList(true, messageBean, null);
                    }
                });
    }

    /**
     * This differs from sendNoticeList only by searchKeyword and by which callback it calls. Both
     * deliver a MessageBean, so the fragment tells the two results apart by the callback, not by
     * the bean type.
     */
    public void noticeList(String member, String mobile, String noticeId, String ids, String searchKeyword, int pageNo, int pageSize) {
        Api.getWorkModelService().noticeList(member, mobile, noticeId, ids, searchKeyword, pageNo, pageSize)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().noticeList(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().noticeList(true, messageBean, null);
                    }
                });
    }

    /**
     * waitWorkCount and workCount take identical arguments but hit different endpoints and return
     * different bean types. Each reports through its own callback.
     */
    public void waitWorkCount(String member, String mobile, String ids) {
        Api.getWorkModelService().waitWorkCount(member, mobile, ids)
                .compose(XApi.<WorkCountBean>getApiTransformer())
                .compose(XApi.<WorkCountBean>getScheduler())
                .compose(getV().bindToLifecycle())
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

    public void workCount(String member, String mobile, String ids) {
        Api.getWorkModelService().workCount(member, mobile, ids)
                .compose(XApi.<WorkDutiesCountBean>getApiTransformer())
                .compose(XApi.<WorkDutiesCountBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<WorkDutiesCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().workCount(false, null, error);
                    }

                    @Override
                    public void onNext(WorkDutiesCountBean workDutiesCountBean) {
                        // Only the bean type separates this result from waitWorkCount's, so
                        // swapping the two callbacks would not compile.
                        getV().workCount(true, workDutiesCountBean, null);
                    }
                });
    }

}
