/*
 * Displays the page whose address comes in the IMAGE_URI intent extra, in a WebView with a
 * progress bar that hides when loading completes. Only http and https addresses are loaded, both
 * at start and when links are tapped.
 */
package com.selnolia.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.WebPageBinding;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

public class RecallDetailActivity extends BaseActivity {

    private WebPageBinding binding;
    private Context context;
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_recall_detail);
        context = this;
        binding.ivBack2.setOnClickListener(view -> finish());

        // With no extra, url stays null, isWebUrl rejects it and the view stays blank.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IMAGE_URI))
            url = getIntent().getStringExtra(IntentKeys.IMAGE_URI);

        binding.webView.setWebViewClient(new RecallWebViewClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (isWebUrl(url))
            binding.webView.loadUrl(url);
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
    }

    /**
     * A scheme is required: relative strings parse with no scheme and fail, as do null and non-web
     * schemes.
     */
    private static boolean isWebUrl(String url) {
        if (url == null)
            return false;
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private class RecallWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url))
                view.loadUrl(url);
            // Claiming every load keeps navigation behind the scheme check; rejected links simply
            // do nothing.
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress runs from 0 to 100 against the maximum set in onCreate; at 100 the bar is
            // removed from the layout.
            binding.progressBar.setProgress(progress);
            if (progress == 100)
                binding.progressBar.setVisibility(View.GONE);
            super.onProgressChanged(view, progress);
        }
    }
}
