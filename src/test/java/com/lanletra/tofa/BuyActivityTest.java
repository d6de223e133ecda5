/*
 * Starts BuyActivity with a checkout address in the "URL" extra. It then checks that the WebView
 * loaded exactly that address, that the title reads "Checkout" and that tapping the toolbar
 * finishes the screen.
 */
package com.lanletra.tofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.selnolia.R;
import com.selnolia.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    @Test
    public void opensTheCheckoutUrlItIsGiven() {
        // The encoded %7C must reach the WebView unchanged, since the comparison below is exact.
        String url = "https://affil.example.com/cart/buynow?items=123%7C1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra("URL", url);
        BuyActivity activity = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.com_walmart_buyactivity_webview);
        // Robolectric's WebView shadow records the last loadUrl argument without any network
        // access.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("Checkout", activity.getSupportActionBar().getTitle().toString());

        Toolbar toolbar = activity.findViewById(R.id.com_walmart_titlebar);
        // Taps the toolbar's first child view; the test expects this to finish the activity.
        Tap.on(toolbar.getChildAt(0));
        assertTrue(activity.isFinishing());
    }
}
