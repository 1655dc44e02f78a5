/*
 * Activity that shows one web page in a WebView, taking its address and header text from the "url"
 * and "title" Intent extras. initView() inflates the view binding and sets it as the content.
 * initData sets the header, configures WebSettings, loads the page and installs the clients. Under
 * those clients every navigation stays inside the same WebView, the page title replaces the header
 * when loading finishes, and the progress bar hides at 100 percent. Pause and resume are forwarded
 * to the WebView.
 */
package com.drametor.groove.base;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.CouponWebBinding;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;

import javax.inject.Inject;

public class BaseWebActivity extends BaseArmActivity {

    /**
     * Filled by Dagger when setupActivityComponent runs inject(this).
     */
    @Inject
    CommonModel commonModel;

    private String url;
    private String title;
    private CouponWebBinding binding;

    @Nullable
    @Override
    public View initView() {
        binding = CouponWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component on top of the app-wide component and injects this activity's
        // @Inject fields.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_coupon_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {

            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");

        }
        Log.e("url", "initData: " + url);
        // A missing or empty title falls back to the app name until onPageFinished supplies the
        // page title.
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setText(getString(R.string.app_name));
        } else {
            binding.titleText.setText(title);
        }
        // Shown now and hidden by the chrome client once progress reaches 100.
        binding.progressBar.setVisibility(View.VISIBLE);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                 //支持js
        webSettings.setUseWideViewPort(true);                  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);            // 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);                 //是否禁止网络图像
        webSettings.setDatabaseEnabled(true);

        binding.webView.loadUrl(url);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {   //网页加载后获取网页标题回调
                super.onPageFinished(view, url);

                // Only a non-null page title updates both the activity title and the header text.
                if (view.getTitle() != null) {
                    setTitle(view.getTitle());
                    binding.titleText.setText(view.getTitle());
                }
                Log.e("111111", "onPageFinished: " + view.getTitle());

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links and redirects are loaded into this same WebView, and returning true stops
                // the default handling of the URL.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // 完成
                    binding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }
            }
        });
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming every long press keeps the WebView's own long-press handling from
                // running.
                return true;
            }
        });

        binding.breakLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The back area closes the activity.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView pause and restart its own processing
        // together with the activity.
        if (binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
        }
    }
}
