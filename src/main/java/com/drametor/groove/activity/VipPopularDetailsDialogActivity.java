/*
 * Shows a subscription offer screen. It fetches a privilege list for level "1", then cycles
 * through its items as a banner of text and image, stepping forward every three seconds and
 * following left and right swipes on the image. A row of icons marks the current item and lets the
 * user pick one. Subscribe starts a purchase through BillingManager and closes the screen, and
 * text links open the subscription management page, the user agreement and the privacy policy. The
 * banner index positions is shared by the timer handler, the icon clicks and the swipe listener,
 * while data stays null until the request succeeds.
 */
package com.drametor.groove.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.adapter.home.VipIconAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.PrivilegeListBean;
import com.drametor.groove.bean.VipDialogIconBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.AdjustUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.ActivityVipPopularDetailsDialogBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import event.MessageEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 连续订阅页面
 */
public class VipPopularDetailsDialogActivity extends BaseArmActivity {

    /**
     * Filled by the Dagger component built in setupActivityComponent; getPrivilegeList uses it to
     * make the request.
     */
    @Inject
    CommonModel commonModel;
    private ActivityVipPopularDetailsDialogBinding binding;

    /**
     * Holds one icon bean per entry of data.junc, in the same order, so an index here is also an
     * index into data.junc. The adapter shows this same list, so changes appear after
     * notifyDataSetChanged.
     */
    private List<VipDialogIconBean> list = new ArrayList<>();

    private VipIconAdapter vipDialogIconAdapter;

    /**
     * Progress dialog for the privilege request; it is dismissed and set back to null in both the
     * success and failure callbacks.
     */
    private Loading loading;

    /**
     * Stays null until getPrivilegeList succeeds with a louisianian of 0, so the subscribe and
     * subscription-link handlers return early until then.
     */
    private PrivilegeListBean.CountingBean data;

    /**
     * Drives auto-advance, and a swipe replaces it with a new Timer so the next automatic step
     * comes a full three seconds later.
     */
    private Timer timer;

    /**
     * Index of the banner item now shown, kept within 0 to data.junc.size() - 1 by every path that
     * changes it.
     */
    private int positions = 0;

    /**
     * X positions of the last touch down and up on the banner image; comparing them picks the
     * swipe direction.
     */
    float startX = 0;
    float endX = 0;

    private String id;

    // Advances the banner on each timer tick, wrapping back to the first item
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message message) {
            super.handleMessage(message);
            // The timer tasks send only what 1. It steps forward and wraps at the end, so with
            // three items the index runs 0, 1, 2, 0. The Handler is created on the main thread, so
            // setBanner runs there even though the Timer fires on its own thread.
            if (message.what == 1) {
                if (positions < data.junc.size() - 1) {
                    positions++;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setBanner(positions);
                    }
                } else {
                    positions = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setBanner(positions);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API 26, and only when the theme is translucent or floating, the requested
        // orientation is cleared before super.onCreate, so the platform's orientation check there
        // sees no fixed orientation.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating())
            fixOrientation(this);
        super.onCreate(savedInstanceState);
    }

    // 8.0上的方向无法修复的BUG
    private static void fixOrientation(Activity activity) {
        try {
            // Reads the hidden mActivityInfo field by reflection and sets its orientation to
            // unspecified; if this fails, the exception is ignored and the declared orientation
            // stays.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {

        }
    }

    /**
     * Asks the platform whether this theme is translucent or floating, through reflection on the
     * internal Window styleable array and the hidden ActivityInfo.isTranslucentOrFloating. Any
     * reflection failure is printed and the answer is false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public View initView() {
        // Inflates the view binding and makes it the content view; every later use of binding
        // depends on this having run.
        binding = ActivityVipPopularDetailsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_popular_details_dialog;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setBanner(int positions) {
        try {
            // Timer ticks and queued messages can still arrive after finish, so view and image
            // updates are skipped once the activity is finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                // When the item has text and at least one phrase in spectacle, those phrases are
                // coloured through changeText; otherwise the plain text is shown.
                if (!TextUtils.isEmpty(data.junc.get(positions).gramarie) && data.junc.get(positions).spectacle.size() > 0) {
                    binding.tvVipIfo.setText(changeText(data.junc.get(positions).gramarie, data.junc.get(positions).spectacle));
                } else {
                    binding.tvVipIfo.setText(data.junc.get(positions).gramarie);
                }

                // Loads the item's bowfin image into the banner, with the loading image shown both
                // while it loads and if the load fails.
                Glide.with(mContext)
                        .load(data.junc.get(positions).bowfin)
                        .placeholder(R.mipmap.icon_vip_images_loading)
                        .error(R.mipmap.icon_vip_images_loading)
                        .into(binding.imgIcon);

                // Clears the mark on every icon and then marks the one at the same index, so one
                // icon is marked. Any exception here, such as an index past the end, is swallowed
                // and the banner stays as it was.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = false;
                }
                list.get(positions).isSelect = true;
                vipDialogIconAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A grid with one span laid out horizontally puts the icons side by side in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        binding.recyclerIcon.setLayoutManager(layoutManager);
        vipDialogIconAdapter = new VipIconAdapter(R.layout.item_vip_dialog_icon_details, list);
        binding.recyclerIcon.setAdapter(vipDialogIconAdapter);
        vipDialogIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Jumps to the tapped icon, but the timer keeps its schedule, so the next
                // automatic step can follow sooner than three seconds.
                positions = position;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setBanner(positions);
                }
            }
        });

        binding.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Cancels auto-advance before closing, so no further ticks are scheduled.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                finish();

            }
        });
        // This empty listener takes taps on rlBg, so they are not passed up to rootView and do not
        // close the screen.
        binding.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.imgClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                finish();

            }
        });
        binding.tvSubscribe.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Ignores rapid repeat taps and taps made before the privilege list has loaded.
                if (FastClickUtil.isFastDoubleClick() || data == null) {
                    return;
                }
                AdjustUtils.setRecharge();
                // Starts the purchase for the product id in data.astragali. The callbacks do
                // nothing and the activity finishes right away without waiting for the result.
                BillingManager.getInstance().pay(VipPopularDetailsDialogActivity.this, data.astragali, true, new BillingManager.PayCallback() {
                    @Override
                    public void onPayStart() {

                    }

                    @Override
                    public void onPayEnd() {

                    }

                    @Override
                    public void onPaySuccess() {

                    }
                });
                finish();
            }
        });

        // Builds the line as plain text, a space, then a coloured clickable link.
        binding.tvText.setText(mContext.getString(R.string.vip_text_02));
        binding.tvText.append(" ");
        SpannableString s4 = new SpannableString(mContext.getString(R.string.vip_text_03));
        s4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (data == null) {
                    return;
                }
                // The sku sent to the store page is the package name with data.astragali appended
                // directly, with no separator.
                String packageName = BaseApplication.packageName + data.astragali;
                Uri url = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + packageName + "&package=" + BaseApplication.packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                ArmsUtils.startActivity(intent);

            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling from the superclass and replaces only its colour.
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_AA8AFF));
            }
        }, 0, s4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvText.append(s4);
        binding.tvText.setGravity(Gravity.LEFT);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());

        // The service line uses the same pattern: text, the user agreement link, a plain joining
        // word, then the privacy policy link, each separated by a space.
        binding.tvTextService.setText(mContext.getString(R.string.vip_text_04));
        binding.tvTextService.append(" ");
        SpannableString s_agreement = new SpannableString(mContext.getString(R.string.login_text2));
        s_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page in BaseWebActivity, passing the page address and its
                // title as extras.
                Intent i = new Intent(mContext, BaseWebActivity.class);
                i.putExtra("url", "https://api.app.example/page/user_agreement");
                i.putExtra("title", mContext.getString(R.string.login_text2));
                mContext.startActivity(i);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_AA8AFF));
            }
        }, 0, s_agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTextService.append(s_agreement);
        binding.tvTextService.append(" ");
        SpannableString s_and = new SpannableString(mContext.getString(R.string.login_text3));
        binding.tvTextService.append(s_and);
        binding.tvTextService.append(" ");
        SpannableString s_privacy = new SpannableString(mContext.getString(R.string.login_text4));
        s_privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Works like the agreement link but opens the privacy policy page.
                Intent i = new Intent(mContext, BaseWebActivity.class);
                i.putExtra("url", "https://api.app.example/page/privacy_policy");
                i.putExtra("title", mContext.getString(R.string.login_text4));
                mContext.startActivity(i);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_AA8AFF));
            }
        }, 0, s_privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTextService.append(s_privacy);
        binding.tvTextService.setGravity(Gravity.LEFT);
        binding.tvTextService.setMovementMethod(LinkMovementMethod.getInstance());

        // The loading dialog is created only if none exists yet; either callback of
        // getPrivilegeList dismisses it.
        if (loading == null) {
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }
        getPrivilegeList("1");

        // Without UserDataManager.hasPoem the screen closes at once, although the request has
        // already been sent. setData checks the flag again before filling anything in.
        if (!UserDataManager.hasPoem) {
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setData() {
        try {
            if (!UserDataManager.hasPoem) {
                finish();
                return;
            }
            // Builds one icon per banner item and selects only the first, matching the starting
            // positions value of 0.
            for (int j = 0; j < data.junc.size(); j++) {
                if (j == 0) {
                    list.add(new VipDialogIconBean(j, true));
                } else {
                    list.add(new VipDialogIconBean(j, false));
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setBanner(positions);
            }

            // Shows a price built from data.bumrap first, then replaces it with the price string
            // BillingManager returns.
            binding.tvVipPrice.setText(mContext.getString(R.string.money_sign) + data.bumrap + mContext.getString(R.string.month));

            // Appending "" turns data.astragali into a String for the price lookup.
            BillingManager.getInstance().getProductPrice(data.astragali + "", true, new BillingManager.PriceCallback() {
                @Override
                public void onGetPrice(String price) {
                    binding.tvVipPrice.setText(price + mContext.getString(R.string.month));
                }
            });


            binding.imgIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_DOWN returns true so this view keeps receiving the gesture and later
                    // gets ACTION_UP.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            Log.e("111111111", "onTouch: " + startX);
                            return true;//自己完全处理事件。不让父控件处理
                        case MotionEvent.ACTION_MOVE:

                            break;
                        case MotionEvent.ACTION_UP:
                            endX = event.getX();
                            Log.e("1111111112", "onTouch: " + endX);

                            // A finger moving left (start right of end) steps forward and stops at
                            // the last item rather than wrapping; moving right steps back and
                            // stops at 0. For example, with three items at index 2 a left swipe
                            // stays at 2. A touch with no horizontal change does nothing.
                            if (startX > endX) {

                                if (positions < data.junc.size() - 1) {
                                    positions++;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        setBanner(positions);
                                    }
                                }
                                // The old Timer is cancelled and a new one started, so the next
                                // automatic step comes three seconds after the swipe rather than
                                // on the old schedule.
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
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        setBanner(positions);
                                    }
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
                            // ACTION_UP is always consumed; moves and any other action fall
                            // through to return false.
                            return true;
                    }
                    return false;
                }
            });


            // Auto-advance starts here, with the first tick after 3000 ms and then one every 3000
            // ms, each posting a what 1 message to the handler. Any exception earlier in this
            // method, such as a null junc list, silently skips this and everything after it.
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

        } catch (Exception ignored) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public SpannableStringBuilder changeText(String text, List<String> highlighted) {
        SpannableStringBuilder style = null;
        if (!TextUtils.isEmpty(text) && highlighted.size() > 0) {
            style = new SpannableStringBuilder(text);

            for (String search : highlighted) {
                for (int start = 0; start < text.length(); start++) {
                    if (text.regionMatches(false, start, search, 0, search.length())) {
                        style.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_77E0FF)), start, start + search.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        return style;
    }

    public void getPrivilegeList(String level) {
        RxUtils.loading(commonModel.getPrivilegeList(level))
                .subscribe(new newErrorHandleSubscriber<PrivilegeListBean>(mErrorHandler) {
                    @Override
                    public void fail(int code, String msg, String errorToken) {
                        // On failure the server message is shown and the loading dialog closed;
                        // data stays null, so subscribe taps do nothing.
                        ToastUtil.showToast(mContext, msg);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void success(String successToken, PrivilegeListBean res) {
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                        // Only a louisianian of 0 fills data and builds the banner; any other
                        // value shows unworthily as a toast and leaves the screen empty.
                        if (res.louisianian == 0) {
                            data = res.counting;
                            setData();
                        } else {
                            ToastUtil.showToast(mContext, res.unworthily);
                        }

                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component on top of the app component and injects this activity, which
        // fills commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        // Event code 25 closes this screen, and the subscription delivers events on the main
        // thread.
        if (event.getCode() == 25) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no new ticks are sent after the activity is gone; messages already
        // queued are filtered out by the finishing and destroyed check in setBanner.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
