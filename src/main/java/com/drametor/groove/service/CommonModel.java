package com.drametor.groove.service;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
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
import com.drametor.groove.bean.UserIfoBean;
import com.drametor.groove.bean.VideoMatchHistoryBean;
import com.drametor.groove.bean.VideoMatchListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Thin data layer over the Retrofit CommonService. Every method fetches the service from the
 * repository manager and returns its Observable unchanged. No mapping, retry or threading is
 * applied here, so subscribeOn/observeOn and error handling belong to the caller. With Retrofit's
 * RxJava adapter, no request goes out until the Observable is subscribed, and each subscription
 * sends it again.
 */
@ActivityScope
public class CommonModel extends BaseModel {
    /**
     * Page size constant. The page arguments below are plain strings passed through as given and
     * are not checked against it.
     */
    public static final int USERS_PER_PAGE = 10;

    /**
     * Injected within ActivityScope. The static methods read the same mRepositoryManager field, so
     * callers can use them without holding a CommonModel.
     */
    @Inject
    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public Observable<ProductBean> getProduct() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduct();
    }

    public static Observable<ProductBean> getProductV2() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductV2();
    }

    /**
     * Arguments are forwarded by position. Their order here must stay identical to
     * CommonService.login, because swapping two Strings still compiles.
     */
    public Observable<LoginBean> login(String phone, String sms_code, String deviceSign, String platform, String lang, String v) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(phone, sms_code, deviceSign, platform, lang, v);
    }

    public static Observable<GetPingBean> getPing(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPing(token);
    }

    public static Observable<RefreshRtmTokenBean> refreshRtmToken(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).refreshRtmToken(token);
    }

    public static Observable<GooglePayBean> googlePay(String orderId, String productId, String purchaseToken, String packageName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).googlePay(orderId, productId, purchaseToken, packageName);
    }

    public static Observable<CheckChatBean> getCheckChat(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCheckChat(token);
    }

    public static Observable<PublicBean> purchaseChat(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).purchaseChat(token);
    }

    public static Observable<GiftsBean> getGifts(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGifts(token);
    }

    public static Observable<CallBean> match(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).match(token);
    }

    /**
     * callee, gift_prop_id and cast_id are forwarded as given. Empty or null values are not
     * filtered here.
     */
    public static Observable<CallBean> call(String token, String callee, String gift_prop_id, String cast_id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).call(token, callee, gift_prop_id, cast_id);
    }

    /**
     * Argument order is cast_id first, then token. This is the reverse of most methods here, so
     * keep it aligned with CommonService.hangup.
     */
    public static Observable<PublicBean> hangup(String cast_id, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).hangup(cast_id, token);
    }

    /**
     * The gift id comes before the token, matching CommonService.sendGift.
     */
    public Observable<PublicBean> sendGift(String gift_id, String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendGift(gift_id, token);
    }

    public Observable<GetBannerBean> getBanner(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBanner(token);
    }

    public static Observable<LabelListBean> getLabelList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLabelList();
    }

    /**
     * The page numbers for this and the other list calls are strings. Converting and validating
     * them is the caller's job.
     */
    public Observable<MatchedListBean> getMatchedList(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMatchedList(token, page);
    }

    public Observable<PopularListBean> getPopularList(String token, String gender, String country, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopularList(token, gender, country, page);
    }

    public Observable<ProfileBean> getProfile() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProfile();
    }

    public Observable<UserIfoBean> getUserIfo(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserIfo(token);
    }

    public Observable<FirstChargeBean> getFirstCharge(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFirstCharge(token);
    }

    public Observable<SearchListBean> getSearchUser(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchUser(token);
    }

    public static Observable<PublicBean> setAction(String token, String action) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setAction(token, action);
    }

    public static Observable<PublicBean> setV2Action(String action) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setV2Action(action);
    }

    public static Observable<PublicBean> setSaveTrackerName(String trackerName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setSaveTrackerName(trackerName);
    }

    public Observable<ImUserIfoBean> getImUserIfo(String targetUserToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getImUserIfo(targetUserToken);
    }

    public static Observable<ConfBean> getConf() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConf();
    }

    public static Observable<CustomerContactBean> getCustomerContact() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerContact();
    }

    public Observable<RecordBean> getRecord(String token, String type, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecord(token, type, page);
    }

    public Observable<PrivilegeListBean> getPrivilegeList(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPrivilegeList(token);
    }

    public Observable<NotifyListBean> getNotifyList(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNotifyList(token, page);
    }

    public Observable<CallsListBean> getCallList(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCallList(token, page);
    }

    public Observable<PublicBean> setSignOut(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setSignOut(token);
    }

    public Observable<BlockListBean> getBlockList(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBlockList(token, page);
    }

    public Observable<PublicBean> setDeleteAccount(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setDeleteAccount(token);
    }

    public Observable<PublicBean> block(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).block(token);
    }

    public Observable<FollowBean> getFollowList(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFollowList(token, page);
    }

    public Observable<FollowBean> getFollowerList(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFollowerList(token, page);
    }

    /**
     * A generic profile edit. Any key/value pair is sent unchanged, so the server decides which
     * keys are valid.
     */
    public Observable<PublicBean> setEdit(String key, String value) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setEdit(key, value);
    }

    public Observable<PublicBean> blankreport(String targetUserToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).blankreport(targetUserToken);
    }

    public Observable<AppDwBean> getAppDw() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppDw();
    }

    public Observable<PublicBean> setFeedback(String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setFeedback(content);
    }

    /**
     * type is forwarded unchanged to CommonService.follow and is not checked here.
     */
    public Observable<PublicBean> follow(String targetUserToken, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(targetUserToken, type);
    }

    public static Observable<TranslateBean> getTranslate(String content, String language) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTranslate(content, language);
    }

    public static Observable<VideoMatchListBean> getVideoMatchList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoMatchList();
    }

    /**
     * The token is the last argument here, unlike most methods, and must follow the
     * CommonService.actVideoMatch order.
     */
    public static Observable<PublicBean> actVideoMatch(String itemId, String action, String targetUserToken,String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actVideoMatch(itemId, action, targetUserToken,token);
    }

    public static Observable<VideoMatchHistoryBean> getVideoMatchHistory(String token, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoMatchHistory(token, page);
    }

    public static Observable<PublicBean> accept(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).accept(token);
    }
}
