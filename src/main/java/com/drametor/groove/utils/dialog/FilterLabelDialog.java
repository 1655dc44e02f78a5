/*
 * Lets the user pick one label from a server-provided list, with an extra All entry first, and
 * hands the list back to the caller through OnCloseListener. onCreate inflates the layout, builds
 * the flexbox RecyclerView and its LabelAdapter over labelList in initView, then calls
 * getLabelList. A successful response refills labelList and marks the entry that matches the
 * content passed in. Tapping an item clears every isSelect flag and sets only the tapped one.
 * Confirm passes the whole list, flags included, to the listener, and cancel passes null.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.drametor.groove.R;
import com.drametor.groove.adapter.LabelAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.LabelListBean;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FilterLabelDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private Dialog dialog;
    private OnCloseListener listener;
    private RecyclerView recyclerView;
    private LabelAdapter labelAdapter;
    private FlexboxLayoutManager flexboxLayoutManager;
    /**
     * The adapter is built on this list; every change to it is followed by notifyDataSetChanged so
     * the displayed labels match.
     */
    private List<LabelListBean.CountingBean> labelList = new ArrayList<>();
    /**
     * Label value chosen earlier; an empty or null value makes All the starting choice, otherwise
     * entries whose astragali equals it start selected.
     */
    private String content;
    protected RxErrorHandler mErrorHandler;

    private String selectContent;

    public FilterLabelDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    int pendingIndex = 0;

    public FilterLabelDialog(Context context, int themeResId, String content, RxErrorHandler mErrorHandler, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.content = content;
        this.mErrorHandler = mErrorHandler;
    }


    protected FilterLabelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    private void initView() {
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler);
        flexboxLayoutManager = new FlexboxLayoutManager(mContext, 0);
        labelAdapter = new LabelAdapter(R.layout.item_labe_details, labelList);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < labelList.size(); i++) {
                    labelList.get(i).isSelect = false;
                }
                labelList.get(position).isSelect = true;
                labelAdapter.notifyDataSetChanged();
            }
        });

        // Replaces the onClick listener set on tv_cancel above; tv_confirm below is replaced the
        // same way, so neither button reaches onClick.
        tv_cancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onClick(dialog, false, null);
                }
            }
        });


        tv_confirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    // The caller receives the full list, not just the chosen entry, and has to
                    // find the entry whose isSelect flag is set.
                    listener.onClick(dialog, true, labelList);
                }
            }
        });

    }


    public void getLabelList() {
        RxUtils.loading(CommonModel.getLabelList())
                .subscribe(new newErrorHandleSubscriber<LabelListBean>(mErrorHandler) {
                    @Override
                    public void success(String infoResult, LabelListBean data) {
                        if (data.louisianian == 0) {
                            // Clearing first keeps a repeated call from stacking a second All
                            // entry and duplicate labels.
                            labelList.clear();

                            // The two All entries differ only in their last argument, which is
                            // true exactly when content is empty.
                            if (TextUtils.isEmpty(content)) {
                                labelList.add(new LabelListBean.CountingBean("", mContext.getString(R.string.All), false, true));

                            } else {
                                labelList.add(new LabelListBean.CountingBean("", mContext.getString(R.string.All), false, false));
                            }
                            labelList.addAll(data.counting);
                            // Every entry whose astragali equals content is marked, so repeated
                            // values would all be selected; if none matches, no entry starts
                            // selected.
                            if (!TextUtils.isEmpty(content)) {
                                for (int i = 0; i < labelList.size(); i++) {
                                    if (labelList.get(i).astragali.equals(content)) {
                                        labelList.get(i).isSelect = true;

                                    }
                                }
                            }
                            labelAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, data.unworthily);
                        }

                    }

                    @Override
                    public void fail(int errorCode, String msg, String res) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_filter_label);
        //点击外部可以取消
        setCanceledOnTouchOutside(true);
        dialog = this;
        initView();
        // Runs after initView so labelAdapter exists when the response calls notifyDataSetChanged.
        getLabelList();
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
         * selectList is the full label list with its isSelect flags on confirm, and null on
         * cancel.
         */
        void onClick(Dialog dialog, boolean confirm, List<LabelListBean.CountingBean> selectList);
    }
}
