/*
 * Retrofit interface to the server. HttpClient.api() builds it over SERVER + "/jeecg-boot/", and
 * each path here resolves against that base. Each method returns an RxJava 1 Observable that makes
 * the call when subscribed, and BasePresenter.request subscribes on the io scheduler.
 * Authenticated calls send the token as the X-Access-Token header. Gson parses each answer into
 * the named bean; where the answer's shape is read by key, it is left as a JsonObject.
 */
package com.pelvira.shipper.net;

import com.google.gson.JsonObject;
import com.pelvira.shipper.bean.BatchBean;
import com.pelvira.shipper.bean.FaHuoDictBean;
import com.pelvira.shipper.bean.IdCard;
import com.pelvira.shipper.bean.OrderInfo;
import com.pelvira.shipper.bean.QueryOrderById;
import com.pelvira.shipper.bean.Res;
import com.pelvira.shipper.bean.UploadImage;
import com.pelvira.shipper.bean.ZhiZhaoCard;
import com.pelvira.shipper.model.HuoZhuRenZheng;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.LSSOwn;
import com.pelvira.shipper.model.QueryById;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server's endpoints (paths relative to SERVER + "/jeecg-boot/").
 */
public interface Api {
    /**
     * Header annotations need a compile-time constant, and interface fields are implicitly public
     * static final, so TOKEN qualifies.
     */
    String TOKEN = "X-Access-Token";

    @POST("sys/sms")
    Observable<Res> sms(@Body Map<String, String> body);

    @POST("ntocc/tmsShipper/register")
    Observable<LSSLogin> register(@Body Map<String, String> body);

    @GET("ntocc/tmsShipper/queryShipperInfo")
    Observable<LSSOwn> queryShipperInfo(@Header(TOKEN) String token);

    @PUT("ntocc/tmsShipper/editAvatar")
    Observable<Res> editAvatar(@Header(TOKEN) String token, @Body Map<String, Object> body);

    @Multipart
    @POST("sys/common/upload")
    Observable<UploadImage> upload(@Header(TOKEN) String token, @Part MultipartBody.Part file);

    /**
     * Untyped answer: LssDaiJieDanPresenter reads success, message and result from it by key.
     */
    @GET("ntocc/tmsOrder/waitingList")
    Observable<JsonObject> waitingList(@Header(TOKEN) String token);

    /**
     * pageNo and pageSize become query parameters, e.g. orderList(t, 2, 10) requests
     * ntocc/tmsOrder/list?pageNo=2&pageSize=10.
     */
    @GET("ntocc/tmsOrder/list")
    Observable<BatchBean> orderList(@Header(TOKEN) String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("ntocc/tmsOrder/queryOrderById")
    Observable<QueryOrderById> queryOrderById(@Header(TOKEN) String token, @Query("id") String id);

    @POST("ntocc/tmsTransportNote/appoint")
    Observable<Res> appoint(@Header(TOKEN) String token, @Body Map<String, String> body);

    /**
     * Like sms and register, this call sends no token header.
     */
    @GET("ntocc/tmsOrder/dict")
    Observable<FaHuoDictBean> orderDict();

    @GET("ntocc/tmsOrder/lastOrder")
    Observable<QueryById> lastOrder(@Header(TOKEN) String token);

    @GET("ntocc/tmsOrder/queryById")
    Observable<QueryById> orderById(@Header(TOKEN) String token, @Query("id") String id);

    /** order: the order map (a Map or a JsonObject). */
    @POST("ntocc/tmsOrder/add")
    Observable<Res> addOrder(@Header(TOKEN) String token, @Body Object order);

    /**
     * The body is typed Object, so Gson serialises whatever runtime type is passed; a JsonElement
     * is written as it is.
     */
    @PUT("ntocc/tmsOrder/edit")
    Observable<Res> editOrder(@Header(TOKEN) String token, @Body Object order);

    /** A picker's list, read as JSON: url relative to the base, e.g. "ntocc/driver/list". */
    @GET
    Observable<JsonObject> list(@Header(TOKEN) String token, @Url String url);

    @POST("ntocc/ocr/businessLicense")
    Observable<ZhiZhaoCard> businessLicense(@Header(TOKEN) String token, @Body Map<String, String> body);

    @POST("ntocc/ocr/idCard")
    Observable<IdCard> idCard(@Header(TOKEN) String token, @Body Map<String, String> body);

    @POST("ntocc/tmsShipper/certification")
    Observable<HuoZhuRenZheng> certification(@Header(TOKEN) String token, @Body Map<String, String> body);

    /** The shipper's waybills: "tab" (sub-tab 0..3) and the filter criteria. */
    @GET("ntocc/tmsTransportNote/list")
    Observable<OrderInfo.Rows> waybills(@Header(TOKEN) String token, @QueryMap Map<String, String> query);

    @GET("ntocc/tmsTransportNote/queryById")
    Observable<OrderInfo> waybill(@Header(TOKEN) String token, @Query("id") String id);
}
