package com.pelvira.shipper.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvira.shipper.R;
import com.pelvira.shipper.net.HttpClient;
import com.pelvira.shipper.presenter.LssYouKaPresenter;
import com.pelvira.shipper.ui.activity.base.ToolBarActivity;
import com.pelvira.shipper.ui.view.LssYouKaView;

/**
 * Web page viewer. Callers put a bundle under "Message" with "title" and "urlname" (the address), loaded on the
 * server that the server setting names.
 * LssPDFActivity and H5Activity reuse it with their own extras.
 */
public class LssZhuCeXieYiActivity extends ToolBarActivity<LssYouKaPresenter> implements LssYouKaView {
    protected Bundle args() {
        Bundle b = getIntent().getBundleExtra("Message");
        return b == null ? new Bundle() : b;
    }

    protected String url() {
        return args().getString("urlname");
    }

    @Override
    protected CharSequence provideTitle() {
        return args().getString("title");
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        WebView webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        String url = HttpClient.onServer(url());
        if (url != null) webview.loadUrl(url);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }
    @Override
    public void initListeners() {

    }
    @Override
    public LssYouKaPresenter createPresenter() {
        return new LssYouKaPresenter();
    }
}
