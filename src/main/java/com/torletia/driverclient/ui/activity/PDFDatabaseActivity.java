/*
 * Shows a PDF fetched for an order and offers it for download. initView reads the orderID extra
 * and asks CloudService to create the PDF. On success, the result is stored, and
 * RemotePDFViewPager downloads the file from its URL with this activity as listener. When the
 * download reports success, a PDFPagerAdapter opens the local file and the pager replaces the
 * contents of the pdf_ll container. The toolbar button opens the result's download URL in an
 * external viewer, and onDestroy closes the adapter.
 */
package com.torletia.driverclient.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.david.core.base.BaseActivity;
import com.torletia.driverclient.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.callback.UIThreadResponseFailureCallback;
import hk.quavovik.cloud.android.callback.UIThreadResponseSuccessCallback;
import hk.quavovik.cloud.api.result.ResponseResult;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.CreatePDfResult;

public class PDFDatabaseActivity extends BaseActivity implements DownloadFile.Listener {

    private String mOrderID;
    @BindView(R.id.pdfViewPager)
    PDFViewPager mPdfViewPager;
    @BindView(R.id.pdf_ll)
    LinearLayout mPdfLl;

    /**
     * Null until the create call succeeds; the download button does nothing before then.
     */
    private CreatePDfResult mResult;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;

    @Override
    protected void toolbarSetting() {
        initOnlyBackToolbar();
        setTitle(R.string.look_receipt);
        toolbarBtnRight.setVisibility(View.VISIBLE);
        setBtnRight(R.string.download_receipt);
        toolbarBtnRight.setTextColor(Color.BLACK);
    }

    @Override
    protected void onToolbarBtnClick(View view) {
        super.onToolbarBtnClick(view);
        if (mResult == null) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_VIEW with the download URL lets the system pick an app to open or download it.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(mResult.getDownloadUrl());
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pdf_data;
    }

    @Override
    protected void initView() {
        showLoadDialog("Loading...");
        mOrderID = getIntent().getStringExtra("orderID");

        // Loading dialog stays up until either callback hides it; failures show the server message
        // only when one is present.
        CloudService.getDefault().getAppDCarOrder().getcreatePDF(mOrderID, 3)
                .onSuccess(new UIThreadResponseSuccessCallback<RestfulResult<CreatePDfResult>>() {
                    @Override
                    public void callOnUiThread(RestfulResult<CreatePDfResult> result) {
                        hideLoadDialog();
                        mResult = result.getData();
                        // Stores the result first so the toolbar button works while the file is
                        // still downloading.
                        setDownloadListener(mResult.getUrl());
                    }
                })
                .onFailure(new UIThreadResponseFailureCallback() {
                    @Override
                    public void callOnUiThread(Throwable throwable, ResponseResult result) {
                        hideLoadDialog();
                        if (result != null && result.getMsg() != null) {
                            showToast(result.getMsg());
                        }
                    }
                })
                .exec();
    }

    protected void setDownloadListener(String url) {
        // Creating the pager starts the download; progress and outcome come back through the
        // DownloadFile.Listener methods below.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }



    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the local copy by the file name taken from the URL, not by
        // destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        // Clears the container so only the loaded pager is shown.
        mPdfLl.removeAllViewsInLayout();
        mPdfLl.addView(remotePDFViewPager, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        showToast(getString(R.string.request_failed_retry));
    }

    /**
     * Download progress is ignored.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Adapter exists only after a successful download, hence the null check.
        if (adapter != null)
            adapter.close();
    }
}
