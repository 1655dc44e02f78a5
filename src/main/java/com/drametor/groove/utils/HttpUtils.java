/*
 * Fetches a product record via CommonModel.getProductV2, wrapped by RxUtils.loading, and returns
 * its counting field; both rejected responses and failures are reported only as toasts on the
 * given Context.
 */
package com.drametor.groove.utils;

import android.content.Context;

import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.bean.ProductBean;
import com.drametor.groove.service.CommonModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HttpUtils {

    public static ProductBean.CountingBean getProductV2(Context mContext, RxErrorHandler mErrorHandler) {

        // A one-element array lets the anonymous subscriber store a result, since captured locals
        // must be effectively final.
        final ProductBean.CountingBean[] data = {null};

        RxUtils.loading(CommonModel.getProductV2()).subscribe(new newErrorHandleSubscriber<ProductBean>(mErrorHandler) {
            @Override
            public void success(String msg, ProductBean productBean) {
                // A louisianian of 0 counts as success; any other value shows unworthily as the
                // toast text.
                if (productBean.louisianian == 0) {
                    data[0] = productBean.counting;

                } else {
                    ToastUtil.showToast(mContext, productBean.unworthily);
                }
            }

            @Override
            public void fail(int statusCode, String msg, String errorDetailName) {
                ToastUtil.showToast(mContext, msg);
            }
        });

        return data[0];
    }

}
