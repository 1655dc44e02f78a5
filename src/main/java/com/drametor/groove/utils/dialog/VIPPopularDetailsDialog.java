/*
 * Shows a dialog with a carousel over the entries of data.junc, where each entry supplies an image
 * (bowfin), a description (gramarie) with highlighted keywords (spectacle), and a selected icon in
 * a horizontal strip. onCreate builds the icon strip, the agreement text and the price, then shows
 * entry 0. It then starts a timer whose task posts message 1 every 3 seconds to the handler, which
 * advances positions and calls setBanner on the handler's thread. Swipes on the image and taps on
 * icons also move positions, and dismiss cancels the timer. The subscribe button reports
 * confirm=true to the OnCloseListener.
 */
package com.drametor.groove.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.groove.R;
import com.drametor.groove.adapter.home.VipIconAdapter;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.PrivilegeListBean;
import com.drametor.groove.bean.VipDialogIconBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VIPPopularDetailsDialog extends Dialog implements View.OnClickListener {

    private ImageView img_icon;
    private RecyclerView recycler_icon;
    private TextView tv_vip_ifo;
    private TextView tv_vip_price;
    private TextView tv_subscribe;
    private TextView tv_text;

    private VipIconAdapter vipDialogIconAdapter;
    /**
     * One entry per data.junc item, in the same order, so an index into data.junc is also an index
     * here; setBanner leaves exactly one isSelect true.
     */
    private List<VipDialogIconBean> list = new ArrayList<>();
    /**
     * Source of the carousel and price; only the four-argument constructor sets it, and onCreate
     * reads it without a null check, so onCreate needs a dialog built with that constructor.
     */
    private PrivilegeListBean.CountingBean data;
    private Context mContext;
    /**
     * Set to this in onCreate and handed to OnCloseListener from the subscribe click.
     */
    private Dialog dialog;
    int v = 0;
    private OnCloseListener listener;
    /**
     * Index of the entry on screen, shared by the handler, the swipe listener and the icon click
     * listener; it stays within 0..junc.size()-1 while junc is non-empty.
     */
    private int positions = 0;
    /**
     * X of the last ACTION_DOWN and ACTION_UP on the image; comparing the two decides the swipe
     * direction.
     */
    float startX = 0;
    float endX = 0;

    /**
     * Drives auto-advance; its task runs on the Timer's own thread and only posts messages, so
     * setBanner runs on the handler's thread. It is replaced on each swipe and cancelled in
     * dismiss.
     */
    private Timer timer;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (positions < data.junc.size() - 1) {
                    positions++;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        setBanner(positions);
                } else {
                    positions = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        setBanner(positions);
                }
            }
        }
    };


    public VIPPopularDetailsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public VIPPopularDetailsDialog(Context context, int themeResId, PrivilegeListBean.CountingBean data, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.data = data;
    }

    protected VIPPopularDetailsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    /**
     * Must run after setContentView in onCreate, or findViewById finds no views. View keeps a
     * single click listener, so the SafeClickListener set last is the one tv_subscribe uses.
     */
    private void initView() {
        img_icon = (ImageView) findViewById(R.id.img_icon);
        recycler_icon = (RecyclerView) findViewById(R.id.recycler_icon);
        tv_vip_ifo = (TextView) findViewById(R.id.tv_vip_ifo);
        tv_vip_price = (TextView) findViewById(R.id.tv_vip_price);
        tv_subscribe = (TextView) findViewById(R.id.tv_subscribe);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_subscribe.setOnClickListener(this);
        tv_vip_ifo.setOnClickListener(this);
        tv_subscribe.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, true);
                }
            }
        });
    }

    /**
     * Shows entry position: description text, image and selected icon. The position must be valid
     * for both data.junc and list, which onCreate sizes equally. Text is highlighted only when
     * gramarie is non-empty and spectacle has keywords, because changeText returns null otherwise.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setBanner(int position) {
        if (!TextUtils.isEmpty(data.junc.get(position).gramarie) && data.junc.get(position).spectacle.size() > 0) {
            tv_vip_ifo.setText(changeText(data.junc.get(position).gramarie, data.junc.get(position).spectacle));
        } else {
            tv_vip_ifo.setText(data.junc.get(position).gramarie);

        }
        // Glide shows the default image while loading and on failure.
        Glide.with(mContext).load(data.junc.get(position).bowfin)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(img_icon);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        list.get(position).isSelect = true;
        // A full refresh is needed because both the previously selected row and the new one
        // change.
        vipDialogIconAdapter.notifyDataSetChanged();
    }


    /**
     * Returns null when content or mKeywords is empty. Otherwise it colors every case-sensitive
     * occurrence of each keyword, overlaps included: content "abab" with key "ab" gets spans on
     * 0-2 and 2-4.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public SpannableStringBuilder changeText(String content, List<String> mKeywords) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (!TextUtils.isEmpty(content) && mKeywords.size() > 0) {
            spannableStringBuilder = new SpannableStringBuilder(content);

            for (String key : mKeywords) {
                for (int index = 0; index < content.length(); index++) {
                    // With false the match is case-sensitive, and regionMatches returns false when
                    // the key would run past the end, so no span goes out of range.
                    if (content.regionMatches(false, index, key, 0, key.length())) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_77E0FF)), index, index + key.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Stops the timer once the dialog closes so its thread posts no more banner messages; a
     * message already queued can still reach the handler.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_popular_details);
        setCanceledOnTouchOutside(true);
        // Assigned before initView so the subscribe callback passes this dialog.
        dialog = this;
        initView();

        // data.junc must be non-empty, because setBanner(positions) below reads element 0.
        for (int i = 0; i < data.junc.size(); i++) {
            if (i == 0) {
                list.add(new VipDialogIconBean(i, true));
            } else {
                list.add(new VipDialogIconBean(i, false));
            }
        }

        // One span in horizontal orientation gives a single scrolling row of icons.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false);
        recycler_icon.setLayoutManager(layoutManager);
        vipDialogIconAdapter = new VipIconAdapter(R.layout.item_vip_dialog_icon_details, list);
        recycler_icon.setAdapter(vipDialogIconAdapter);
        // A tap jumps straight to that entry; the timer keeps its current schedule, so the next
        // auto-advance may come sooner than 3 seconds.
        vipDialogIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                positions = position;
                setBanner(positions);
            }
        });


        // Builds vip_text_02, clickable login_text2, plain login_text3 and clickable login_text4,
        // separated by spaces.
        tv_text.setText(mContext.getString(R.string.vip_text_02));
        tv_text.append(" ");
        SpannableString spanAgreeMent = new SpannableString(mContext.getString(R.string.login_text2));
        // Opens BaseWebActivity with the agreement page address as "url" and the link text as
        // "title".
        spanAgreeMent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.app.example/page/user_agreement");
                intent.putExtra("title", mContext.getString(R.string.login_text2));
                mContext.startActivity(intent);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The color is set after super so it overrides the default link color, while the
                // underline from super stays.
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_2973FF));
            }
        }, 0, spanAgreeMent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.append(spanAgreeMent);
        tv_text.append(" ");
        SpannableString spanPrivacy = new SpannableString(mContext.getString(R.string.login_text3));
        tv_text.append(spanPrivacy);
        tv_text.append(" ");
        SpannableString spanPrivacy2 = new SpannableString(mContext.getString(R.string.login_text4));
        // Same pattern as the agreement link, pointing BaseWebActivity at the privacy page.
        spanPrivacy2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.app.example/page/privacy_policy");
                intent.putExtra("title", mContext.getString(R.string.login_text4));
                mContext.startActivity(intent);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_2973FF));
            }
        }, 0, spanPrivacy2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.append(spanPrivacy2);
        tv_text.setGravity(Gravity.CENTER);
        // Without LinkMovementMethod the ClickableSpans receive no clicks.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());


        setBanner(positions);
        // Price text is money_sign, then data.bumrap, then the month string.
        tv_vip_price.setText(mContext.getString(R.string.money_sign) + data.bumrap + mContext.getString(R.string.month));
        // ACTION_DOWN must return true, or the image gets no later events of the gesture,
        // including ACTION_UP.
        img_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        Log.e("111111111", "onTouch: " + startX);
                        result = true;
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        Log.e("1111111112", "onTouch: " + endX);
                        // Finger moved left: go to the next entry but stop at the last, unlike the
                        // handler's wrap. The timer is rebuilt either way, so the next
                        // auto-advance comes 3 seconds after the swipe. Equal X, as in a tap,
                        // changes nothing.
                        if (startX > endX) {
                            if (positions < data.junc.size() - 1) {
                                positions++;
                                setBanner(positions);
                            }
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            timer = new Timer();
                            timer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    if (handler != null) {
                                        handler.sendMessage(message);
                                    }
                                }
                            }, 3000, 3000);
                        } else if (startX < endX) {
                            if (positions > 0) {
                                positions--;
                                setBanner(positions);
                            }
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            timer = new Timer();
                            timer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    if (handler != null) {
                                        handler.sendMessage(message);
                                    }
                                }
                            }, 3000, 3000);

                        }

                        result = true;
                        break;
                }
                return result;
            }
        });

        // First auto-advance after 3 seconds, then every 3 seconds; each tick sends what=1 to the
        // handler.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }, 3000, 3000);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Receives the dialog and confirm=true from the subscribe button; the dialog does not dismiss
     * itself there, so closing is up to the listener.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
