/*
 * Hands out one lazily built Retrofit implementation for each of the five service interfaces, all
 * bound to API_BASE_URL. Each getter checks its static field and, only while that field is still
 * null, takes the Api.class lock, asks XApi for a Retrofit instance and calls create on the
 * interface. Later calls return the cached object. All five getters share the one lock, so the
 * first creation of different services happens one at a time.
 */
package com.xx.tools.net;

import cn.droidlover.xdroidmvp.net.XApi;

public class Api {

    /**
     * Retrofit needs a base URL that ends in a slash. Each service path, such as api/login/..., is
     * appended after /app/. A path written with a leading slash would instead resolve from the
     * host root and drop /app/.
     */
    public static final String API_BASE_URL="http://app.service.example/app/";

    public static final String API_IMG_BASE_URL="http://oss.service.example/";
    private static LoginModelService loginModelService;
    private static WorkModelService workModelService;
    private static SupplierModelService supplierModelService;
    private static RecruitmentOrJobModelService recruitmentOrJobModelService;
    private static MineModelService mineModelService;



    /**
     * Checks the field twice. The outer test skips the lock once the service exists. The inner
     * test stops a second thread that also saw null from creating another instance after the first
     * one releases the lock.
     */
    public static LoginModelService getLoginModelService() {
        if (loginModelService == null) {
            synchronized (Api.class) {
                if (loginModelService == null) {
                    loginModelService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(LoginModelService.class);
                }
            }
        }
        return loginModelService;
    }
    /**
     * Same lazy pattern as the login getter, with its own cached field; the three getters below
     * repeat it.
     */
    public static WorkModelService getWorkModelService() {
        if (workModelService == null) {
            synchronized (Api.class) {
                if (workModelService == null) {
                    workModelService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(WorkModelService.class);
                }
            }
        }
        return workModelService;
    }
    public static SupplierModelService getSupplierModelService() {
        if (supplierModelService == null) {
            synchronized (Api.class) {
                if (supplierModelService == null) {
                    supplierModelService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(SupplierModelService.class);
                }
            }
        }
        return supplierModelService;
    }
    public static RecruitmentOrJobModelService getRecruitmentOrJobModelService() {
        if (recruitmentOrJobModelService == null) {
            synchronized (Api.class) {
                if (recruitmentOrJobModelService == null) {
                    recruitmentOrJobModelService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(RecruitmentOrJobModelService.class);
                }
            }
        }
        return recruitmentOrJobModelService;
    }
    public static MineModelService getMineModelService() {
        if (mineModelService == null) {
            synchronized (Api.class) {
                if (mineModelService == null) {
                    mineModelService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(MineModelService.class);
                }
            }
        }
        return mineModelService;
    }


}
