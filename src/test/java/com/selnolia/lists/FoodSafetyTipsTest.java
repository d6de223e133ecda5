/*
 * Drives FoodSafetyTipsActivity. Its search box filters an expandable list of tip categories,
 * tapping a tip opens InfoDialogFragment with storage advice, and ticked tips are added to My
 * list. The tests check searching and adding, that adding needs a login and a tick, offline
 * start-up, and ticks hidden by a later search. row and search are the helpers that find a tip's
 * view and apply a search.
 */
package com.selnolia.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.FoodSafetyTipsActivity;
import com.selnolia.activities.LoginActivity;
import com.selnolia.dialogs.InfoDialogFragment;
import com.selnolia.models.FavouritesResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FoodSafetyTipsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private FoodSafetyTipsActivity tips;

    /**
     * Expands every group, then measures and lays out the list at a fixed 1080 by 4000 px, because
     * the list only creates its child views during layout. It returns the child whose text equals
     * the name. Rows that fall below 4000 px are never created, and for them the lookup throws.
     */
    private View row(String name) {
        ExpandableListView list = tips.findViewById(R.id.categories);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) list.expandGroup(g);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.list_item_text_child);
            if (text != null && text.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not listed");
    }

    /**
     * Idling runs the filtering that the text change posts, so the list reflects the search before
     * it is read.
     */
    private void search(String text) {
        ((TextView) tips.findViewById(R.id.edt_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsAdviceAndAddsCheckedTipsToMyList() {
        // The demo user is signed in before the screen is built; its api and userId read My list
        // back at the end.
        SignedIn user = SignedIn.demo();
        tips = Robolectric.buildActivity(FoodSafetyTipsActivity.class).setup().get();

        search("chick");
        ExpandableListView list = tips.findViewById(R.id.categories);
        // "chick" leaves a single group, Meat.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Meat", list.getExpandableListAdapter().getGroup(0));

        search("milk");
        Tap.on(row("Milk").findViewById(R.id.list_item_text_child));
        // Idling commits the info dialog so that it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        InfoDialogFragment info = (InfoDialogFragment) tips.getSupportFragmentManager().findFragmentByTag("dialog");
        View advice = info.getView();
        // Each advice view joins two lines with a blank line between them; the pantry view for
        // milk is hidden.
        assertEquals("7 days after opening\n\nKeep at 40 °F or below", ((TextView) advice.findViewById(R.id.tv_refrigerate)).getText().toString());
        assertEquals("3 months\n\nThaw in the refrigerator", ((TextView) advice.findViewById(R.id.tv_freeze)).getText().toString());
        assertEquals(View.GONE, advice.findViewById(R.id.tv_pantry).getVisibility());
        // The dialog is dismissed before the ticks so that the taps reach the list.
        info.dismiss();

        View add = tips.findViewById(R.id.tv_add_to_my_list);
        Tap.on(row("Milk").findViewById(R.id.iv_check));
        // Ticking a tip shows the add button, and a successful add hides it again.
        assertEquals(View.VISIBLE, add.getVisibility());
        Tap.on(add);
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to your list.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.getVisibility());

        List<FavouritesResponse.MyListProduct> myList = ServerRule.<FavouritesResponse>await(cb -> user.api.getProductFavouriteMylist(user.userId, "my_list", "0", null, "", cb)).body().getMyList();
        assertEquals(1, myList.size());
        assertEquals("Milk", myList.get(0).getProductTitle());
        // The added item's source is "foodsafetytip", and it is the only item on the list.
        assertEquals("foodsafetytip", myList.get(0).getInfomationSource());
    }

    @Test
    public void addingNeedsALoginAndACheckedTip() {
        // Demo is signed in and then marked as logged out, so tapping add opens LoginActivity
        // instead of sending.
        SignedIn.demo().session.setLoggedIn(false);
        tips = Robolectric.buildActivity(FoodSafetyTipsActivity.class).setup().get();
        View add = tips.findViewById(R.id.tv_add_to_my_list);
        search("banana");
        Tap.on(row("Bananas").findViewById(R.id.iv_check));
        Tap.on(add);
        assertEquals(LoginActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());

        // A second tap removes the tick, and with nothing ticked the add button hides.
        Tap.on(row("Bananas").findViewById(R.id.iv_check));
        assertEquals(View.GONE, add.getVisibility());
    }

    /** Offline with no tips kept, typing a search leaves the screen empty and says there is no connection. */
    @Test
    public void searchingOfflineBeforeTheTipsLoadFiltersNothing() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no Wi-Fi, mobile or active network, the screen finds no connection when created and
        // shows internet_not_connected.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setActiveNetworkInfo(null);
        tips = Robolectric.buildActivity(FoodSafetyTipsActivity.class).setup().get();
        assertEquals(tips.getString(R.string.internet_not_connected), ShadowToast.getTextOfLatestToast());
        search("milk");
        // The list never got an adapter, so the search has nothing to filter.
        assertNull(((ExpandableListView) tips.findViewById(R.id.categories)).getExpandableListAdapter());
    }

    /** A tick hidden by a later search is added with the visible one, and both ticks are cleared. */
    @Test
    public void aTickHiddenByTheSearchIsAddedAndClearedToo() {
        SignedIn user = SignedIn.demo();
        tips = Robolectric.buildActivity(FoodSafetyTipsActivity.class).setup().get();
        View add = tips.findViewById(R.id.tv_add_to_my_list);
        search("milk");
        Tap.on(row("Milk").findViewById(R.id.iv_check));
        search("banana");
        Tap.on(row("Bananas").findViewById(R.id.iv_check));
        Tap.on(add);
        ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to your list.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.getVisibility());

        List<FavouritesResponse.MyListProduct> myList = ServerRule.<FavouritesResponse>await(cb -> user.api.getProductFavouriteMylist(user.userId, "my_list", "0", null, "", cb)).body().getMyList();
        // Compared as sets, because the test does not depend on their order.
        assertEquals(new HashSet<>(Arrays.asList("Milk", "Bananas")), myList.stream().map(FavouritesResponse.MyListProduct::getProductTitle).collect(Collectors.toSet()));
        // ticking Milk again ticks it, as it was cleared
        search("milk");
        Tap.on(row("Milk").findViewById(R.id.iv_check));
        assertEquals(View.VISIBLE, add.getVisibility());
    }
}
