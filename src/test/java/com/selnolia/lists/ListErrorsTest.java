/*
 * Checks three failure paths on MyListNFavActivity: an expired session leads to login, adding
 * while offline sends nothing, and the server's refusal of a duplicate label is shown. open builds
 * the screen and runs 100 ms of main-looper work so that its first requests can start.
 */
package com.selnolia.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.LoginActivity;
import com.selnolia.activities.MyListNFavActivity;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.LabelListResponse;
import com.selnolia.stub.ReplacementServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListErrorsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MyListNFavActivity open() {
        MyListNFavActivity screen = Robolectric.buildActivity(MyListNFavActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        SignedIn user = SignedIn.demo();
        // The server is restarted after demo signs in, and the screen opened next is expected to
        // prompt a new login.
        ReplacementServer.stop();
        ReplacementServer.start();
        MyListNFavActivity screen = open();
        // The wait needs a latest dialog that has a confirm_button, so a dialog without one does
        // not end it.
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Confirming opens LoginActivity and marks the session as logged out.
        assertFalse(user.session.isLoggedIn());
    }

    @Test
    public void offlineNothingIsSent() {
        SignedIn user = SignedIn.demo();
        MyListNFavActivity screen = open();
        // Settling before the network is cut lets the screen's first load finish while online.
        MyListTest.settle();
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setActiveNetworkInfo(null);

        ((TextView) screen.findViewById(R.id.edt_search)).setText("Milk");
        Tap.on(screen.findViewById(R.id.iv_add));
        assertEquals(screen.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        // Nothing reached the server, so demo's My list is still empty.
        assertEquals(0, ServerRule.<FavouritesResponse>await(cb -> user.api.getProductFavouriteMylist(user.userId, "my_list", "0", null, "", cb)).body().getMyList().size());
    }

    @Test
    public void theServersRefusalIsShown() {
        SignedIn user = SignedIn.demo();
        ServerRule.<LabelListResponse>await(cb -> user.api.addLabel(user.userId, "Party", cb));
        user.refreshLabels();
        MyListNFavActivity screen = open();
        MyListTest.settle();
        // Calls the menu handler directly with the add-label id to open the naming dialog.
        screen.call(null, R.id.menu_add_label);
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) naming.findViewById(R.id.edt_label_name)).setText("party");
        Tap.on(naming.findViewById(R.id.tv_add));
        // The name "party" in lowercase is still refused against "Party"; the toast carries the
        // server's message, and the stored label count stays at 1.
        ServerRule.idleUntil(() -> "You already have a label named party.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, user.session.getLabelList().getLabels().size());
    }
}
