/*
 * Shows a fixed pricing page in a WebView with JavaScript on, images not loaded automatically and
 * a wide viewport, and tracks loading on a progress bar. Links are loaded in the same view.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.WebLoadingBinding;
import com.selnolia.utility.BaseActivity;

public class WallgreenPriceActivity extends BaseActivity {
    private WebLoadingBinding binding;
    private Context context;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ((WebLoadingBinding) DataBindingUtil.setContentView(this, R.layout.act_walgreen_price));
        this.context = this;

        binding.webView.setWebViewClient(new PriceWebViewClient());
        this.binding.webView.setWebChromeClient(new PriceProgressClient());


        // With automatic image loading off, the page renders without its images.
        this.binding.webView.getSettings().setLoadsImagesAutomatically(false);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);


        this.binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.binding.webView.loadUrl("https://custhelp2.walgreens.com/articles/en_US/Information/Print-Enlargement-Pricing-2-0?q=pricing&l=en_US&fs=Search&pn=2");
        // Makes the WebView honour the page's viewport meta tag or use a wide layout width.
        this.binding.webView.getSettings().setUseWideViewPort(true);

        this.binding.progressBar.setMax(100);
        this.binding.progressBar.setProgress(0);
    }

    private class PriceProgressClient extends WebChromeClient {
        private PriceProgressClient() {
        }

        public void onProgressChanged(WebView view, int newProgress) {
            WallgreenPriceActivity.this.binding.progressBar.setProgress(newProgress);
            // The bar is hidden at 100 and this class never shows it again, so later navigations
            // update progress on a hidden bar.
            if (newProgress == 100) binding.progressBar.setVisibility(View.GONE);
            super.onProgressChanged(view, newProgress);
        }
    }

    private class PriceWebViewClient extends WebViewClient {
        private PriceWebViewClient() {
        }

        /**
         * Returning true after loading the address here keeps every link inside this WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }
}
