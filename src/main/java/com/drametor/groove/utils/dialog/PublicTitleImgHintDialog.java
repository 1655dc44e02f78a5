/*
 * Shows a confirm/cancel hint dialog built from the title-and-image hint layout, with the message
 * text given to the constructor. The four-argument constructor stores the text and a close
 * callback. onCreate inflates the layout, binds the two buttons, then writes the message. Each
 * button reports this dialog and a flag (true for confirm, false for cancel) to OnCloseListener,
 * which decides whether to close it.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drametor.groove.R;
import com.drametor.groove.base.SafeClickListener;

public class PublicTitleImgHintDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Assigned in onCreate so the inner click handlers can pass this instance to the callback.
     */
    private Dialog dialog;
    private PublicTitleImgHintDialog.OnCloseListener listener;
    private String content;

    private TextView tv_content,
            tv_confirm,
            tv_cancel;

    int value = 0;


    private void initView() {

        tv_content = (TextView) findViewById(R.id.tv_content);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);


        // This replaces the this-listener registered above, so taps go to these handlers only.
        tv_cancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A null callback, left by the shorter constructors, makes the button do nothing.
                if (listener != null) {
                    listener.onClick(dialog, false);
                }
            }
        });

        tv_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, true);
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_public_title_img_hint);
        setCanceledOnTouchOutside(true);
        dialog = this;
        initView();
        // Must follow initView, which looks up tv_content; content is null unless the
        // four-argument constructor ran.
        tv_content.setText(content);


    }

    public void getDate() {

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * Sole constructor that sets both the message and the close callback.
     */
    public PublicTitleImgHintDialog(Context mContext, int themeResId, String content, PublicTitleImgHintDialog.OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.listener = listener;
        this.content = content;
    }


    protected PublicTitleImgHintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    public PublicTitleImgHintDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }


    public interface OnCloseListener {
        /**
         * confirm is true for the confirm button and false for cancel; dialog is passed so the
         * caller can dismiss it.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

}
