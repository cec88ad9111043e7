/*
 * Feeds RecruitmentOrJobFragment two paged lists from the recruitment-or-job service: recruitment
 * posts and job-seeker users. Both methods take the same filters (main and sub category, province
 * and city ids) plus pageno and pageSize, and forward them unchanged. Each result goes through the
 * API transformer, scheduler and lifecycle binding to the fragment's same-named callback as a
 * success flag, the bean and the error.
 */
package com.xx.tools.present.recruitment;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.xx.tools.mobel.JobUserListBean;
import com.xx.tools.mobel.RecruitListBean;
import com.xx.tools.net.Api;
import com.xx.tools.ui.recruitment.fragment.RecruitmentOrJobFragment;

public class RecruitmentListPresent extends XPresent<RecruitmentOrJobFragment> {
    /**
     * Paging state lives in the caller. To load page 2 after page 1, the fragment must call again
     * with pageno 2 and the same filters, and then decide itself whether to append or replace.
     */
    public void recruitList(String member, String mobile, String maincategoryid, String soncategoryid, String provinceid, String cityid,int pageno,int pageSize) {
        Api.getRecruitmentOrJobModelService().recruitList(member, mobile, maincategoryid, soncategoryid, provinceid, cityid,pageno,pageSize)
                .compose(XApi.<RecruitListBean>getApiTransformer())
                .compose(XApi.<RecruitListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<RecruitListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().recruitList(false, null, error);
                    }

                    @Override
                    public void onNext(RecruitListBean recruitListBean) {
                        getV().recruitList(true, recruitListBean, null);
                    }
                });
    }

    /**
     * This takes the same parameters as recruitList but calls a different endpoint and returns a
     * different bean type. All six filters are plain Strings, so a swapped argument compiles
     * without error and silently filters on the wrong field.
     */
    public void jobUserList(String member, String mobile, String maincategoryid, String soncategoryid, String provinceid, String cityid,int pageno,int pageSize) {
        Api.getRecruitmentOrJobModelService().jobUserList(member, mobile, maincategoryid, soncategoryid, provinceid, cityid,pageno,pageSize)
                .compose(XApi.<JobUserListBean>getApiTransformer())
                .compose(XApi.<JobUserListBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<JobUserListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().jobUserList(false, null, error);
                    }

                    @Override
                    public void onNext(JobUserListBean jobUserListBean) {
                        getV().jobUserList(true, jobUserListBean, null);
                    }

                });
    }
}
