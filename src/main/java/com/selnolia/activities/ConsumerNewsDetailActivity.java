/*
 * Opens one news article in a WebView inside a toolbar screen. It reads the page address and title
 * from the launching intent, shows the title when it is non-empty, and loads the page with
 * JavaScript enabled. Two inner clients keep link clicks inside the same WebView and drive a
 * progress bar that hides when loading completes.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ToolbarWebBinding;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

public class ConsumerNewsDetailActivity extends BaseActivity {
    private String url = null;
    private String title = "";
    private ToolbarWebBinding binding;
    private Context context;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.act_consumer_news_detail);
        context = this;

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        // url stays null when the intent has no IMAGE_URI extra; that extra is the address given
        // to loadUrl below.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IMAGE_URI)) {
            url = getIntent().getStringExtra(IntentKeys.IMAGE_URI);

        }
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.TITLE)) {
            title = getIntent().getStringExtra(IntentKeys.TITLE);
        }
        // An empty or missing title leaves the layout's default text in titleView.
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        }

        binding.webView.setWebViewClient(new UrlLoadingWebViewClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The page loads asynchronously, and progress reaches the bar through
        // ProgressChromeClient.
        binding.webView.loadUrl(url);
        // A maximum of 100 matches the 0 to 100 scale that WebChromeClient reports in
        // onProgressChanged.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
    }

    private class UrlLoadingWebViewClient extends WebViewClient {
        private UrlLoadingWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the new address in the same WebView and returning true keeps every link
            // inside this screen instead of handing it to another app.
            webView.loadUrl(url);
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        private ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            binding.progressBar.setProgress(i);
            // The bar is hidden once progress reaches 100, and nothing here shows it again, so
            // later navigations in the same WebView do not bring it back.
            if (i == 100) {
                binding.progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(webView, i);
        }
    }
}
