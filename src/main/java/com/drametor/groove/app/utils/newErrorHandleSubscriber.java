/*
 * Base RxJava subscriber that turns each emitted item into a success call and each error into a
 * fail call with an integer code, a message and, for HTTP errors, the raw error body. onError maps
 * the exception type to a code and message and reads code and message from the JSON body of HTTP
 * failures. On code 2 or 401 while logged in, it signs out of RongIM, clears local user data,
 * opens the login screen and posts an event. A final connectivity check overrides all of that with
 * the no-network message, and subclasses implement only success and fail.
 */
package com.drametor.groove.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.UiUtils;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.app.converter.ApiIOException;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.NetUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import event.MessageEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class newErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {


    public newErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("11111111", "onError: " + e.toString());
        String detailMessage = "";
        String message="";
        // Default code for branches that set none of their own, such as a timeout.
        int code = CommonService.NET_RESPONSE.REQUEST_FAIL;
        if (e instanceof SocketTimeoutException) {
           message = "The network connection timed out!";
        } else if (e instanceof ConnectException) {
            code = CommonService.NET_RESPONSE.NET_ERROR;
            message = "The network connection is abnormal!";
        } else if (e instanceof HttpException) {
            // -1 remains if the body cannot be read or parsed. For a body like
            // {"code":401,"message":"x"} the code becomes 401, but a body without a code field
            // makes getInteger return null, the unboxing throws, and the code stays -1.
            code = -1;

            try {
                // An OkHttp response body can be consumed only once, so it is read into a string
                // and kept in detailMessage, and the parses below work on that string.
                String errorBody = ((HttpException) e).response().errorBody().string();
                detailMessage = errorBody;

                code = JSON.parseObject(errorBody).getInteger("code");

                message = JSON.parseObject(errorBody).getString("message");

                // Codes 2 and 401 are treated as a lost session. The cleanup runs only while
                // loggedIn is true, and setting it false at the end keeps later failing requests
                // from repeating it.
                if (code == 2||code == 401) {
                    if (BaseApplication.isLoggedIn()) {
                        RongIM.getInstance().logout();//退出融云

                        RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
                        UserDataManager.clearUserData();
                        ArmsUtils.startActivity(LoginActivity.class);
                        EventBus.getDefault().post(new MessageEvent(25));
                        BaseApplication.setLoggedIn(false);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();

            }
        }
         else if (e instanceof RuntimeException) {
            message = "Network data loading exception!";
            code = CommonService.NET_RESPONSE.RESPONSE_RESOLVE_FALSE;
        }else if (e instanceof ApiIOException) {
            ApiIOException error = (ApiIOException) e;

            // A null or empty code maps to -1; otherwise the string is parsed as a decimal
            // integer, so "1003" gives 1003.
            code =  Integer.parseInt(TextUtils.isEmpty(error.code) ? "-1":error.code);
            message = error.getMessage();
        } else {
            code = -1;
        }
        //判断有无网络
        if(!NetUtils.isNetWorkConnected(UiUtils.getAppContext())){
            message = BaseApplication.instance.getString(R.string.not_network);
            code = CommonService.NET_RESPONSE.NET_ERROR;
        }

        fail(code, message,detailMessage);

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T response) {
        // Every item is passed on with the fixed message "Success".
        success("Success", response);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    public abstract void success(String msg, T data);

    public abstract void fail(int code, String msg,String errorBody);
}
