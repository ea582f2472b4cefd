/*
 * Hosts a WebView that shows either one of three hosted agreement pages, chosen by an int "type"
 * extra, or an arbitrary payment link passed as a "pay" extra. Each starter method puts one of
 * these extras, and initView decides which page to load, with the type winning when both are
 * present. The screen registers on EventBus when the toolbar is set up, unregisters in onDestroy,
 * and closes itself when a FinishEditOrder event arrives.
 */
package com.torletia.driverclient.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.event.FinishEditOrder;

import hk.quavovik.cloud.android.CloudService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    private int mType;
    private String payLink;

    @Override
    protected void toolbarSetting() {
        // Registration lives here rather than in initView; onDestroy holds the matching
        // unregister.
        EventBus.getDefault().register(this);
    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Started for a result, so the calling activity receives request code 888 in onActivityResult.
     */
    public static void startActivity(Activity activity,String link) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("pay", link);
        activity.startActivityForResult(intent, 888);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEditOrder event) {
        finish();
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        initOnlyBackToolbar();
        // Set up front: finish hands the result over, so however the page closes the caller gets OK.
        setResult(RESULT_OK);
        // -1 is the default when no "type" extra was passed and acts as the "no type" marker
        // below.
        mType = getIntent().getIntExtra("type", -1);
        payLink = getIntent().getStringExtra("pay");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lets a page laid out for a desktop width fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        // 缩放到 合适的尺寸大小显示
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls, but their on-screen buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false);

        // Cached copies are used when present, even if stale; the network is only hit on a cache
        // miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        if (mType != -1)
            switch (mType) {
                case 1:
                    mWebView.loadUrl(CloudService.getOSSResourcePath("/needKnow"));
                    setTitle(getString(R.string.yhg_cat_agreement));
                    break;
                case 2:
                    mWebView.loadUrl(CloudService.getOSSResourcePath("/privacyAgreement"));
                    setTitle(getString(R.string.yhg_cat_privacy_agreement));
                    break;
                case 3:
                    mWebView.loadUrl(CloudService.getOSSResourcePath("/userAgreement"));
                    setTitle(getString(R.string.yhg_cat_user_agreement));
                    break;
            }//支付
        else if (payLink != null){
            mWebView.loadUrl(payLink);
            setTitle(getString(R.string.pay_link));
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }
}
