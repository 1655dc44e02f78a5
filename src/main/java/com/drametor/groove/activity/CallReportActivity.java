/*
 * Report screen that lists seven fixed reasons in a vertical RecyclerView, keeps exactly one
 * selected and sends the chosen reason through the injected CommonModel. Dagger fills commonModel
 * in setupActivityComponent, initView() inflates the binding and sets it as the content view, and
 * initData, which reads binding, then builds the reason list, adapter and click listeners. A
 * response with code 0 closes the screen, as does a MessageEvent with code 20.
 */
package com.drametor.groove.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CallReportBinding;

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

import event.BusEvent;

import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallReportActivity extends BaseArmActivity {
    /**
     * Created in initView(); null until then, so initData depends on initView() having run first.
     */
    private CallReportBinding binding;

    private ReportAdapter reportAdapter;
    /**
     * Shared by the adapter and blankreport: the adapter draws each item's isSelect, and
     * blankreport reads it back when submitting.
     */
    private List<ReportBean> list = new ArrayList<>();

    /**
     * Assigned by CallReportActivity_MembersInjector during the inject call in
     * setupActivityComponent.
     */
    @Inject
    CommonModel commonModel;

    /**
     * 举报
     */
    public void blankreport() {
        // Takes the name of the last selected item, or null when none is selected; the click
        // handler keeps exactly one selected, starting with the first.
        String reason = null;
        for (ReportBean bean : list) {
            if (bean.isSelect) {
                reason = bean.name;
            }
        }
        RxUtils.loading(commonModel.blankreport(reason))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void success(String message, PublicBean data) {
                        // Code 0 counts as success: the message is shown and the screen closes;
                        // any other code shows the message and leaves the screen open to try
                        // again.
                        if (data.louisianian.intValue() == 0) {
                            ToastUtil.showToast(mContext, data.unworthily);
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, data.unworthily);
                        }

                    }

                    @Override
                    public void fail(int code, String message, String response) {
                        // On failure only the message is shown; the selection stays as it was.
                        ToastUtil.showToast(mContext, message);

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
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);

        reportAdapter = new ReportAdapter(R.layout.item_report_details, list);
        binding.recycler.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Clearing every flag before setting the tapped one gives single selection;
                // notifyDataSetChanged redraws all rows so the old choice loses its mark too.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = false;
                }
                list.get(position).isSelect = true;
                reportAdapter.notifyDataSetChanged();
            }
        });

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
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

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_call_report;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent event) {//定义处理接收的方法
        switch (event.getCode()) {

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a new CommonModule, then inject
        // assigns commonModel, which blankreport needs.
        DaggerCommonComponent  //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        binding = CallReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {//定义处理接收的方法
        // Event code 20 closes this screen; other codes are ignored.
        switch (event.getCode()) {
            case 20:
                finish();
                break;
        }
    }
}
