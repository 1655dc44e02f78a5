/*
 * Shows a recharge picker. onCreate inflates a three-column grid, sets the title from type and
 * requests products through CommonModel.getProductV2 wrapped by RxUtils.loading. A successful
 * response refills the list shown by ProductAdapter and writes the user's coin count. Tapping an
 * item passes it to OnCloseListener and then dismisses the dialog. The dialog owns the list and
 * gives it to the adapter, so the response handler clears and refills it in place before notifying
 * the adapter.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.groove.R;
import com.drametor.groove.adapter.my.ProductAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.bean.ProductBean;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RechargeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnCloseListener listener;
    private TextView tv_title;
    private TextView tv_coin_number;
    private RecyclerView recycler;
    /**
     * Shared with rechargeAdapter; it is refilled in place rather than replaced so the adapter
     * keeps showing this same list.
     */
    private List<ProductBean.CountingBean.RodsterBean> list = new ArrayList<>();
    private ProductAdapter rechargeAdapter;
    /**
     * Counting section of the latest successful response; null until the first load succeeds.
     */
    private ProductBean.CountingBean data;
    // 1 shows the recharge title, any other value the recharge hint
    private int type = 1;
    /**
     * Handed to the response subscriber; only the five-argument constructor sets it, the others
     * leave it null.
     */
    public RxErrorHandler mErrorHandler;

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_coin_number = (TextView) findViewById(R.id.tv_coin_number);
        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    /**
     * Finishes asynchronously and then touches tv_coin_number and rechargeAdapter, so it must run
     * after onCreate has created them, as onCreate does at its end.
     */
    public void getProductV2(Context context, RxErrorHandler rxErrorHandler) {
        RxUtils.loading(CommonModel.getProductV2()).subscribe(new newErrorHandleSubscriber<ProductBean>(rxErrorHandler) {
            @Override
            public void success(String desc, ProductBean data) {
                // A louisianian value of 0 counts as success; any other value shows unworthily as
                // a toast and leaves the list unchanged.
                if (data.louisianian.intValue() == 0) {
                    RechargeDialog.this.data = data.counting;
                    list.clear();
                    list.addAll(RechargeDialog.this.data.rodster);
                    // computation is appended right after the My_Coin string, with no separator
                    // added here.
                    tv_coin_number.setText(context.getString(R.string.My_Coin) + RechargeDialog.this.data.computation);
                    rechargeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, data.unworthily);
                }
            }

            @Override
            public void fail(int code, String msg, String details) {
                // On failure only msg is shown; the list keeps what it held before.
                ToastUtil.showToast(context, msg);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_recharge);
        setCanceledOnTouchOutside(true);
        initView();
        if (type == 1) {
            tv_title.setText(mContext.getString(R.string.Recharge));
        } else {
            tv_title.setText(mContext.getString(R.string.recharge_hint));
        }

        // Three products per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(layoutManager);
        rechargeAdapter = new ProductAdapter(R.layout.item_recharge_details, list);
        recycler.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // position indexes the same list the adapter displays, so it picks the tapped
                    // product.
                    listener.onClick(true, list.get(position));
                }
                // Dismisses after any tap, even when no listener was given.
                dismiss();
            }
        });
        // Started last so the views and adapter used by the response callback already exist.
        getProductV2(mContext, mErrorHandler);
    }

    /**
     * Only constructor that sets type, callback and error handler; the others keep type 1 and
     * leave both null.
     */
    public RechargeDialog(Context mContext, int themeResId, int type, RxErrorHandler mErrorHandler, RechargeDialog.OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.type = type;
        this.listener = listener;
        this.mErrorHandler = mErrorHandler;
    }

    protected RechargeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public RechargeDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public interface OnCloseListener {
        /**
         * In this dialog confirm is always true, since only item taps call it.
         */
        void onClick(boolean confirm, ProductBean.CountingBean.RodsterBean rodsterBean);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
