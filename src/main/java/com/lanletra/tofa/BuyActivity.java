/*
 * onCreate reads the "URL" intent extra, and setupWebView displays it in a WebView with JavaScript
 * and DOM storage enabled. setupWebView checks connectivity and installs a client that replaces
 * connection, host-lookup and timeout failures with a bundled error page. The first load happens
 * only on a fresh start; on recreation, onRestoreInstanceState brings back the saved page history
 * instead. The toolbar's close icon finishes the activity, and Back steps through WebView history
 * before leaving.
 */
package com.lanletra.tofa;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selnolia.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity that opens up URL provided to it 
 * in an embedded WebView for checking out
 */
public class BuyActivity extends AppCompatActivity {

	private static final String TAG = BuyActivity.class.getName();
	
	private WebView webView;
	private String url;
	
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(Bundle savedInstanceState) {
        // wire up the webview
        webView = (WebView) findViewById(R.id.com_walmart_buyactivity_webview);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // The fixed user agent replaces the WebView default, so pages receive this string instead
        // of the browser's.
        settings.setUserAgentString("Affiliate Buy Button Mobile");

        // Mixed-content mode exists from API 21; there, http subresources on https pages are
        // blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Checked once at setup. The result both tells the WebView the network state and decides
        // which page loads first.
        boolean connected = isNetworkAvailable();

        Logger.debug(TAG, "Connection status: " + connected);
        webView.setNetworkAvailable(connected);

        // and set the webview client
        webView.setWebViewClient(new WebViewClient() {
            // Only these three failure codes trigger the error page; other errors keep the
            // WebView's own handling.
            private final Set<Integer> errorCodes = new HashSet<>(Arrays.asList(
                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_HOST_LOOKUP,
                WebViewClient.ERROR_TIMEOUT));

            // This callback carries no main-frame flag, so any matching failure loads the error
            // page.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (errorCodes.contains(errorCode)) {
                    view.loadUrl("file:///android_asset/error.html");
                }
            }

            // Available from API 23. Subresource failures such as images are ignored, so one
            // broken asset does not replace the whole page.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (request.isForMainFrame() && errorCodes.contains(error.getErrorCode())) {
                    view.loadUrl("file:///android_asset/error.html");
                }
            }
        });

        // navigate
        if (savedInstanceState == null) {
            webView.loadUrl(connected ? url : "file:///android_asset/error.html");
        }
    }

    /**
     * Returns true when no ConnectivityManager is available or the lookup throws, so an unknown
     * state still tries the real URL. It returns false when the manager reports no active network
     * or one not in the CONNECTED state.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager != null) {
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

                return activeNetwork != null && (activeNetwork.getState() == NetworkInfo.State.CONNECTED);
            }
        } catch (Throwable t) {
            Logger.error(TAG, "Connection status failed: " + t.getMessage());
        }

        return true;
    }

    /**
     * Must run after setContentView, since it looks up the toolbar in the inflated layout.
     * setSupportActionBar must also come before getSupportActionBar.
     */
    private void setupToolbar() {
	    Toolbar toolbar = (Toolbar) findViewById(R.id.com_walmart_titlebar);
        toolbar.setTitleTextAppearance(getApplicationContext(), R.style.com_walmart_buyactivity_titlestyle);
        toolbar.setNavigationIcon(R.drawable.com_walmart_close_button);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.com_walmart_buyactivity_title);

        toolbar.setNavigationOnClickListener(view -> finish());
	}

	// listen for back key to go back if webview can
	// otherwise exit the activity
	@Override
	public void onBackPressed() {
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_walmart_activity_buy);

		// Requires the launching intent to carry extras that hold "URL"; a missing key leaves url
		// null.
		url = getIntent().getExtras().getString("URL");
		Logger.debug(TAG, "Open URL: " + url);

        // setupWebView needs url already set, and both methods need the content view inflated
        // above.
        setupWebView(savedInstanceState);
        setupToolbar();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate, which skipped the initial load because state existed, so the
		// restored history becomes the page shown.
		webView.restoreState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView history so that recreation, such as after rotation, restores it
		// instead of reloading the URL.
		webView.saveState(outState);
	}

}
