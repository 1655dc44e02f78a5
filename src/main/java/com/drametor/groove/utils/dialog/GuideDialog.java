/*
 * A simple guide dialog that shows an image loaded with Glide, a message and a confirm label, all
 * taken from an AppDwBean.CountingBean. Tapping confirm calls OnCloseListener with confirm true.
 * The dialog does not dismiss itself, and touching outside cancels it.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drametor.groove.R;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.AppDwBean;

public class GuideDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Dialog dialog;
    private OnCloseListener listener;
    private ImageView img_logo;
    private TextView tv_content;
    private TextView tv_confirm;
    private AppDwBean.CountingBean data;
    public GuideDialog(Context context) {
        super(context);
        mContext = context;
    }


    public GuideDialog(Context context, int theme, AppDwBean.CountingBean data,OnCloseListener listener) {
        super(context, theme);
        mContext = context;
        this.listener = listener;
        this.data = data;
    }

    protected GuideDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public void getDate() {
    }

    int flag = 0;

    private void initView(){
        img_logo =  findViewById(R.id.img_logo);
        tv_content =  findViewById(R.id.tv_content);
        tv_confirm =  findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        // Only this SafeClickListener reaches the callback. It passes the dialog field, which is
        // set in onCreate before initView runs.
        tv_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if(listener!=null){
                    listener.onClick(dialog,true);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_guide);
        setCanceledOnTouchOutside(true);
        dialog=this;
        initView();
        // Without data, the views keep whatever the layout defines.
        if(data!=null){
            // The default icon is shown while loading and also when the load fails.
            Glide.with(mContext)
                    .load(data.magnetohydrodynamic)
                    .placeholder(R.mipmap.icon_default_img)
                    .error(R.mipmap.icon_default_img).into(img_logo);
            tv_content.setText(data.madrigal);
            tv_confirm.setText(data.earnings);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

}
