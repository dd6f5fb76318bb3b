/*
 * Retrofit service interface declaring the server's endpoints. Each method returns an RxJava
 * Observable that runs its request when subscribed. Paths resolve against MyRetrofit.BASE_URL,
 * except getProjectRecord, which gives a full URL. Most results are wrapped in MyResult, read
 * through getDatas by CodeObserver, or MyObjectResult, read through getData by MyObjectObserver.
 * Apart from the RequestBody parts of uploadHeadPic, every parameter is a String. Most user-scoped
 * calls carry channel, a user id and a token.
 */
package com.mineren.nbjz.network;

import com.google.gson.JsonObject;
import com.mineren.nbjz.model.MyObjectResult;
import com.mineren.nbjz.model.MyResult;
import com.mineren.nbjz.model.MyScore;
import com.mineren.nbjz.model.MySignResult;
import com.mineren.nbjz.model.base.Address;
import com.mineren.nbjz.model.base.AddressSelect;
import com.mineren.nbjz.model.base.AfterSale;
import com.mineren.nbjz.model.base.Banner;
import com.mineren.nbjz.model.base.Brand;
import com.mineren.nbjz.model.base.Company;
import com.mineren.nbjz.model.base.ConstructionCase;
import com.mineren.nbjz.model.base.Good;
import com.mineren.nbjz.model.base.Information;
import com.mineren.nbjz.model.base.LoginInfo;
import com.mineren.nbjz.model.base.Message;
import com.mineren.nbjz.model.base.OfficeActivity;
import com.mineren.nbjz.model.base.Product;
import com.mineren.nbjz.model.base.Project;
import com.mineren.nbjz.model.base.ProjectRecord;
import com.mineren.nbjz.model.base.Recommend;
import com.mineren.nbjz.model.base.ScoreOrder;
import com.mineren.nbjz.model.base.Service;
import com.mineren.nbjz.model.base.ServiceType;
import com.mineren.nbjz.model.base.SignResult;
import com.mineren.nbjz.model.base.SystemDetail;
import com.mineren.nbjz.model.base.UserInfo;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface XynApi {
    /**
     * FormUrlEncoded sends the four Field values as an x-www-form-urlencoded POST body rather than
     * in the URL.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<MyResult<JsonObject>> register(@Field("name") String name,
                                              @Field("password") String password,
                                              @Field("mobilePhone") String mobilePhone,
                                              @Field("verificationCode") String verificationCode);

    /**
     * The uuid query name also appears on login and bindingPhone.
     */
    @GET("getSmsVerifyCode")
    Observable<MyResult<String>> getSmsVerifyCode(@Query("channel") String channel,
                                                             @Query("telphone") String telphone,
                                                             @Query("uuid") String uuid);

    /**
     * Wrapped in MyObjectResult, so a MyObjectObserver subscriber receives the UserInfo itself in
     * onSuccess.
     */
    @GET("getUserInfo")
    Observable<MyObjectResult<UserInfo>> getUserInfo(@Query("channel") String channel,
                                                     @Query("id") String id,
                                                     @Query("token") String token);

    /**
     * With a CodeObserver subscriber, onSuccess receives the ArrayList of Information for the
     * given type.
     */
    @GET("getInformationList")
    Observable<MyResult<ArrayList<Information>>> getInformationList(@Query("channel") String channel,
                                                              @Query("type") String type);

    /**
     * Returns a single SystemDetail per type rather than a list.
     */
    @GET("getFourSystem")
    Observable<MyObjectResult<SystemDetail>> getFourSystem(@Query("channel") String channel,
                                                           @Query("type") String type);

    /**
     * Takes only channel, so the same brand list is requested regardless of user.
     */
    @GET("getBrandList")
    Observable<MyResult<ArrayList<Brand>>> getBrandList(@Query("channel") String channel);

    /**
     * Retrofit omits a Query parameter whose value is null, so passing null for brand or system
     * drops that filter from the URL.
     */
    @GET("getProductList")
    Observable<MyResult<ArrayList<Product>>> getProductList(@Query("channel") String channel,
                                                            @Query("brand") String brand,
                                                            @Query("system") String system);
    /**
     * Takes only channel, like getBrandList.
     */
    @GET("getGoodsList")
    Observable<MyResult<ArrayList<Good>>> getGoodsList(@Query("channel") String channel);

    /**
     * Adds a type query to the usual channel, id and token trio.
     */
    @GET("getMyIntegral")
    Observable<MyObjectResult<MyScore>> getMyIntegral(@Query("channel") String channel,
                                                      @Query("id") String id,
                                                      @Query("token") String token,
                                                      @Query("type") String type);

    /**
     * The Java parameter is named id but is sent as userid; only the annotation value reaches the
     * server. Paging is passed as text, e.g. page "1" and limit "10" produce page=1&limit=10.
     */
    @GET("getIntegralOrder")
    Observable<MyObjectResult<ScoreOrder>> getIntegralOrder(@Query("channel") String channel,
                                                            @Query("userid") String id,
                                                            @Query("token") String token,
                                                            @Query("order_state") String order_state,
                                                            @Query("page") String page,
                                                            @Query("limit") String limit);



    /**
     * Same channel and type shape as getInformationList.
     */
    @GET("getActivityList")
    Observable<MyResult<ArrayList<OfficeActivity>>> getActivityList(@Query("channel") String channel,
                                                              @Query("type") String type);


    /**
     * As a GET, phone, code and uuid travel in the URL query, and they appear in the HTTP log when
     * debug logging is on.
     */
    @GET("login")
    Observable<MyObjectResult<LoginInfo>> login(@Query("channel") String channel,
                                                @Query("phone") String phone,
                                                @Query("code") String code,
                                                @Query("uuid") String uuid);
    /**
     * Sends regId together with the user id and token.
     */
    @GET("customerPushRegId")
    Observable<MyResult<String>> customerPushRegId(@Query("channel") String channel,
                                                     @Query("id") String id,
                                                     @Query("token") String token,
                                             @Query("regId") String regId,
                                             @Query("type") String type);

    /**
     * Retrofit percent-encodes query values, so spaces and non-ASCII text in content are escaped
     * in the URL.
     */
    @GET("setFeedback")
    Observable<MyResult<String>> setFeedback(@Query("channel") String channel,
                                                   @Query("name") String name,
                                                   @Query("phone") String phone,
                                             @Query("content") String content,
                                             @Query("type") String type);

    /**
     * Multipart turns each RequestBody into its own part, so the caller must build text parts with
     * a media type. The part name for imgs embeds a filename, so the header reads name="file";
     * filename="image.png" whatever the image data is.
     */
    @Multipart
    @POST("uploadHeadPic")
    Observable<MyResult<String>> uploadHeadPic(@Part("channel") RequestBody channel,
                                                       @Part("token") RequestBody token,
                                                       @Part("id") RequestBody id,
                                                       @Part("file\"; filename=\"image.png") RequestBody imgs
    );
    /**
     * Only alias is updated, sent with the id and token.
     */
    @GET("updateUserInfo")
    Observable<MyResult<String>> updateUserInfo(@Query("channel") String channel,
                                             @Query("id") String id,
                                             @Query("token") String token,
                                                @Query("alias") String alias);

    /**
     * Declared as SignResult rather than a MyResult or MyObjectResult wrapper, so Gson parses the
     * whole body into that type.
     */
    @GET("getSignStatus")
    Observable<SignResult> getSignStatus(@Query("channel") String channel,
                                                @Query("id") String id,
                                                @Query("token") String token);

    /**
     * Parsed straight into MySignResult, like getSignStatus.
     */
    @GET("signIn")
    Observable<MySignResult> signIn(@Query("channel") String channel,
                                                @Query("id") String id,
                                                @Query("token") String token);


    /**
     * Uses lowercase goodsid and goodsnum, whereas createOrder sends goodsId and goodsNum; each
     * name must match its endpoint exactly.
     */
    @GET("payVerification")
    Observable<MyResult<String>> payVerification(@Query("channel") String channel,
                                                 @Query("goodsid") String goodsid,
                                                 @Query("goodsnum") String goodsnum,
                                                 @Query("paytype") String paytype,
                                                 @Query("userid") String id,
                                                 @Query("token") String token);

    /**
     * Takes an orderId, as do wxPay, aliPay and cancelOrder.
     */
    @GET("pointPay")
    Observable<MyResult<String>> pointPay(@Query("channel") String channel,
                                                 @Query("userid") String id,
                                                 @Query("token") String token,
                                                 @Query("orderId") String orderId);

    /**
     * The state query selects which Project records come back.
     */
    @GET("getMyEngineering")
    Observable<MyResult<ArrayList<Project>>> getMyEngineering(@Query("channel") String channel,
                                                         @Query("id") String id,
                                                         @Query("token") String token,
                                                         @Query("state") String state);

    /**
     * An absolute URL in GET replaces BASE_URL for this call only. The request still uses the same
     * OkHttpClient, so both interceptors and the timeout apply. The payload is a list inside
     * MyObjectResult, so getData returns the ArrayList.
     */
    @GET("http://www.decor.example:8080/service/emp/getProjectRecord")
    Observable<MyObjectResult<ArrayList<ProjectRecord>>> getProjectRecord(@Query("channel") String channel,
                                                                   @Query("id") String id,
                                                                   @Query("token") String token,
                                                                   @Query("projectId") String projectId,
                                                                   @Query("queryStr") String queryStr);





    /**
     * Returns MyObjectResult of String, unlike getRecommendList, which uses MyResult.
     */
    @GET("setRecommend")
    Observable<MyObjectResult<String>> setRecommend(@Query("channel") String channel,
                                                                   @Query("id") String id,
                                                                   @Query("token") String token,
                                                                   @Query("phone") String phone);

    /**
     * Same channel, id and token parameters as getMessageList and getAddressList.
     */
    @GET("getRecommendList")
    Observable<MyResult<ArrayList<Recommend>>> getRecommendList(@Query("channel") String channel,
                                                               @Query("id") String id,
                                                               @Query("token") String token);

    /**
     * Same parameter set as getRecommendList.
     */
    @GET("getMessageList")
    Observable<MyResult<ArrayList<Message>>> getMessageList(@Query("channel") String channel,
                                                                   @Query("id") String id,
                                                                   @Query("token") String token);

    /**
     * Returns the Address list whose entries supply the addressId used by updateAddress,
     * deleteAddress and defaultAddress.
     */
    @GET("getAddressList")
    Observable<MyResult<ArrayList<Address>>> getAddressList(@Query("channel") String channel,
                                                            @Query("id") String id,
                                                            @Query("token") String token);

    /**
     * The state query filters the AfterSale list, as in getMyEngineering.
     */
    @GET("getAfterSalesList")
    Observable<MyResult<ArrayList<AfterSale>>> getAfterSalesList(@Query("channel") String channel,
                                                                @Query("id") String id,
                                                                @Query("token") String token,
                                                                @Query("state") String state);

    /**
     * Sends token without a user id, unlike most user-scoped calls here.
     */
    @GET("signUp")
    Observable<MyResult<String>> signUp(@Query("channel") String channel,
                                                                 @Query("token") String token,
                                                                 @Query("name") String name,
                                                                 @Query("telephone") String telephone,
                                                                 @Query("num") String num,
                                                                 @Query("acId") String acId);

    /**
     * Takes only channel and returns AddressSelect entries.
     */
    @GET("getProvinceList")
    Observable<MyResult<ArrayList<AddressSelect>>> getProvinceList(@Query("channel") String channel);

    /**
     * Returns the same AddressSelect type as getProvinceList, narrowed by parentId.
     */
    @GET("getAreaList")
    Observable<MyResult<ArrayList<AddressSelect>>> getAreaList(@Query("channel") String channel,
                                                              @Query("parentId") String parentId);

    /**
     * Sends eleven query values on a GET, and isDefault is text. Any null argument is silently
     * left out of the URL.
     */
    @GET("updateAddress")
    Observable<MyObjectResult<String>> updateAddress(@Query("channel") String channel,
                                                     @Query("id") String id,
                                                     @Query("token") String token,
                                                     @Query("addressId") String addressId,
                                                     @Query("consignee") String consignee,
                                                     @Query("mobile") String mobile,
                                                     @Query("province") String province,
                                                     @Query("city") String city,
                                                     @Query("district") String district,
                                                     @Query("address") String address,
                                                     @Query("isDefault") String isDefault);
    /**
     * Same parameters as defaultAddress; only the path differs.
     */
    @GET("deleteAddress")
    Observable<MyObjectResult<String>> deleteAddress(@Query("channel") String channel,
                                                     @Query("id") String id,
                                                     @Query("token") String token,
                                                     @Query("addressId") String addressId);
    /**
     * Identifies the address by addressId, like deleteAddress.
     */
    @GET("defaultAddress")
    Observable<MyObjectResult<String>> defaultAddress(@Query("channel") String channel,
                                                     @Query("id") String id,
                                                     @Query("token") String token,
                                                     @Query("addressId") String addressId);

    /**
     * Same parameters as aliPay; the single String in getData is the payment payload for that
     * path.
     */
    @GET("wxPay")
    Observable<MyObjectResult<String>> wxPay(@Query("channel") String channel,
                                                @Query("userid") String id,
                                                @Query("token") String token,
                                                @Query("orderId") String orderId);

    /**
     * Mirrors wxPay with a different path.
     */
    @GET("aliPay")
    Observable<MyObjectResult<String>> aliPay(@Query("channel") String channel,
                                                @Query("userid") String id,
                                                @Query("token") String token,
                                                @Query("orderId") String orderId);

    /**
     * Sends projectid in lowercase, while getProjectRecord sends projectId; query names are
     * case-sensitive.
     */
    @GET("setAfterSales")
    Observable<MyResult<String>> setAfterSales(@Query("channel") String channel,
                                              @Query("id") String id,
                                              @Query("token") String token,
                                              @Query("projectid") String projectid,
                                              @Query("type") String type,
                                              @Query("name") String name,
                                              @Query("mobile") String mobile,
                                              @Query("note") String note);

    /**
     * Parameter order here differs from payVerification: userid and token follow the address and
     * note, and paytype comes last.
     */
    @GET("createOrder")
    Observable<MyObjectResult<String>> createOrder(@Query("channel") String channel,
                                             @Query("goodsId") String goodsId,
                                             @Query("goodsNum") String goodsNum,
                                             @Query("addressId") String addressId,
                                             @Query("note") String note,
                                             @Query("userid") String id,
                                             @Query("token") String token,
                                             @Query("paytype") String paytype);
    /**
     * Same parameters as pointPay, wxPay and aliPay.
     */
    @GET("cancelOrder")
    Observable<MyObjectResult<String>> cancelOrder(@Query("channel") String channel,
                                                   @Query("userid") String id,
                                                   @Query("token") String token,
                                                   @Query("orderId") String orderId);

    /**
     * type comes before channel here, unlike the other methods, so positional callers must pass
     * type first.
     */
    @GET("getBannerList")
    Observable<MyResult<ArrayList<Banner>>> getBannerList(@Query("type") String type,
                                                          @Query("channel") String channel,
                                                          @Query("token") String token);

    /**
     * The area query narrows the Service list.
     */
    @GET("getOfficeList")
    Observable<MyResult<ArrayList<Service>>> getOfficeList(@Query("channel") String channel,
                                                           @Query("area") String area);

    /**
     * Takes only channel.
     */
    @GET("getServiceTypeList")
    Observable<MyResult<ArrayList<ServiceType>>> getServiceTypeList(@Query("channel") String channel);

    /**
     * The Java method name differs from the getCompanyProfile path; only the path string decides
     * the request.
     */
    @GET("getCompanyProfile")
    Observable<MyResult<ArrayList<Company>>> getCompanyIntro(@Query("channel") String channel);

    /**
     * Takes only channel and returns ConstructionCase entries.
     */
    @GET("getSiteList")
    Observable<MyResult<ArrayList<ConstructionCase>>> getSiteList(@Query("channel") String channel);

    /**
     * Returns LoginInfo like login, with tag, type, nickname and headimgurl added to phone, code
     * and uuid.
     */
    @GET("bindingPhone")
    Observable<MyObjectResult<LoginInfo>> bindingPhone(@Query("channel") String channel,
                                                 @Query("tag") String tag,
                                                 @Query("type") String type,
                                                       @Query("phone") String phone,
                                                       @Query("code") String code,
                                                       @Query("uuid") String uuid,
                                                 @Query("nickname") String nickname,
                                                 @Query("headimgurl") String headimgurl);

    /**
     * Returns UserInfo rather than the LoginInfo of login and bindingPhone.
     */
    @GET("otherLogin")
    Observable<MyObjectResult<UserInfo>> otherLogin(@Query("channel") String channel,
                                                           @Query("tag") String tag,
                                                           @Query("type") String type);
}
