/*
 * Checks under Robolectric that attaching a BuyButton to a set-up activity throws
 * AffiliateSdkException before the SDK is initialized.
 */
package com.lanletra.tofa;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AffiliateSdkTest {

    @Test
    public void buyButtonShownBeforeInitializeIsRefused() {
        // setup drives the activity through create, start and resume before the button is
        // attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuyButton button = new BuyButton(activity);

        // attaching the button tracks its display, which needs the publisher id
        AffiliateSdkException e = assertThrows(AffiliateSdkException.class,
                () -> activity.setContentView(button));
        // The message must name the uninitialized state, not just any failure.
        assertTrue(e.getMessage().contains("not initialized"));
    }
}
