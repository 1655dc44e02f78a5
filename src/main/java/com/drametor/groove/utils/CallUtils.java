/*
 * Starts and ends calls through CommonModel requests wrapped by RxUtils.loading, and handles each
 * outcome with toasts, screen launches and EventBus MessageEvents. When a call request succeeds
 * with code 0, setData copies the returned call data and both user records into a CallContentBean.
 * It serializes that bean with Gson and passes it to SendImMessageUtils.sendCallUpMsg, addressed
 * to the target user. Each method reports through the supplied Context and hands the caller's
 * RxErrorHandler to the subscriber.
 */
package com.drametor.groove.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.bean.CallBean;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.service.CommonModel;

import event.MessageEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class CallUtils {

    /**
     * Sends the call request; both fail and success post MessageEvent(26), so listeners get that
     * event whichever of the two callbacks runs.
     */
    public static void call(String id, String type, String call_type, String target_user_id, Context mContext, RxErrorHandler mErrorHandler) {
        RxUtils.loading(CommonModel.call(id, type, call_type, target_user_id))
                .subscribe(new newErrorHandleSubscriber<CallBean>(mErrorHandler) {

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(mContext, msg);
                        EventBus.getDefault().post(new MessageEvent(26));
                    }

                    @Override
                    public void success(String msg, CallBean bean) {
                        // bean.code picks the outcome: 0 builds and sends the call message, 3
                        // opens RechargeDialogActivity with extra type 2 and posts
                        // MessageEvent(27), and any other code shows the server's msg as a toast.
                        switch (bean.code) {
                            case 0:
                                setData(bean.data, mContext, mErrorHandler);
                                break;
                            case 3:
                                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 2));
                                EventBus.getDefault().post(new MessageEvent(27));
                                break;
                            default:
                                ToastUtil.showToast(mContext, bean.msg);
                                break;
                        }
                        // Posted after the switch for every code, so code 3 emits 27 first and
                        // then 26.
                        EventBus.getDefault().post(new MessageEvent(26));
                    }
                });
    }

    /**
     * Reports the hang-up with the given status; the reply's unworthily text is shown only when
     * louisianian is non-zero, so a zero value stays silent.
     */
    public static void hangup(String id, String callStatus, Context mContext, RxErrorHandler mErrorHandler) {
        RxUtils.loading(CommonModel.hangup(id, callStatus))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {

                    @Override
                    public void success(String msg, PublicBean bean) {
                        if (bean.louisianian != 0)
                            ToastUtil.showToast(mContext, bean.unworthily);
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    /**
     * Requires bean.sender and bean.target_user to be non-null, otherwise copying their fields
     * throws NullPointerException. The ids, incomer and payer are turned into strings by appending
     * "", so a value of 42 becomes "42".
     */
    public static void setData(CallBean.DataBean bean, Context mContext, RxErrorHandler mErrorHandler) {
        CallContentBean contentBean = new CallContentBean();
        CallContentBean.SenderBean senderBean = new CallContentBean.SenderBean();
        CallContentBean.TargetUserBean targetUserBean = new CallContentBean.TargetUserBean();
        contentBean.call_type = bean.call_type;
        contentBean.channel = bean.channel;
        contentBean.confirm = bean.confirm;
        contentBean.id = bean.id;
        contentBean.incomer = bean.incomer + "";
        contentBean.is_flutter = bean.is_flutter;
        contentBean.is_friend = bean.is_friend;
        contentBean.is_match = bean.is_match;
        contentBean.is_new_version = bean.is_new_version;
        contentBean.payer = bean.payer + "";
        contentBean.price_tips = bean.price_tips;
        contentBean.review_value = bean.review_value;
        contentBean.type = bean.type;
        contentBean.uprice = bean.uprice;
        contentBean.uprice_mode = bean.uprice_mode;
        senderBean.age = bean.sender.age;
        senderBean.avatar = bean.sender.avatar;
        senderBean.country = bean.sender.country;
        senderBean.device = bean.sender.device;
        senderBean.follow = bean.sender.follow;
        senderBean.gender = bean.sender.gender;
        senderBean.id = bean.sender.id + "";
        senderBean.nickname = bean.sender.nickname;
        senderBean.rtc_token = bean.sender.rtc_token;
        senderBean.txt = bean.sender.txt;
        senderBean.user_no = bean.sender.user_no;
        senderBean.vip = bean.sender.vip;
        targetUserBean.age = bean.target_user.age;
        targetUserBean.avatar = bean.target_user.avatar;
        targetUserBean.country = bean.target_user.country;
        targetUserBean.device = bean.target_user.device;
        targetUserBean.follow = bean.target_user.follow;
        targetUserBean.gender = bean.target_user.gender;
        targetUserBean.id = bean.target_user.id + "";
        targetUserBean.nickname = bean.target_user.nickname;
        targetUserBean.rtc_token = bean.target_user.rtc_token;
        targetUserBean.txt = bean.target_user.txt;
        targetUserBean.user_no = bean.target_user.user_no;
        targetUserBean.vip = bean.target_user.vip;
        contentBean.sender = senderBean;
        contentBean.target_user = targetUserBean;
        // The same JSON string is logged and sent, and the bean itself is passed along with it to
        // sendCallUpMsg.
        String str = new Gson().toJson(contentBean);
        Log.e("拨打电话消息", "success: " + str);
        // The recipient is the target user's id as a string, and "1000" is passed unchanged as the
        // second argument.
        SendImMessageUtils.sendCallUpMsg(bean.target_user.id + "", "1000", str, contentBean, mContext, mErrorHandler);
    }

}
