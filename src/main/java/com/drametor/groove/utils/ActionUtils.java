/*
 * Reports one V2ActionBean by wrapping it in a list, turning that list into JSON with Gson and
 * passing the text to CommonModel.setV2Action. The result goes through RxUtils.loading and is
 * subscribed with the app's error handler, and both success and failure are ignored.
 */
package com.drametor.groove.utils;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.V2ActionBean;
import com.drametor.groove.service.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ActionUtils {

    public static void setV2Action(V2ActionBean params){
        Gson gson = new Gson();
        // The bean is wrapped in a list so the JSON is an array, such as [{...}], rather than a
        // single object.
        List<V2ActionBean> data = new ArrayList<>();
        data.add(params);
        String jsonString = gson.toJson(data); // 将 List<V2ActionBean> 转换为 JSON 字符串
        RxUtils.loading(CommonModel.setV2Action(jsonString)).subscribe(new newErrorHandleSubscriber<PublicBean>(ArmsUtils.obtainAppComponentFromContext(BaseApplication.instance)
                .rxErrorHandler()) {
            @Override
            public void success(String method, PublicBean t) {

            }

            @Override
            public void fail(int code, String message, String method) {

            }
        });
    }

}
