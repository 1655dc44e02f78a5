/*
 * Shows a dialog offering to call a user again, filled from a CallContentBean, and reports the
 * user's choice through OnCloseListener. onCreate inflates the layout, stores itself in the dialog
 * field, wires the buttons in initView and then fills avatar, name and age from the bean. Pressing
 * the call area reports true with the bean, and pressing close reports false with null. The
 * buttons do not dismiss the dialog themselves, so closing is left to the listener or to a touch
 * outside.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.CallContentBean;

public class CallAgainDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_name;
    private TextView tv_age;
    private RoundedImageView img_avatar;
    private ImageView img_close;
    private LinearLayout lr_call;
    /**
     * Set to this in onCreate and read by the click listeners only when a click happens, so they
     * always report this dialog instance.
     */
    private Dialog dialog;
    private OnCloseListener listener;
    private CallContentBean data;

    public CallAgainDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    int pendingIndex = 0;


    public CallAgainDialog(Context context, int themeResId, CallContentBean data, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.data=data;
    }

    protected CallAgainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    public void getDate() {

    }

    private void initView() {
        img_avatar = findViewById(R.id.img_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_age = findViewById(R.id.tv_age);
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        lr_call = findViewById(R.id.lr_call);
        lr_call.setOnClickListener(this);


        // Replaces the listener set on lr_call just above, so clicks on the call area go through
        // SafeClickListener instead of onClick; the close button below is handled the same way.
        lr_call.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onClick(dialog, true,data);
                }
            }
        });
        img_close.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onClick(dialog, false,null);
                }
            }
        });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_call_again);
        //点击外部可以取消
        setCanceledOnTouchOutside(true);
        dialog = this;
        initView();
        // If the sender id, parsed as an integer, equals UserDataManager.getAstragaliCount(), the
        // target user is shown, otherwise the sender; a non-numeric sender id makes parseInt throw
        // NumberFormatException here.
        if (data!=null) {
            if (UserDataManager.getAstragaliCount() == Integer.parseInt(data.sender.id)) {
                Glide.with(mContext).load(data.target_user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(img_avatar);
                tv_name.setText(data.target_user.nickname);
                // Concatenating with an empty string makes the argument a String, so setText never
                // treats a numeric age as a resource id.
                tv_age.setText(data.target_user.age + "");
            } else {
                Glide.with(mContext).load(data.sender.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(img_avatar);
                tv_name.setText(data.sender.nickname);
                tv_age.setText(data.sender.age + "");
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


        }

    }


    /**
     * 关闭对话框接口
     */
    public interface OnCloseListener {

        /**
         * confirm is true with the bean when the call area is pressed, and false with null data
         * when close is pressed.
         */
        void onClick(Dialog dialog, boolean confirm,CallContentBean data);
    }
}
