/*
 * Exposes the app's server requests to presenters as RxJava Observables. Every method fetches the
 * CommonService Retrofit interface from the repository manager and passes its arguments unchanged
 * to the service method of the same name. It returns that Observable with no mapping, threading or
 * error handling added. Instance methods need a CommonModel, which Dagger builds through the
 * injected constructor. Static methods are called on the class and read the same
 * mRepositoryManager field. Nearly all arguments are strings, page numbers and sizes included, so
 * the compiler cannot catch arguments passed in the wrong order.
 */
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

@ActivityScope
public class CommonModel extends BaseModel {
    /**
     * This is an int, but every paged method here takes pageSize as a String, so callers must
     * convert it before passing it. For example, 10 becomes "10".
     */
    public static final int USERS_PER_PAGE = 10;

    /**
     * The repository manager goes to BaseModel, and every request method here reads it from there.
     */
    @Inject
    public CommonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The instance method calls the service's getProduct, while getProductV2 below is static and
     * calls a separate service method. The two are not interchangeable.
     */
    public Observable<ProductBean> getProduct() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProduct();
    }

    public static Observable<ProductBean> getProductV2() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductV2();
    }

    /**
     * All six parameters are strings and are passed in the same order as CommonService.login.
     * Swapping two of them, such as adid and nickname, still compiles but sends wrong values.
     */
    public Observable<LoginBean> login(String type, String credential, String client, String adid, String nickname, String trackerName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(type, credential, client, adid, nickname, trackerName);
    }

    /**
     * Takes the call's channel name, the same kind of value that hangup and accept take.
     */
    public static Observable<GetPingBean> getPing(String channelName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPing(channelName);
    }

    public static Observable<RefreshRtmTokenBean> refreshRtmToken(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).refreshRtmToken(token);
    }

    /**
     * The order ID, product ID, purchase token and package name are all strings in this order.
     * Their position is the only thing that tells them apart.
     */
    public static Observable<GooglePayBean> googlePay(String orderId, String productId, String purchaseToken, String packageName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).googlePay(orderId, productId, purchaseToken, packageName);
    }

    /**
     * The user ID is passed as is, and any decision about whether a chat is allowed is made from
     * the returned CheckChatBean.
     */
    public static Observable<CheckChatBean> getCheckChat(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCheckChat(userId);
    }

    /**
     * Only a token is sent, and the reply is the generic PublicBean rather than a chat-specific
     * type.
     */
    public static Observable<PublicBean> purchaseChat(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).purchaseChat(token);
    }

    public static Observable<GiftsBean> getGifts(String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGifts(type);
    }

    /**
     * Takes a token, and like call it returns a CallBean, so both results can be read the same
     * way.
     */
    public static Observable<CallBean> match(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).match(token);
    }

    /**
     * userId, type, flag and source are forwarded as given. Empty or null values are not
     * filtered here.
     */
    public static Observable<CallBean> call(String userId, String type, String flag, String source) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).call(userId, type, flag, source);
    }

    /**
     * The call's channel name comes first, then the reason it ended, as in CommonService.hangup.
     */
    public static Observable<PublicBean> hangup(String channelName, String reason) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).hangup(channelName, reason);
    }

    /**
     * The receiver's user id comes before the gift id, matching CommonService.sendGift.
     */
    public Observable<PublicBean> sendGift(String receiverId, String giftId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sendGift(receiverId, giftId);
    }

    /**
     * The banner type string is passed through unchecked, so an unknown type reaches the server as
     * is.
     */
    public Observable<GetBannerBean> getBanner(String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBanner(type);
    }

    /**
     * A static call with no arguments, usable without a CommonModel instance.
     */
    public static Observable<LabelListBean> getLabelList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLabelList();
    }

    /**
     * The page and pageSize for this and the other list calls are strings. Converting and
     * validating them is the caller's job.
     */
    public Observable<MatchedListBean> getMatchedList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMatchedList(page, pageSize);
    }

    /**
     * The type comes first, then page and pageSize, and the keyword comes last. This order differs
     * from getSearchUser, which takes only a keyword.
     */
    public Observable<PopularListBean> getPopularList(String type, String page, String pageSize, String keyword) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopularList(type, page, pageSize, keyword);
    }

    public Observable<ProfileBean> getProfile() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProfile();
    }

    /**
     * Returns UserIfoBean. getImUserIfo, which also takes a user ID, calls a separate service
     * method and returns ImUserIfoBean.
     */
    public Observable<UserIfoBean> getUserIfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserIfo(userId);
    }

    public Observable<FirstChargeBean> getFirstCharge(String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFirstCharge(type);
    }

    public Observable<SearchListBean> getSearchUser(String keyword) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSearchUser(keyword);
    }

    /**
     * Sends an action with a value. setV2Action below sends only the action.
     */
    public static Observable<PublicBean> setAction(String action, String value) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setAction(action, value);
    }

    public static Observable<PublicBean> setV2Action(String action) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setV2Action(action);
    }

    /**
     * Forwards just the tracker name, which login also receives as its last argument.
     */
    public static Observable<PublicBean> setSaveTrackerName(String trackerName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setSaveTrackerName(trackerName);
    }

    public Observable<ImUserIfoBean> getImUserIfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getImUserIfo(userId);
    }

    /**
     * Static, so configuration can be fetched before any CommonModel has been injected into a
     * caller.
     */
    public static Observable<ConfBean> getConf() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConf();
    }

    public static Observable<CustomerContactBean> getCustomerContact() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerContact();
    }

    /**
     * A record type comes before the page and pageSize strings.
     */
    public Observable<RecordBean> getRecord(String type, String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecord(type, page, pageSize);
    }

    public Observable<PrivilegeListBean> getPrivilegeList(String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPrivilegeList(type);
    }

    public Observable<NotifyListBean> getNotifyList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNotifyList(page, pageSize);
    }

    public Observable<CallsListBean> getCallList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCallList(page, pageSize);
    }

    /**
     * setSignOut and setDeleteAccount both take only a token and return PublicBean.
     */
    public Observable<PublicBean> setSignOut(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setSignOut(token);
    }

    /**
     * Paged like the other lists, with page and pageSize as strings.
     */
    public Observable<BlockListBean> getBlockList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBlockList(page, pageSize);
    }

    public Observable<PublicBean> setDeleteAccount(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setDeleteAccount(token);
    }

    /**
     * Takes only the target user ID. No type flag is sent, unlike follow.
     */
    public Observable<PublicBean> block(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).block(userId);
    }

    /**
     * getFollowList and getFollowerList both return FollowBean, so one parser handles both lists.
     */
    public Observable<FollowBean> getFollowList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFollowList(page, pageSize);
    }

    public Observable<FollowBean> getFollowerList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFollowerList(page, pageSize);
    }

    /**
     * A single key and value pair goes per request, so editing several fields takes several calls.
     */
    public Observable<PublicBean> setEdit(String key, String value) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setEdit(key, value);
    }

    public Observable<PublicBean> blankreport(String reason) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).blankreport(reason);
    }

    public Observable<AppDwBean> getAppDw() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppDw();
    }

    public Observable<PublicBean> setFeedback(String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setFeedback(content);
    }

    /**
     * The type string is passed after the user ID as given.
     */
    public Observable<PublicBean> follow(String userId, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(userId, type);
    }

    /**
     * The language comes before the content, and both are strings, so the order matters.
     */
    public static Observable<TranslateBean> getTranslate(String language, String content) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTranslate(language, content);
    }

    public static Observable<VideoMatchListBean> getVideoMatchList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoMatchList();
    }

    /**
     * The other user's id is the last argument and must follow the CommonService.actVideoMatch
     * order.
     */
    public static Observable<PublicBean> actVideoMatch(String itemId, String action, String matchStage,String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).actVideoMatch(itemId, action, matchStage,userId);
    }

    /**
     * Unlike the other paged lists, this one is static.
     */
    public static Observable<VideoMatchHistoryBean> getVideoMatchHistory(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoMatchHistory(page, pageSize);
    }

    /**
     * Takes the channel name as is, the same kind of value that hangup's first argument carries.
     */
    public static Observable<PublicBean> accept(String channelName) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).accept(channelName);
    }
}
