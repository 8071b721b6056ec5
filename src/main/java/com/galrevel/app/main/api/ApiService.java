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
    String TOKEN = "token";

    @GET("goods")
    Observable<StoreModel> getGoods(@Header(TOKEN) String token, @Query("shopId") String shopId,
                                    @Query("attributeId") String attributeId, @Query("districtId") String districtId);

    @GET("cart")
    Observable<CartListModel> getCartList(@Header(TOKEN) String token);

    @POST("cart/add")
    Observable<StatusModel> addCart(@Header(TOKEN) String token, @Query("productId") String productId);

    /**
     * 数量为 0 时移出购物车
     */
    @POST("cart/update")
    Observable<StatusModel> updateCart(@Header(TOKEN) String token, @Query("cartId") String cartId, @Query("num") int num);

    @GET("order/pre")
    Observable<OrderModel> getOrderDetail(@Header(TOKEN) String token);

    @GET("order")
    Observable<OrderModel> getOrderDetailById(@Header(TOKEN) String token, @Query("orderId") String orderId);

    @POST("order/add")
    Observable<AddMyOrderModel> addMyOrder(@Body AddOrderModel model, @Header(TOKEN) String token);

    @GET("order/pay")
    Observable<AliPayModel> getAliPayInfo(@Header(TOKEN) String token, @Query("orderId") String orderId);

    @POST("order/update")
    Observable<StatusModel> updateOrder(@Header(TOKEN) String token, @Query("orderId") String orderId, @Query("status") String status);

    @GET("school")
    Observable<AreaModel> getAllSchool(@Header(TOKEN) String token);

    @GET("school/district")
    Observable<AreaModel> getSchoolDistrict(@Header(TOKEN) String token, @Query("schoolId") String schoolId);

    @GET("banner")
    Observable<MainBannerModel> getBanner(@Header(TOKEN) String token);
}
