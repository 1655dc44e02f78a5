/*
 * Shows a confirm/cancel hint dialog whose message text is given to the constructor. The
 * four-argument constructor stores the text and a close callback. onCreate inflates the layout,
 * wires both buttons and then writes the message. Each button calls OnCloseListener with this
 * dialog and a flag: true for confirm, false for cancel. Closing the dialog is left to the
 * callback.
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

public class PublicHintDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Set to this in onCreate so the anonymous click handlers can hand the dialog instance to the
     * callback.
     */
    private Dialog dialog;
    private PublicHintDialog.OnCloseListener listener;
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


        // Registering a new listener replaces the one set just above, so clicks reach these
        // handlers and not onClick(View).
        tv_cancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // With no callback, as with the one- and three-argument constructors, a press does
                // nothing and the dialog stays open.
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
        setContentView(R.layout.dialag_public_hint);
        setCanceledOnTouchOutside(true);
        dialog = this;
        initView();
        // Runs after initView has found tv_content; content stays null unless the four-argument
        // constructor was used.
        tv_content.setText(content);


    }

    public void getDate() {

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    /**
     * The only constructor that supplies the message and the callback.
     */
    public PublicHintDialog(Context mContext, int themeResId, String content, PublicHintDialog.OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.listener = listener;
        this.content = content;
    }


    protected PublicHintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    public PublicHintDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }


    public interface OnCloseListener {
        /**
         * The dialog argument lets the caller dismiss it; confirm tells which button was pressed.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

}
