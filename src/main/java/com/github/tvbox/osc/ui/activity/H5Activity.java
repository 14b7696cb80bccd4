/*
 * Full-screen activity that shows one web page. The layout is set through the FragmentActivity
 * constructor, and onCreate then hides the system bars, wires up the back button, turns on
 * JavaScript with a plain Chrome client and loads the URL passed in the intent under EXTRA_URL.
 */
package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.StringDecryptor;
import com.lorretec.BackClickListener;
import com.lorretec.FileUtils;

import djaihm.jifgcn.R;

public final class H5Activity extends FragmentActivity {

    public static final String EXTRA_URL = StringDecryptor.decrypt("", "");
    public WebView webView;

    public ImageView backButton;

    public H5Activity( ) {
        super(R.layout.h5_activity);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are ORed into the decor view's current visibility bits, so any bits already
        // set are kept.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE; // 保持布局稳定
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; // 布局延伸到状态栏下方
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN; // 隐藏状态栏
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // 粘性沉浸模式
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        backButton = findViewById(R.id.image_back);
        if (backButton != null) {
           backButton .setOnClickListener(new BackClickListener(this));
        }
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView != null ? webView.getSettings() : null;
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient());
        }
        if (webView != null) {
            String url = getIntent().getStringExtra(EXTRA_URL);
            // With no URL extra the method returns here, so FileUtils.init runs only when a URL
            // was supplied or when no WebView was found at all.
            if (url == null) return;
            webView.loadUrl(url);
        }
        FileUtils.init(this, true);
    }

  }
