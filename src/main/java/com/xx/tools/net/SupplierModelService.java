/*
 * Declares the supplier endpoints as a Retrofit interface built by Api: the category list, a
 * filtered supplier list, supplier detail and product detail. Each is a POST with versionName in
 * the path, userId as a header and other values as query parameters. Each returns a Flowable that
 * sends the request on subscription.
 */
package com.xx.tools.net;

import com.xx.tools.mobel.SupplierClassBean;
import com.xx.tools.mobel.SupplierInfoBean;
import com.xx.tools.mobel.SupplierListBean;
import com.xx.tools.mobel.SupplierProductInfoBean;

import io.reactivex.Flowable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SupplierModelService {

    @POST("api/corp/{versionName}/0/categoryList.json")
    Flowable<SupplierClassBean> categoryList(@Path("versionName") String versionName, @Header("userId") String userId);

    /**
     * isRecommend, categoryId and corpName are independent filters, and any one passed as null is
     * left out of the query.
     */
    @POST("api/corp/{versionName}/0/corpList.json")
    Flowable<SupplierListBean> corpList(@Path("versionName") String versionName, @Header("userId") String userId, @Query("isRecommend") String isRecommend, @Query("categoryId") String categoryId, @Query("corpName") String corpName);

    @POST("api/corp/{versionName}/0/corpDetail.json")
    Flowable<SupplierInfoBean> corpDetail(@Path("versionName") String versionName, @Header("userId") String userId, @Query("corpId") String corpId);

    @POST("api/corp/{versionName}/0/productDetail.json")
    Flowable<SupplierProductInfoBean> productDetail(@Path("versionName") String versionName, @Header("userId") String userId, @Query("productId") String productId);

}
