/*
 * Report screen. It lists seven fixed reasons with the first one preselected, lets the user pick
 * one, and submits the choice through the injected commonModel. A response with louisianian 0 sets
 * result code 1001 and closes the screen. The back button sets the same result code without
 * submitting. The list is shared with ReportAdapter, and its isSelect flags carry the choice from
 * the click handler to blankreport.
 */
package com.drametor.groove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ActivityReportBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.adapter.home.ReportAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.ReportBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportActivity extends BaseArmActivity {

    private List<ReportBean> list = new ArrayList<>();
    private ReportAdapter reportAdapter;

    @Inject
    CommonModel commonModel;
    private ActivityReportBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    /**
     * Uses the name of the last entry whose isSelect is set. The preselection and the click
     * handler keep exactly one entry selected, so reason is that entry's name.
     */
    public void blankreport(){
        String reason = null;
        for (ReportBean bean : list) {
            if (bean.isSelect) {
                reason = bean.name;
            }
        }
        // Needs commonModel to have been injected in setupActivityComponent, because the injected
        // instance is used here.
        RxUtils.loading(commonModel.blankreport(reason)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String msg, PublicBean baseBean) {

                // Both outcomes toast the server's unworthily message. Only louisianian 0 also
                // sets the result and closes the screen.
                if (baseBean.louisianian == 0){
                    ToastUtil.showToast(mContext, baseBean.unworthily);
                    Intent intent = new Intent();
                    setResult(1001,intent);
                    finish();
                }else {
                    ToastUtil.showToast(mContext, baseBean.unworthily);
                }
            }
            @Override
            public void fail(int code, String msg, String errorBody) {
                // On a request failure only the message is shown, and the screen stays open with
                // the selection kept.
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first reason starts selected, so a submit without any tap still sends a reason.
        list.add(new ReportBean(mContext.getString(R.string.Not_Interested), true));
        list.add(new ReportBean(mContext.getString(R.string.exposed), false));
        list.add(new ReportBean(mContext.getString(R.string.Vulgar_speech), false));
        list.add(new ReportBean(mContext.getString(R.string.Violent_Terror), false));
        list.add(new ReportBean(mContext.getString(R.string.Spam_or_scam), false));
        list.add(new ReportBean(mContext.getString(R.string.Stolen_photo), false));
        list.add(new ReportBean(mContext.getString(R.string.Nonage), false));


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);

        reportAdapter = new ReportAdapter(R.layout.item_report_details, list);
        binding.recycler.setAdapter(reportAdapter);

        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is set, which keeps a single
                // selection. For example, tapping position 3 leaves only Violent_Terror selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = false;
                }
                list.get(position).isSelect = true;
                // A full refresh redraws both the previously selected row and the new one.
                reportAdapter.notifyDataSetChanged();
            }
        });

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Closing this way returns the same 1001 result code as a successful report.
                Intent intent = new Intent();
                setResult(1001,intent);
                finish();
            }
        });

        binding.tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                blankreport();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent e) {
        switch (e.getCode()){
            case 20://关闭页面
                finish();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public View initView() {
        // Inflates the view binding and sets its root as content. initData uses its recycler,
        // imgBreak and tvConfirm.
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
