package com.selnolia.activities;

import static com.selnolia.ServerRule.await;
import static com.selnolia.ServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.SkipLineApp;
import com.selnolia.api2.ApiClient;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The wallet against the replacement server, for the seeded user demo@selnolia.test. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public ServerRule server = new ServerRule();

    AppPreferences session;
    ApiClient client;

    @Before
    public void logIn() {
        session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        client = ((SkipLineApp) RuntimeEnvironment.getApplication()).getApiClient();
        UserResponse user = await((retrofit2.Callback<UserResponse> cb) -> client.userLogin("", "android", "demo@selnolia.test", AppUtils.md5("demo1234"), "UTC", cb)).body();
        session.setLoggedIn(true);
        session.saveUserInfo(user);
        session.saveCardStore(await((retrofit2.Callback<com.selnolia.models.StoreCardResponse> cb) -> client.getCardStore(session.getUserId(), cb)).body());
    }

    /** A card the user already has, added straight through the server. */
    String card(String type, String store, String number) {
        return await((retrofit2.Callback<com.selnolia.models.UserCardResponse> cb) -> client.addUserCard(session.getUserId(), type, null, store, null, number,
                null, type.equals("gift_card") ? "25.00" : null, null, null, null, null, null, null, null, null, cb)).body().getUserCard().getUserCardId();
    }

    List<?> cards(String type, String storeId) {
        UserCardsResponse.CardCollection all = await((retrofit2.Callback<UserCardsResponse> cb) -> client.getUserCards(session.getUserId(), type, storeId, "", "", "0", cb)).body().getUserCards();
        return type.equals("loyalty_card") ? null : type.equals("gift_card") ? all.getGiftCard() : type.equals("coupon") ? all.getCoupon() : type.equals("receipt") ? all.getReceipt() : all.getWarrantyCard();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays a list out so its rows exist as views. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The visible view showing the text, searched from the given root. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void walletListsStoreCardsPerTabDeletesAndSharesThem() {
        String kroger = card("loyalty_card", "Kroger", "4400123");
        card("loyalty_card", "Target", "5500456");
        card("gift_card", "Target", "GIFT-1");
        card("coupon", "Costco", "SAVE10");
        card("warranty_card", "Best Buy", "W-9");
        card("receipt", "Walmart", "R-1");
        card("receipt", "Walmart", "R-2");

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView loyalty = wallet.findViewById(R.id.rv_store_cards);
        idleUntil(() -> count(loyalty) == 2 && count(wallet.findViewById(R.id.rv_gift_card)) == 1);
        // receipts, warranties and coupons show one tile per store
        assertEquals(1, count(wallet.findViewById(R.id.rv_receipt)));
        assertEquals(1, count(wallet.findViewById(R.id.rv_warranty)));
        assertEquals(1, count(wallet.findViewById(R.id.rv_coupen)));
        wallet.findViewById(R.id.tv_tab_receipts).performClick();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rv_receipt).getVisibility());
        assertEquals(View.GONE, loyalty.getVisibility());
        wallet.findViewById(R.id.tv_tab_store).performClick();

        // select the Kroger card by a long press, then share it with Sam through the menu
        assertTrue(row(loyalty, 0).performLongClick());
        menu(wallet, R.string.wallet_menu_share);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.edtEmail)).setText("sam@selnolia.test");
        dialog.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Shared with Sam.", ShadowToast.getTextOfLatestToast());

        // then delete it: the other card stays, here and on the server
        assertTrue(row(loyalty, 0).performLongClick());
        menu(wallet, R.string.wallet_menu_delete);
        idleUntil(() -> count(loyalty) == 1);
        assertEquals(1, await((retrofit2.Callback<com.selnolia.models.UserCardsResponse2> cb) -> client.getUserStoreCard(session.getUserId(), "loyalty_card", "", "", "0", cb)).body().getData().getLoyaltyCards().size());
    }

    /** Opens the wallet's menu and picks an entry. */
    static void menu(android.app.Activity activity, int title) {
        activity.findViewById(R.id.iv_menu).performClick();
        View entry = withText(activity.getWindow().getDecorView(), activity.getString(title));
        assertNotNull(activity.getString(title) + " in the menu", entry);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
    }
}
