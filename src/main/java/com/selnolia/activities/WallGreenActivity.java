/*
 * Opens a web page passed in the IMAGE_URI extra inside a WebView with JavaScript on, and shows
 * its load progress on a 0 to 100 bar. Every link followed is loaded in the same view. When a
 * navigation targets the print callback address, the screen finishes with RESULT_OK. The back icon
 * finishes without setting a result, so the caller receives the default RESULT_CANCELED.
 */
package com.selnolia.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.WebViewBindingBase;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.IntentKeys;

public class WallGreenActivity extends BaseActivity {
    private WebViewBindingBase binding;
    private Context context;
    /**
     * Stays null when the intent lacks IMAGE_URI.
     */
    private String url = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ((WebViewBindingBase) DataBindingUtil.setContentView(this, R.layout.act_wallgreen));
        this.context = this;
        this.binding.ivBack.setOnClickListener(view -> WallGreenActivity.this.finish());
        if ((getIntent() != null) && (getIntent().hasExtra(IntentKeys.IMAGE_URI))) {
            this.url = getIntent().getStringExtra(IntentKeys.IMAGE_URI);
        }
        this.binding.webView.setWebViewClient(new PrintCallbackWebViewClient());
        this.binding.webView.setWebChromeClient(new PrintProgressClient());


        this.binding.webView.getSettings().setLoadsImagesAutomatically(true);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);


        this.binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.binding.webView.loadUrl(url);

        // Progress callbacks arrive later on the UI thread, so the bar still starts from zero even
        // though it is set after loadUrl.
        this.binding.progressBar.setMax(100);
        this.binding.progressBar.setProgress(0);
    }

    private class PrintCallbackWebViewClient extends WebViewClient {
        private PrintCallbackWebViewClient() {
        }

        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            DebugLog.logDebug("TAG11>>>", url);
            super.onPageStarted(webView, url, favicon);
        }

        /**
         * Returning true after loading the address in this view keeps all navigation inside the
         * WebView instead of handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            DebugLog.logDebug("TAG>>>", url);
            // The print flow ends once the server redirects to its callback URL
            if ((url.contains("https://tech.photoprint.example/WebAPI/Wallgreen/wallGreePhotoPrintCallBack"))) {

                setResult(RESULT_OK);
                finish();
            } else {
                webView.loadUrl(url);
            }

            return true;
        }
    }

    private class PrintProgressClient extends WebChromeClient {
        private PrintProgressClient() {
        }

        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the max set in onCreate.
            WallGreenActivity.this.binding.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
