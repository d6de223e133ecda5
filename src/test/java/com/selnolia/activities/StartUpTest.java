package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selnolia.ServerRule;
import com.selnolia.utility.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loggedOutStartSavesMasterDataAndOpensHomeAndHowTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServerRule.idleUntil(() -> splash.isFinishing());
        AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(session.getMasterProduct());
        assertNotNull(session.getFoodSafety());
        // started last, seen first
        assertEquals(HowToUseActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        Intent home = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, home).setup();
    }
}
