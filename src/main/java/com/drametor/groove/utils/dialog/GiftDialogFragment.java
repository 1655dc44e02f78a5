/*
 * A bottom sheet for choosing and sending a gift. It talks to the rest of the app only through
 * EventBus messages, both inbound and outbound. Setup happens in onActivityCreated, which
 * registers on EventBus, reads the gift list and a mode value from the arguments, and selects the
 * first gift. Send and recharge taps post event codes that depend on the mode, and a code 16 event
 * arriving from elsewhere refreshes the balance text. onDismiss unregisters what onActivityCreated
 * registered.
 */
package com.drametor.groove.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.MessageEvent;
import app.gift.GiftAdapter;

import com.drametor.groove.R;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.GiftsBean;
import com.drametor.groove.utils.HorizontalGridView;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物弹窗
 */
public class GiftDialogFragment extends AbsDialogFragment {
    private Context context;
    private GiftAdapter giftAdapter;
    private TextView tv_money;
    private LinearLayout lr_recharge;
    private HorizontalGridView grid_view;
    /**
     * Holds the same bean objects as giftBean.rodster, so the isSelect flags set here change those
     * beans too.
     */
    private List<GiftsBean.CountingBean.RodsterBean> list = new ArrayList<>();
    private Loading loading;
    /**
     * The currently selected gift. It stays null only when the list is empty.
     */
    private GiftsBean.CountingBean.RodsterBean gift;
    private GiftsBean.CountingBean giftBean;
    private ImageView img_send ;
    /**
     * Mode from the arguments. 1 and 2 choose which event codes are posted; any other value makes
     * send do nothing, while recharge only dismisses.
     */
    private int type ;

    @Override
    protected int getDialogStyle() {
        return R.style.CustomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration must be paired with the unregister in onDismiss, otherwise receiveMsg keeps
        // getting events after the sheet closes.
        EventBus.getDefault().register(this);//注册
        // The arguments bundle must be present, since it is read without a null check.
        Bundle bundle = getArguments();
        giftBean = (GiftsBean.CountingBean) bundle.getSerializable("data");
        type = bundle.getInt("type");
        grid_view = findViewById(R.id.grid_view);
        lr_recharge = findViewById(R.id.lr_recharge);
        tv_money = findViewById(R.id.tv_money);
        img_send = findViewById(R.id.img_send);
        if(giftBean!=null) list.addAll(giftBean.rodster);
        // Selection flags are cleared first, so a stale isSelect left on a bean from an earlier
        // showing cannot mark a second gift.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        if (!list.isEmpty()) {
            list.get(0).isSelect = true;
            gift = list.get(0);
        }
        if(giftBean!=null) tv_money.setText(giftBean.computation+"");
        giftAdapter = new GiftAdapter(list, context);
        grid_view.setAdapter(giftAdapter);
        grid_view.setOnClickItemListener(new HorizontalGridView.OnClickItemListener() {
            @Override
            public void onClickItemListener(int pos) {
                // Single selection: clear every flag, then mark the tapped position and refresh
                // the adapter.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).isSelect = false;
                }
                list.get(pos).isSelect = true;
                gift =  list.get(pos);
                giftAdapter.notifyDataSetChange();
            }
        });
        img_send.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if(gift == null) {
                    ToastUtil.showToast(mContext,mContext.getString(R.string.Please_choose_gift));
                    return;
                }
                // In mode 1 the sheet closes after posting code 5 with the gift. In mode 2 it
                // posts code 11 and stays open, so more gifts can be sent.
                if(type == 1){
                    EventBus.getDefault().post(new MessageEvent(5, gift));
                    dismiss();
                }else if(type == 2){
                    EventBus.getDefault().post(new MessageEvent(11, gift));
                }
            }
        });
        lr_recharge.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if(type == 1){
                    EventBus.getDefault().post(new MessageEvent(6));
                }else if(type == 2){
                    EventBus.getDefault().post(new MessageEvent(12));
                }
                // Recharge posts code 6 or 12 by mode, and it dismisses in every mode.
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);//注销
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        switch (event.getCode()) {
            // Code 16 carries the new balance. The view is updated only when data is present, and
            // the thread mode MAIN keeps this on the UI thread.
            case 16:
                if(event.getData() == null) return;
                tv_money.setText(event.getData()+"");
                break;
        }
    }
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // The context field is filled here from the hosting activity, and GiftAdapter is later
        // built with this field.
        context=getActivity();
    }

}
