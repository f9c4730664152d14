package com.pelvira.shipper.net;

import com.pelvira.shipper.bean.Res;
import com.pelvira.shipper.bean.UploadImage;
import com.pelvira.shipper.model.LSSLogin;
import com.pelvira.shipper.model.LSSOwn;
import com.pelvira.shipper.model.PlatformInfoBean;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The server's endpoints (paths relative to SERVER + "/jeecg-boot/"), see plan/API.md.
 */
public interface Api {
    String TOKEN = "X-Access-Token";

    @GET("ntocc/tmsInformationPlatform/Information")
    Observable<PlatformInfoBean> platformInfo();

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
}
