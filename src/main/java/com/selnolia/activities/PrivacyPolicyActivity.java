/*
 * Shows one web page in a WebView with a progress bar; an int extra picks a fixed policy, blog or
 * terms address, or a URL passed in the intent. Page loads, including taps on links, go through
 * only for http and https addresses. When the screen comes from a dynamic link, back opens
 * MainActivity and finishes this task's screens instead of returning to the previous one.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.WebViewBaseBinding;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

public class PrivacyPolicyActivity extends BaseActivity {

    private WebViewBaseBinding binding;
    private int policyType;
    private Context context;
    private String url = null;
    private boolean fromDynamicLink = false;

    @Override
    public void onBackPressed() {
        // MainActivity is started first, then this activity and those below it with the same
        // affinity are finished.
        if (fromDynamicLink) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_privacy_policy);
        context = this;
        fromDynamicLink = getIntent().getBooleanExtra("FROM_DYNAMICLINK", false);

        // Without the extra, policyType keeps its default of 0, which falls through to the terms
        // page.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.PRIVACY_POLICY))
            policyType = getIntent().getIntExtra(IntentKeys.PRIVACY_POLICY, 1);

        if (policyType == 1) {
            binding.titleText.setText("Privacy Policy");
            url = "https://app.example/privacy-policy/";
        } else if (policyType == 3) {
            binding.titleText.setText("Blog");
            url = "https://app.example/blogs/";
        } else if (policyType == 10) {
            binding.titleText.setText("Blog");
            // Type 10 takes any URL from the "URL" extra; a missing extra gives null, and nothing
            // is loaded.
            url = getIntent().getStringExtra("URL");
        } else {
            binding.titleText.setText("Terms of Usage");
            url = "https://app.example/terms-conditions/";
        }

        binding.backButton.setOnClickListener(view -> onBackPressed());
        binding.webView.setWebViewClient(new PolicyWebViewClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (isWebUrl(url))
            binding.webView.loadUrl(url);
        // Progress callbacks run on the main thread after onCreate returns, so setting the range
        // here still comes before the first update.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
    }

    /**
     * Accepts http and https in any letter case; null, relative text and every other scheme return
     * false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null)
            return false;
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url))
                view.loadUrl(url);
            // Returning true stops the WebView from navigating by itself; allowed links are
            // reloaded in this view and all others are dropped.
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            binding.progressBar.setProgress(progress);
            // The bar hides when a load reports 100 and is not shown again for later pages.
            if (progress == 100)
                binding.progressBar.setVisibility(View.GONE);
            super.onProgressChanged(view, progress);
        }
    }
}
