package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.utility.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private String opened(View view) {
        Tap.on(view);
        return app.getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeLoadsTheMonthsQuotaAndOpensEachFeature() {
        AppPreferences session = SignedIn.as("demo@selnolia.test", "demo1234");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.idleUntil(() -> session.getMaxReceiptCount() > 0);
        assertEquals(30, session.getReceiptCount());
        assertEquals(100, session.getFaceTrackerCount());

        assertEquals(".activities.ScannerActivity", opened(home.findViewById(R.id.iv_scan)));
        assertEquals(".activities.MyWalletActivity", opened(home.findViewById(R.id.ll_wallet)));
        assertEquals(".activities.MyListNFavActivity", opened(home.findViewById(R.id.ll_fav)));
        assertEquals(".activities.CaloryTrackActivity", opened(home.findViewById(R.id.llCalendar)));
        assertEquals(".activities.ChatBotActivity", opened(home.findViewById(R.id.rl_chatbot)));
        assertEquals(".activities.NotificationActivity", opened(home.findViewById(R.id.llNotificationTab)));

        Tap.on(home.findViewById(R.id.view_photo_print));
        assertEquals(".activities.WallgreenPriceActivity", opened(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wallgreen_price)));

        RecyclerView drawer = home.findViewById(R.id.lst_menu_items);
        String[] screens = {".activities.RecipeListActivity", ".activities.SubscriptionNewActivity", ".activities.HowToUseActivity",
                ".activities.PrivacyPolicyActivity", ".activities.ScanHistoryActivity", ".activities.OcrCaptureActivity1",
                ".activities.SettingsActivity", ".activities.MyQrActivity"};
        for (int i = 0; i < screens.length; i++) {
            // a swipe from the edge opens the drawer; each entry closes it again
            home.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
            drawer.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i], opened(drawer.getLayoutManager().findViewByPosition(i)));
        }
    }

    @Test
    public void loggedOutFeaturesAskForTheLogin() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".activities.LoginActivity", opened(home.findViewById(R.id.ll_wallet)));
        assertEquals(0, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getMaxReceiptCount());
    }
}
