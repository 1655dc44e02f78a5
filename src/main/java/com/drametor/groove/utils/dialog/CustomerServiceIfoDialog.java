/*
 * Shows customer-service contact details fetched from the server and lets the user copy the value
 * shown as the phone number. onCreate inflates the layout, finds the views in initView and then
 * requests the contact through CommonModel. If the response code louisianian is 0, its counting
 * bean is kept in dataBean and written to the views by setDate; otherwise its unworthily text, or
 * the failure message, is shown as a toast. The copy row does nothing until that response has
 * filled dataBean, and after that it copies the bean's vidar value to the clipboard.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.CustomerContactBean;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CustomerServiceIfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_name;
    private RoundedImageView img_avatar;
    private Dialog dialog;
    private OnCloseListener listener;
    private TextView tv_content;
    private TextView tv_content2;
    private LinearLayout lr_copy;
    private TextView tv_phone_number;
    /**
     * Null until a successful contact response arrives; the copy row checks it before copying.
     */
    private CustomerContactBean.CountingBean dataBean;
    /**
     * Handed to the response subscriber in getCustomerContact; only the constructor that takes it
     * sets it.
     */
    public RxErrorHandler mErrorHandler;


    public CustomerServiceIfoDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    int pendingIndex = 0;


    public CustomerServiceIfoDialog(Context context, int themeResId, RxErrorHandler mErrorHandler, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.mErrorHandler=mErrorHandler;
    }

    protected CustomerServiceIfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    private void initView() {
        img_avatar = findViewById(R.id.img_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_content2 = findViewById(R.id.tv_content2);
        tv_phone_number = findViewById(R.id.tv_phone_number);
        lr_copy = findViewById(R.id.lr_copy);
        lr_copy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
              if (dataBean == null) {
                  return;
              }
              copyStr(dataBean.vidar);
            }
        });


    }

    /**
     * Puts str on the system clipboard as plain text labelled "phone", then confirms with a toast;
     * the context must provide the clipboard service.
     */
    protected void copyStr(String str) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        ClipData clipData = ClipData.newPlainText("phone" ,str);
        cm.setPrimaryClip(clipData);
        ToastUtil.showToast(mContext,mContext.getString(R.string.copy_successfully));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_customer_service_ifo);
        //点击外部可以取消
        setCanceledOnTouchOutside(true);
        dialog = this;
        initView();
        // Runs after initView because a successful response calls setDate, which writes into the
        // views looked up there.
        getCustomerContact(mContext,mErrorHandler);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }

    }

    /**
     * Must run after initView since it writes into the looked-up views; a null bean throws on its
     * first field access.
     */
    public void setDate(CustomerContactBean.CountingBean dataBean) {
        Glide.with(mContext).load(dataBean.plotty).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(img_avatar);
        tv_name.setText(dataBean.bosie);
        tv_content.setText(dataBean.soloist);
        tv_phone_number.setText(dataBean.vidar);

    }


    public void getCustomerContact(Context context,RxErrorHandler handler) {

        // Both outcomes show their toasts through the context passed in, not through mContext.
        RxUtils.loading(CommonModel.getCustomerContact())
                .subscribe(new newErrorHandleSubscriber<CustomerContactBean>(handler) {
                    @Override
                    public void success(String infoResult, CustomerContactBean data) {
                        // Only a code of 0 counts as success; any other code shows the response's
                        // own unworthily text and leaves dataBean unchanged, so copying stays
                        // disabled.
                        if (data.louisianian == 0) {
                            dataBean=data.counting;
                            setDate(dataBean);
                        } else {
                            ToastUtil.showToast(context, data.unworthily);
                        }

                    }

                    @Override
                    public void fail(int errorCode, String msg, String res) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * 关闭对话框接口
     */
    public interface OnCloseListener {

        void onClick(Dialog dialog, boolean confirm);
    }
}
