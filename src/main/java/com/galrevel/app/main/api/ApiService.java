/*
 * Declares the shop's Retrofit endpoints, relative to the base URL set at startup. Each returns an
 * RxJava Observable of StatusModel or one of its subclasses. Every method sends the login token as
 * a "token" header. Other inputs go as query parameters, except order creation, which posts an
 * AddOrderModel as the request body.
 */
package com.galrevel.app.main.api;

import com.galrevel.app.main.model.AddOrderModel;
import com.galrevel.app.main.model.MainBannerModel;
import com.galrevel.app.main.model.StatusModel;
import com.galrevel.app.main.model.cart.CartListModel;
import com.galrevel.app.main.model.order.AddMyOrderModel;
import com.galrevel.app.main.model.order.AliPayModel;
import com.galrevel.app.main.model.order.AreaModel;
import com.galrevel.app.main.model.order.OrderModel;
import com.galrevel.app.main.model.order.StoreModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商城接口
 */
public interface ApiService {

    @GET("goods")
    Observable<StoreModel> getGoods(@Header("token") String token, @Query("shopId") String shopId,
                                    @Query("attributeId") String attributeId, @Query("districtId") String districtId);

    @GET("cart")
    Observable<CartListModel> getCartList(@Header("token") String token);

    @POST("cart/add")
    Observable<StatusModel> addCart(@Header("token") String token, @Query("productId") String productId);

    /**
     * num is the new quantity, not a change; the cart rows send the current count minus or plus
     * one.
     */
    @POST("cart/update")
    Observable<StatusModel> updateCart(@Header("token") String token, @Query("cartId") String cartId, @Query("num") int num);

    /**
     * order/pre takes only the token, while the order endpoint below also takes an orderId; both
     * parse into OrderModel.
     */
    @GET("order/pre")
    Observable<OrderModel> getOrderDetail(@Header("token") String token);

    @GET("order")
    Observable<OrderModel> getOrderDetailById(@Header("token") String token, @Query("orderId") String orderId);

    @POST("order/add")
    Observable<AddMyOrderModel> addMyOrder(@Body AddOrderModel model, @Header("token") String token);

    @GET("order/pay")
    Observable<AliPayModel> getAliPayInfo(@Header("token") String token, @Query("orderId") String orderId);

    @POST("order/update")
    Observable<StatusModel> updateOrder(@Header("token") String token, @Query("orderId") String orderId, @Query("status") String status);

    @GET("school")
    Observable<AreaModel> getAllSchool(@Header("token") String token);

    /**
     * Returns one school's districts in the same AreaModel shape as the school list above.
     */
    @GET("school/district")
    Observable<AreaModel> getSchoolDistrict(@Header("token") String token, @Query("schoolId") String schoolId);

    @GET("banner")
    Observable<MainBannerModel> getBanner(@Header("token") String token);
}
