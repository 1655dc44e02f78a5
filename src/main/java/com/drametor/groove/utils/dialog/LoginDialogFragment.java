/*
 * A bottom sheet asking the user to accept the user agreement and privacy policy. The agree and
 * disagree buttons post EventBus codes 1 and 2, each carrying the type read from the arguments,
 * and then dismiss. The explanatory text is built from segments, two of which are clickable and
 * open BaseWebActivity with a url and a title extra. The sheet never decides the outcome itself;
 * whoever receives the events does.
 */
package com.drametor.groove.utils.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import event.MessageEvent;

import com.ixteren.wang.common.utils.RichTextUtils;
import com.drametor.groove.R;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.utils.Loading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录 隐私弹窗
 */
public class LoginDialogFragment extends AbsDialogFragment {
    private Context context;

    private Loading loading;
    private TextView tv_text;
    private TextView tv_agree;
    private TextView tv_disagree;
    private int type = 0 ;
    private List<RichTextUtils.TextSegment> list = new ArrayList<>();

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The type defaults to 0 when the arguments lack it, but the bundle itself must exist.
        type = bundle.getInt("type",0);
        tv_text = findViewById(R.id.tv_text);
        tv_agree = findViewById(R.id.tv_agree);
        tv_disagree= findViewById(R.id.tv_disagree);

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is passed back unchanged, so the receiver can tell which flow opened
                // the sheet.
                EventBus.getDefault().post(new MessageEvent(1,type));
                dismiss();
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(2,type));
                dismiss();
            }
        });
        // Opens the user agreement page in BaseWebActivity, titled with login_text2.
        View.OnClickListener service_listener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.service.example/page/user_agreement");
                intent.putExtra("title", mContext.getString(R.string.login_text2));
                startActivity(intent);
            }
        };
        // Opens the privacy policy page in BaseWebActivity, titled with login_text4.
        View.OnClickListener privacy_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.service.example/page/privacy_policy");
                intent.putExtra("title", mContext.getString(R.string.login_text4));
                startActivity(intent);
            }
        };
        // Seven segments in order: lead text, space, agreement link, space, joining text, space,
        // privacy link. Only the two segments with listeners and true are clickable, and all share
        // one color.
        list.add(new RichTextUtils.TextSegment(getString(R.string.login_dialog_tex1), "#333333", null, false));
        list.add(new RichTextUtils.TextSegment(" ", "#333333", null, false));
        list.add(new RichTextUtils.TextSegment(getString(R.string.login_dialog_tex2), "#333333", service_listener,true));
        list.add(new RichTextUtils.TextSegment(" ", "#333333", null, false));
        list.add(new RichTextUtils.TextSegment(getString(R.string.login_text3), "#333333", null, false));
        list.add(new RichTextUtils.TextSegment(" ", "#333333", null, false));
        list.add(new RichTextUtils.TextSegment(getString(R.string.login_dialog_tex3), "#333333", privacy_listener,true));
        tv_text.setText(RichTextUtils.INSTANCE.buildText(mContext, list));
        // Without LinkMovementMethod, the clickable spans in the built text would not receive
        // taps.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The context field is set from the hosting activity here, although this class reads
        // mContext instead.
        context=getActivity();
    }

}
