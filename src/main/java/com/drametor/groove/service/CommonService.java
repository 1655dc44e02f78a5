/*
 * Declares the app's HTTP API for Retrofit, which builds the implementation at runtime. Each
 * method maps to one endpoint, and its form fields or query keys are named by the annotations.
 * Every method except uploadFile returns an RxJava Observable, so its request is made when a
 * subscriber attaches. Each of those methods also uses an absolute URL, so Retrofit ignores the
 * configured base URL for it. uploadFile instead returns a Call that must be executed or enqueued,
 * and its relative path is resolved against the base URL. The nested NET_RESPONSE values and the
 * two key-name constants are shared status codes and field names for handling responses.
 */
package com.drametor.groove.service;

import com.drametor.groove.bean.AppDwBean;
import com.drametor.groove.bean.BlockListBean;
import com.drametor.groove.bean.CallBean;
import com.drametor.groove.bean.CallsListBean;
import com.drametor.groove.bean.CheckChatBean;
import com.drametor.groove.bean.ConfBean;
import com.drametor.groove.bean.CustomerContactBean;
import com.drametor.groove.bean.FirstChargeBean;
import com.drametor.groove.bean.FollowBean;
import com.drametor.groove.bean.GetBannerBean;
import com.drametor.groove.bean.GetPingBean;
import com.drametor.groove.bean.GiftsBean;
import com.drametor.groove.bean.GooglePayBean;
import com.drametor.groove.bean.ImUserIfoBean;
import com.drametor.groove.bean.LabelListBean;
import com.drametor.groove.bean.LoginBean;
import com.drametor.groove.bean.MatchedListBean;
import com.drametor.groove.bean.NotifyListBean;
import com.drametor.groove.bean.PopularListBean;
import com.drametor.groove.bean.PrivilegeListBean;
import com.drametor.groove.bean.ProductBean;
import com.drametor.groove.bean.ProfileBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.RecordBean;
import com.drametor.groove.bean.RefreshRtmTokenBean;
import com.drametor.groove.bean.SearchListBean;
import com.drametor.groove.bean.TranslateBean;
import com.drametor.groove.bean.UploadBean;
import com.drametor.groove.bean.UserIfoBean;
import com.drametor.groove.bean.VideoMatchHistoryBean;
import com.drametor.groove.bean.VideoMatchListBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {

    /**
     * Local result codes. 401, 402 and 403 are also HTTP status numbers, so check which kind of
     * code a handler holds before comparing it with these.
     */
    interface NET_RESPONSE {
        int SUCCESS = 200;
        int REQUEST_FAIL = 401;//请求
        int NET_ERROR = 402;//无网络
        int RESPONSE_RESOLVE_FALSE = 403;//解析失败
    }

    /**
     * Field names for the status code and its message; changing them changes which key is looked
     * up wherever these constants are used.
     */
    String RESPONSE_STATUS_CODE_NAME = "code";
    String RESPONSE_STATUS_MESSAGE_NAME = "message";

    /**
     * The whole payload travels as a single form field, 'counting', so callers must pack every
     * value into that one string themselves.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/largely")
    Observable<PublicBean> setV2Action(@Field("counting") String params );


    /**
     * The channel name goes under 'bruges', the same key that accept and hangup use, so one
     * channel string ties these three calls together.
     */
    @GET("https://api.backend.example/groove/bicycle")
    Observable<GetPingBean> getPing(@Query("bruges") String channelName);
    /**
     * 首充
     */
    @GET("https://api.backend.example/groove/suspicion")
    Observable<FirstChargeBean> getFirstCharge(@Query("tailwagging") String type);

    /**
     * This is the one endpoint here under the sys path rather than groove, and it takes no
     * parameters.
     */
    @GET("https://api.backend.example/sys/client/conf")
    Observable<ConfBean> getConf();

    /**
     * 获取goog谷歌支付信息
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/conductor")
    Observable<GooglePayBean> googlePay(@Field("nugmw") String nugmw, @Field("jailbird") String jailbird,
                                        @Field("desirous") String desirous, @Field("polariscope") String polariscope);

    /**
     * Uses the same 'sprechstimme' user-id key and argument as getUserIfo below, but a different
     * endpoint and result type, so the two are not interchangeable.
     */
    @GET("https://api.backend.example/groove/protect")
    Observable<ImUserIfoBean> getImUserIfo(@Query("sprechstimme") String userId);

    /**
     * 获取用户信息
     */
    @GET("https://api.backend.example/groove/fact")
    Observable<UserIfoBean> getUserIfo(@Query("sprechstimme") String userId);

    @FormUrlEncoded
    @POST("https://api.backend.example/groove/agony")
    Observable<LoginBean> login(@Field("thiophenol") String type, @Field("louisianian") String credential,
                                @Field("trichogen") String client, @Field("adid") String adid,
                                @Field("nickname") String nickname, @Field("tracker_name") String trackerName);


    @FormUrlEncoded
    @POST("https://api.backend.example/groove/purchase")
    Observable<PublicBean> setSignOut(@Field("") String params);

    @FormUrlEncoded
    @POST("https://api.backend.example/groove/chess")
    Observable<PublicBean> setDeleteAccount(@Field("") String params);

    /**
     * A generic edit: the property name goes in 'belibel' and its new value in 'gerardia', so
     * changing two properties takes two calls.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/tumble")
    Observable<PublicBean> setEdit(@Field("belibel") String key, @Field("gerardia") String value);


    @FormUrlEncoded
    @POST("https://api.backend.example/groove/agriculture")
    Observable<PublicBean> setFeedback(@Field("banger") String content);



    /**
     * A GET that carries the tracker name in the query string, so the value is URL-encoded in the
     * request line rather than sent in a form body.
     */
    @GET("https://api.backend.example/groove/propose")
    Observable<PublicBean> setSaveTrackerName(@Query("seismocardiogram") String trackerName);

    /**
     * Keyed by 'sprechstimme', the user-id field it shares with follow, getUserIfo and
     * getCheckChat.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/pay")
    Observable<PublicBean> block(@Field("sprechstimme") String userId);

    @GET("https://api.backend.example/groove/liberty")
    Observable<AppDwBean> getAppDw();

    @GET("https://api.backend.example/groove/profile")
    Observable<ProfileBean> getProfile();

    /**
     * "solarimeter" (page) and "ferrimagnet" (pageSize) form the same query pair on every list
     * endpoint here. Keep the two arguments in this order when calling.
     */
    @GET("https://api.backend.example/groove/rob")
    Observable<CallsListBean> getCallList(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);

    /**
     * Page and size are Strings, so numeric values must be converted first; for example, page 2
     * with 20 items is sent as solarimeter=2&ferrimagnet=20.
     */
    @GET("https://api.backend.example/groove/separation")
    Observable<BlockListBean> getBlockList(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);

    /**
     * Unlike the other list calls, this one takes two extra keys, "thiophenol" (type) and "tabi"
     * (keyword), around the shared pair.
     */
    @GET("https://api.backend.example/groove/french")
    Observable<PopularListBean> getPopularList(@Query("thiophenol") String type,@Query("solarimeter") String page,
                                               @Query("ferrimagnet") String pageSize,@Query("tabi") String keyword);

    /**
     * Takes the same page and size pair as the other lists; a null argument is omitted from the
     * query string rather than sent as an empty value.
     */
    @GET("https://api.backend.example/groove/capable")
    Observable<MatchedListBean> getMatchedList(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);


    /**
     * Not paged: only the keyword is sent, under 'gerardia', the same key setEdit uses for its
     * value.
     */
    @GET("https://api.backend.example/groove/interfere")
    Observable<SearchListBean> getSearchUser(@Query("gerardia") String keyword);

    /**
     * The other user's id goes under 'monorchid', and 'thiophenol' is the same type key that login
     * and getPopularList send.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/upon")
    Observable<CallBean> call(@Field("monorchid") String userId, @Field("thiophenol") String type,
                              @Field("purgatorial") String flag, @Field("polariscope") String source);

    /**
     * Shares the user-id key with block; the second value goes under 'antibiotic' and is passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/complaint")
    Observable<PublicBean> follow(@Field("sprechstimme") String userId, @Field("antibiotic") String type);

    /**
     * "monorchid" is the key call also uses for the other user's id.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/reinforce")
    Observable<PublicBean> actVideoMatch(@Field("decouple") String itemId, @Field("crackpot") String action,
                                         @Field("sidewards") String matchStage, @Field("monorchid") String userId);

    /**
     * Ends the session named by channelName; the reason string is sent as given under
     * 'protectorate'.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/extend")
    Observable<PublicBean> hangup(@Field("bruges") String channelName, @Field("protectorate") String reason);

    @FormUrlEncoded
    @POST("https://api.backend.example/groove/spectacle")
    Observable<PublicBean> accept(@Field("bruges") String channelName);

    /**
     * Returns CallBean like call, so both responses can be handled the same way.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/pale")
    Observable<CallBean> match(@Field("") String params);

    @FormUrlEncoded
    @POST("https://api.backend.example/groove/ditch")
    Observable<PublicBean> sendGift(@Field("frictionize") String receiverId, @Field("meletin") String giftId);

    /**
     * 'crackpot' is the same action key that actVideoMatch sends; here the action is paired with a
     * free value under 'avowable'.
     */
    @FormUrlEncoded
    @POST("https://api.backend.example/groove/add")
    Observable<PublicBean> setAction(@Field("crackpot") String action, @Field("avowable") String value);


    @FormUrlEncoded
    @POST("https://api.backend.example/groove/immediately")
    Observable<PublicBean> blankreport(@Field("") String params);

    /**
     * Both the target language and the text travel in the query string, so Retrofit URL-encodes
     * the text, and longer text gives a longer URL.
     */
    @GET("https://api.backend.example/groove/exert")
    Observable<TranslateBean> getTranslate(@Query("goopher") String language, @Query("pean") String content);

    @GET("https://api.backend.example/groove/frighten")
    Observable<CustomerContactBean> getCustomerContact();

    /**
     * The follower and following lists both return FollowBean, so the two responses parse into one
     * shape and only the endpoint differs.
     */
    @GET("https://api.backend.example/groove/bridge")
    Observable<FollowBean> getFollowerList(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);

    @GET("https://api.backend.example/groove/senior")
    Observable<FollowBean> getFollowList(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);

    /**
     * Returns the same ProductBean type as getProductV2 below, but from a different endpoint.
     */
    @GET("https://api.backend.example/groove/country")
    Observable<ProductBean> getProduct();


    /**
     * 获取 goog谷歌商品数据
     */
    @GET("https://api.backend.example/groove/attribute")
    Observable<ProductBean> getProductV2();

    @FormUrlEncoded
    @POST("https://api.backend.example/groove/cow")
    Observable<PublicBean> purchaseChat(@Field("") String params);


    /**
     * Takes "thiophenol" (type) in front of the usual list pair.
     */
    @GET("https://api.backend.example/groove/consist")
    Observable<RecordBean> getRecord(@Query("thiophenol") String type, @Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);

    /**
     * 获取会话信息
     */
    @GET("https://api.backend.example/groove/conference")
    Observable<CheckChatBean> getCheckChat(@Query("sprechstimme") String userId);

    @FormUrlEncoded
    @POST("https://api.backend.example/groove/loose")
    Observable<RefreshRtmTokenBean> refreshRtmToken(@Field("") String params);

    /**
     * 'tailwagging' is the type key shared by getFirstCharge, getGifts and getBanner; each passes
     * its type string through unchanged.
     */
    @GET("https://api.backend.example/groove/timber")
    Observable<PrivilegeListBean> getPrivilegeList(@Query("tailwagging") String type);


    @GET("https://api.backend.example/groove/defence")
    Observable<GiftsBean> getGifts(@Query("tailwagging") String type);

    @GET("https://api.backend.example/groove/terrific")
    Observable<GetBannerBean> getBanner(@Query("tailwagging") String type);

    @GET("https://api.backend.example/groove/beneficial")
    Observable<NotifyListBean> getNotifyList(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);


    /**
     * Unpaged, unlike getVideoMatchHistory below, which takes the usual page and size pair.
     */
    @GET("https://api.backend.example/groove/painful")
    Observable<VideoMatchListBean> getVideoMatchList();

    @GET("https://api.backend.example/groove/commercial")
    Observable<VideoMatchHistoryBean> getVideoMatchHistory(@Query("solarimeter") String page, @Query("ferrimagnet") String pageSize);

    /**
     * 标签列表
     */
    @GET("https://api.backend.example/groove/oven")
    Observable<LabelListBean> getLabelList();

    /**
     * 单个图片上传
     */
    @Multipart
    @POST("groove/dream")
    Call<UploadBean> uploadFile(@Part MultipartBody.Part file,
                                @Part MultipartBody.Part size);

}
