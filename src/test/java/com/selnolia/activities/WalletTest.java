/*
 * Robolectric tests of the wallet and its card screens against the server behind ServerRule.
 * Before each test, logIn clears the process-wide AppPreferences, logs the seeded demo user in and
 * stores the card-store list; logOut clears it again. Cards are seeded straight through ApiClient
 * with card and read back with cards, while row, withText, menu, shown, add and save drive
 * screens, menus and dialog fragments. add keeps the intent it started in the static field
 * started, and save and the receipt tests hand results back to the wallet through it, so each save
 * must follow its own add.
 */
package com.selnolia.activities;

import static com.selnolia.ServerRule.await;
import static com.selnolia.ServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.selnolia.Tap;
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

    /**
     * Shared by the helpers: the session of the logged-in user and the client of the app rebuilt
     * for it.
     */
    AppPreferences session;
    ApiClient client;

    @Before
    public void logIn() {
        session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        session.clear();
        client = ((SkipLineApp) RuntimeEnvironment.getApplication()).getApiClient();
        // The login goes through the app's client as it was before the session is filled, with an
        // empty push token and the password hashed by AppUtils.md5.
        UserResponse user = await((retrofit2.Callback<UserResponse> cb) -> client.userLogin("", "android", "demo@selnolia.test", AppUtils.md5("demo1234"), "UTC", cb)).body();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // FileProvider keeps the cache folder it found first; each test has its own
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // the manifest's Picasso provider, which a device starts with the app
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.selnolia.com.squareup.picasso");
        // The user is stored and the app reinitialized, then the client is fetched again, since
        // the earlier reference is to the client from before reinitialize.
        session.setLoggedIn(true);
        session.saveUserInfo(user);
        SkipLineApp.reinitialize();
        client = ((SkipLineApp) RuntimeEnvironment.getApplication()).getApiClient();
        // The store list is fetched for this user and stored in the session before any wallet
        // screen is built.
        session.saveCardStore(await((retrofit2.Callback<com.selnolia.models.StoreCardResponse> cb) -> client.getCardStore(session.getUserId(), cb)).body());
    }

    /** AppPreferences outlives a test (one instance for the process): leave it logged out. */
    @org.junit.After
    public void logOut() {
        session.clear();
    }

    /** A card the user already has, added straight through the server. */
    String card(String type, String store, String number) {
        // Seeds a card through addUserCard and returns the id the server gave it; only gift cards
        // get a balance, "25.00", which giftCardBalanceIsSpent spends from.
        return await((retrofit2.Callback<com.selnolia.models.UserCardResponse> cb) -> client.addUserCard(session.getUserId(), type, null, store, null, number,
                null, type.equals("gift_card") ? "25.00" : null, null, null, null, null, null, null, null, null, cb)).body().getUserCard().getUserCardId();
    }

    List<?> cards(String type, String storeId) {
        // Reads the user's cards of the type at a store ("" for any) and picks that type's list; a
        // loyalty_card returns null and any other unknown type falls to the warranty list, so
        // callers pass only the four types it names.
        UserCardsResponse.CardCollection all = await((retrofit2.Callback<UserCardsResponse> cb) -> client.getUserCards(session.getUserId(), type, storeId, "", "", "0", cb)).body().getUserCards();
        return type.equals("loyalty_card") ? null : type.equals("gift_card") ? all.getGiftCard() : type.equals("coupon") ? all.getCoupon() : type.equals("receipt") ? all.getReceipt() : all.getWarrantyCard();
    }

    static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts 0, so wait conditions can be polled before
        // the screen has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays a list out so its rows exist as views. */
    static View row(RecyclerView list, int position) {
        // layouts the screen has asked for run before the rows are read, so a tap finds them in place
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list is measured exactly 1080 wide and at most 4000 tall, then laid out, so rows
        // well past a screen's height exist; findViewByPosition still returns null for a position
        // not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The visible view showing the text, searched from the given root. */
    static View withText(View root, String text) {
        // Only a shown TextView whose text equals the given text matches, so hidden copies of a
        // word are skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            // the topmost first: a menu laid over the screen before the rows under it
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void walletListsStoreCardsPerTabDeletesAndSharesThem() {
        // Seeds two loyalty cards, one gift card, one coupon, one warranty and two receipts of one
        // store.
        String kroger = card("loyalty_card", "Kroger", "4400123");
        card("loyalty_card", "Target", "5500456");
        card("gift_card", "Target", "GIFT-1");
        card("coupon", "Costco", "SAVE10");
        card("warranty_card", "Best Buy", "W-9");
        card("receipt", "Walmart", "R-1");
        card("receipt", "Walmart", "R-2");

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView loyalty = wallet.findViewById(R.id.rv_store_cards);
        // Both lists load from separate requests, so the wait covers both before anything is
        // asserted.
        idleUntil(() -> count(loyalty) == 2 && count(wallet.findViewById(R.id.rv_gift_card)) == 1);
        // "Loyalty Card" is chosen at the start: the gift grid waits until Gift Card is picked
        assertEquals(View.GONE, wallet.findViewById(R.id.rv_gift_card).getVisibility());
        // receipts, warranties and coupons show one tile per store
        assertEquals(1, count(wallet.findViewById(R.id.rv_receipt)));
        assertEquals(1, count(wallet.findViewById(R.id.rv_warranty)));
        assertEquals(1, count(wallet.findViewById(R.id.rv_coupen)));
        // Each tab shows its own list and hides the loyalty one.
        Tap.on(wallet.findViewById(R.id.tv_tab_receipts));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rv_receipt).getVisibility());
        assertEquals(View.GONE, loyalty.getVisibility());
        Tap.on(wallet.findViewById(R.id.tv_tab_warranties));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rv_warranty).getVisibility());
        Tap.on(wallet.findViewById(R.id.tv_tab_store));

        // select the Kroger card by a long press, then share it with Sam through the menu
        assertTrue(row(loyalty, 0).performLongClick());
        menu(wallet, R.string.wallet_menu_share);
        // Fields are looked up through the dialog window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Tap.on(dialog.findViewById(R.id.tv_send));
        // Sending to an empty email is refused, then sending to the user's own email; an email the
        // server does not know gets its message from the server, after which the wait is needed.
        assertEquals(wallet.getString(R.string.enter_user_detail), ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edtEmail)).setText("demo@selnolia.test");
        Tap.on(dialog.findViewById(R.id.tv_send));
        assertEquals(wallet.getString(R.string.you_cannot_share_card_with_urself), ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edtEmail)).setText("nobody@selnolia.test");
        Tap.on(dialog.findViewById(R.id.tv_send));
        idleUntil(() -> "No user is registered with nobody@selnolia.test.".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) dialog.findViewById(R.id.edtEmail)).setText("sam@selnolia.test");
        // A known second user: the dialog closes and the toast confirms the share.
        Tap.on(dialog.findViewById(R.id.tv_send));
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Shared with Sam.", ShadowToast.getTextOfLatestToast());

        // then delete it: the other card stays, here and on the server
        assertTrue(row(loyalty, 0).performLongClick());
        // Deleting the selected card leaves one row, and the server's loyalty list agrees.
        menu(wallet, R.string.wallet_menu_delete);
        idleUntil(() -> count(loyalty) == 1);
        assertEquals(1, await((retrofit2.Callback<com.selnolia.models.UserCardsResponse2> cb) -> client.getUserStoreCard(session.getUserId(), "loyalty_card", "", "", "0", cb)).body().getData().getLoyaltyCards().size());
    }

    /** Opens the wallet's menu and picks an entry. */
    static void menu(android.app.Activity activity, int title) {
        // The menu is searched from the whole window, since withText looks at the topmost views
        // first; the found text view itself may have no listener, so the loop climbs to the first
        // ancestor that has one and taps that.
        Tap.on(activity.findViewById(R.id.iv_menu));
        View entry = withText(activity.getWindow().getDecorView(), activity.getString(title));
        assertNotNull(activity.getString(title) + " in the menu", entry);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        Tap.on(entry);
    }

    /** Picks an entry of the wallet's add menu and builds the screen it starts. */
    static <T extends android.app.Activity> T add(MyWalletActivity wallet, int position, Class<T> screen) {
        // The first idle lets the screen settle before the add button; the second lets the
        // ContextMenuDialogFragment attach, so its view exists. Its view's children are the menu
        // rows: in these tests 1 is loyalty, 2 gift, 3 receipt, 4 warranty and 5 coupon.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Tap.on(wallet.findViewById(R.id.rl_add));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) ((androidx.fragment.app.DialogFragment) wallet.getSupportFragmentManager()
                .findFragmentByTag(com.yalantis.contextmenu.lib.ContextMenuDialogFragment.TAG)).getView();
        Tap.on(rows.getChildAt(position));
        // The started intent is kept in started for save and the receipt tests.
        started = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /**
     * Static and overwritten by each add: only the latest form's result can be handed back.
     */
    static org.robolectric.shadows.ShadowActivity.IntentForResult started;

    /** Saves the form and hands the screen's result back to the wallet. */
    static void save(MyWalletActivity wallet, android.app.Activity form, int button) {
        Tap.on(form.findViewById(button));
        // A form that does not finish was not saved; the rethrown error carries the latest toast,
        // the shown dialogs and the finishing flag so the reason shows in the test report.
        try { idleUntil(form::isFinishing); } catch (AssertionError e) { throw new AssertionError("not saved: " + ShadowToast.getTextOfLatestToast() + " " + ShadowDialog.getShownDialogs() + " " + form.isFinishing(), e); }
        // Robolectric does not pass the form's result to the wallet, so its code and intent are
        // handed over by hand.
        shadowOf(wallet).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    static void type(android.app.Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    @Test
    public void addedCardsAreStoredAndShowInTheWallet() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();

        AddLoyaltyCardActivity loyalty = add(wallet, 1, AddLoyaltyCardActivity.class);
        type(loyalty, R.id.edt_store_name, "Kroger");
        // A loyalty card without its number is refused with enter_card_number.
        Tap.on(loyalty.findViewById(R.id.tv_add));
        assertEquals(loyalty.getString(R.string.enter_card_number), ShadowToast.getTextOfLatestToast());
        type(loyalty, R.id.edt_card_number, "4400123");
        type(loyalty, R.id.edt_nick_name, "Plus card");
        save(wallet, loyalty, R.id.tv_add);
        assertEquals(1, count(wallet.findViewById(R.id.rv_store_cards)));

        AddGiftCardActivity gift = add(wallet, 2, AddGiftCardActivity.class);
        type(gift, R.id.edt_store_name, "Target");
        type(gift, R.id.edt_card_number, "GIFT-77");
        // A gift card without its balance is refused with enter_balance.
        Tap.on(gift.findViewById(R.id.tv_add));
        assertEquals(gift.getString(R.string.enter_balance), ShadowToast.getTextOfLatestToast());
        type(gift, R.id.edt_balance, "50.00");
        save(wallet, gift, R.id.tv_add);
        assertEquals(1, count(wallet.findViewById(R.id.rv_gift_card)));

        AddCouponActivity coupon = add(wallet, 5, AddCouponActivity.class);
        // A blank coupon form is refused first for its store name.
        Tap.on(coupon.findViewById(R.id.tv_add));
        assertEquals(coupon.getString(R.string.enter_store_name), ShadowToast.getTextOfLatestToast());
        type(coupon, R.id.edt_store_name, "Costco");
        type(coupon, R.id.edt_card_number, "SAVE10");
        type(coupon, R.id.edt_product_name, "Coffee");
        save(wallet, coupon, R.id.tv_add);
        assertEquals(1, count(wallet.findViewById(R.id.rv_coupen)));

        AddWarrantyActivity warranty = add(wallet, 4, AddWarrantyActivity.class);
        type(warranty, R.id.edt_store_name, "Best Buy");
        type(warranty, R.id.edt_product_name, "Kettle");
        type(warranty, R.id.edt_card_number, "W-9");
        // The month is counted from 0, as in the date picker's callback: 2030, 0, 15 is stored as
        // "2030-01-15", checked below.
        warranty.onDateSet(null, 2030, 0, 15);
        // Without a picture the warranty is refused with select_image; tapping the front picture
        // starts a screen for a result, which gets back a file path under IntentKeys.IMAGE_URI.
        Tap.on(warranty.findViewById(R.id.tv_add));
        assertEquals(warranty.getString(R.string.select_image), ShadowToast.getTextOfLatestToast());
        Tap.on(warranty.findViewById(R.id.iv_front_pic));
        shadowOf(warranty).receiveResult(shadowOf(warranty).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.selnolia.utility.IntentKeys.IMAGE_URI, picture().getAbsolutePath()));
        save(wallet, warranty, R.id.tv_add);
        assertEquals(1, count(wallet.findViewById(R.id.rv_warranty)));

        // all four are stored
        assertEquals("Plus card", await((retrofit2.Callback<com.selnolia.models.UserCardsResponse2> cb) -> client.getUserStoreCard(session.getUserId(), "loyalty_card", "", "", "0", cb)).body().getData().getLoyaltyCards().get(0).getNickName());
        assertEquals("50.00", ((UserCardsResponse.UserCardRecord) cards("gift_card", "").get(0)).getBalance());
        assertEquals("Coffee", ((UserCardsResponse.UserCardItem) cards("coupon", "").get(0)).getProductName());
        UserCardsResponse.UserCardEntry kettle = (UserCardsResponse.UserCardEntry) cards("warranty_card", "").get(0);
        assertEquals("2030-01-15", kettle.getExpiryDate());
        assertEquals(1, kettle.getImages().size());
    }

    /** A small picture file, as the camera would leave it. */
    static File picture() throws java.io.IOException {
        // The name carries System.nanoTime so every call writes a new file in the app's cache
        // folder.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo_" + System.nanoTime() + ".png");
        // A 200x120 white bitmap, written as PNG at quality 100.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.WHITE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** How many users a card of the type is shared with, by the server. */
    int sharedWith(String type, int index) {
        // Store master id "1" is the one the list screens are opened with below.
        Object card = cards(type, "1").get(index);
        // The share list is reached through whichever of the four record classes the card is; any
        // other class fails at the last cast.
        List<UserCardsResponse.SharedUser> with = card instanceof UserCardsResponse.UserCardItem ? ((UserCardsResponse.UserCardItem) card).getShareWith()
                : card instanceof UserCardsResponse.UserCardRecord ? ((UserCardsResponse.UserCardRecord) card).getShareWith()
                : card instanceof UserCardsResponse.UserCardEntry ? ((UserCardsResponse.UserCardEntry) card).getShareWith()
                : ((UserCardsResponse.UserCardDetail) card).getShareWith();
        return with.size();
    }

    @Test
    public void eachCardListPagesSharesUnsharesAndDeletes() {
        // Each row holds the list screen, the card type and how many cards to seed; the 32 coupons
        // are more than the 30 of a first page.
        Object[][] lists = {{CoupenCardListActivity.class, "coupon", 32}, {GiftCardListActivity.class, "gift_card", 2},
                {WarrantyCardListActivity.class, "warranty_card", 2}, {ReceiptCardListActivity.class, "receipt", 2}};
        for (Object[] list : lists) {
            String type = (String) list[1];
            int n = (Integer) list[2];
            for (int i = 0; i < n; i++) card(type, "Walmart", type + i);
            android.app.Activity screen = Robolectric.buildActivity((Class<? extends android.app.Activity>) list[0],
                    new android.content.Intent().putExtra(com.selnolia.utility.IntentKeys.STORE_MASTER_ID, "1").putExtra("STORE_NAME", "Walmart")).setup().get();
            RecyclerView cards = screen.findViewById(R.id.rv_receipt);
            // The first page holds at most 30: all 30 of the coupons' first page, or both cards of
            // the other types.
            idleUntil(() -> count(cards) == Math.min(n, 30));
            if (n > 30) {
                // the next page comes when the list is scrolled to its end
                cards.scrollToPosition(29);
                idleUntil(() -> count(cards) == n);
            }
            // a full list does not say it is empty
            assertEquals(type, View.GONE, screen.findViewById(R.id.tv_product_not_found).getVisibility());

            // Share the first card with the second seeded user and wait until the server lists one
            // user for it.
            assertTrue(row(cards, 0).performLongClick());
            menu(screen, R.string.wallet_menu_share);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((TextView) dialog.findViewById(R.id.edtEmail)).setText("sam@selnolia.test");
            Tap.on(dialog.findViewById(R.id.tv_send));
            idleUntil(() -> sharedWith(type, 0) == 1);
            settle();

            // unshare through the card's shared-users dialog; the other rows show no word of a control they hide
            View shared = row(cards, 0).findViewById(R.id.iv_share);
            assertEquals(type, screen.getString(R.string.wallet_sharing), ((TextView) ((ViewGroup) shared.getParent()).getChildAt(1)).getText().toString());
            // The shared-users dialog lists the one user; unsharing it leaves the server with
            // none.
            Tap.on(shared);
            RecyclerView users = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv_label);
            Tap.on(row(users, 0).findViewById(R.id.tv_unshare));
            idleUntil(() -> sharedWith(type, 0) == 0);
            settle();

            assertTrue(type, row(cards, 0).performLongClick());
            menu(screen, R.string.wallet_menu_delete);
            // The server's read is compared with min(n-1, 30): 31 coupons remain but it reads 30,
            // the other types read 1. On failure the error carries the latest toast and the
            // server's count.
            try { idleUntil(() -> cards(type, "1").size() == Math.min(n - 1, 30)); } catch (AssertionError e) { throw new AssertionError(type + " not deleted: " + ShadowToast.getTextOfLatestToast() + " " + cards(type, "1").size(), e); }
            settle();
            // The screen itself keeps every page, so it holds all n-1 cards.
            assertEquals(type, n - 1, count(cards));
        }
    }

    /** An owned gift card shared with two users loses both when they are unshared one after the other in one dialog. */
    @Test
    public void giftCardUnsharedFromTwoUsersInOneDialog() {
        // A second user is signed up so the card can be shared with two users.
        await((retrofit2.Callback<UserResponse> cb) -> client.signUp("", "android", "Kim", "Lee", "kim@selnolia.test", AppUtils.md5("kim12345"), "UTC", "", "", cb));
        String id = card("gift_card", "Walmart", "GIFT-1");
        for (String with : new String[]{"sam@selnolia.test", "kim@selnolia.test"}) {
            await((retrofit2.Callback<UserCardsResponse> cb) -> client.shareCards(session.getUserId(), with, "gift_card", id, "1", cb));
        }
        GiftCardListActivity list = Robolectric.buildActivity(GiftCardListActivity.class,
                new android.content.Intent().putExtra(com.selnolia.utility.IntentKeys.STORE_MASTER_ID, "1")).setup().get();
        RecyclerView cards = list.findViewById(R.id.rv_receipt);
        idleUntil(() -> count(cards) == 1);
        Tap.on(row(cards, 0).findViewById(R.id.iv_share));
        RecyclerView users = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rv_label);
        // Both users are listed; row 1 must still be there after row 0 is unshared in the same
        // dialog.
        assertEquals(2, count(users));
        Tap.on(row(users, 0).findViewById(R.id.tv_unshare));
        Tap.on(row(users, 1).findViewById(R.id.tv_unshare));
        idleUntil(() -> sharedWith("gift_card", 0) == 0);
        ShadowDialog.getLatestDialog().dismiss();
        // With the dialog dismissed and no user left, the row's share icon is no longer shown.
        assertFalse(row(cards, 0).findViewById(R.id.iv_share).isShown());
    }

    /** Turning the device while a loyalty card's detail is open keeps the wallet; the detail, left without its card, closes. */
    @Test
    public void walletSurvivesTurningWithACardDetailOpen() {
        card("loyalty_card", "Kroger", "4400123");
        org.robolectric.android.controller.ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        idleUntil(() -> count(controller.get().findViewById(R.id.rv_store_cards)) == 1);
        settle();
        // Tapping the card opens its LoyaltyCardDetailDialog, confirmed by shown before the
        // recreate.
        Tap.on(row(controller.get().findViewById(R.id.rv_store_cards), 0));
        shown(controller.get(), com.selnolia.dialogs.LoyaltyCardDetailDialog.class);
        // recreate runs the wallet through destroy and a new instance; that instance must not be
        // finishing, and no LoyaltyCardDetailDialog may be restored among its fragments.
        controller.recreate();
        MyWalletActivity wallet = controller.get();
        idleUntil(() -> count(wallet.findViewById(R.id.rv_store_cards)) > 0);
        assertFalse(wallet.isFinishing());
        for (androidx.fragment.app.Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof com.selnolia.dialogs.LoyaltyCardDetailDialog);
        }
    }

    /** Scrolling a card list to its end again while its next page is on the way shows each card once. */
    @Test
    public void cardListScrolledToItsEndTwiceShowsEachCardOnce() {
        // 32 gift cards, so scrolling to the end asks for a second page.
        for (int i = 0; i < 32; i++) card("gift_card", "Walmart", "GIFT-" + i);
        GiftCardListActivity list = Robolectric.buildActivity(GiftCardListActivity.class,
                new android.content.Intent().putExtra(com.selnolia.utility.IntentKeys.STORE_MASTER_ID, "1")).setup().get();
        RecyclerView cards = list.findViewById(R.id.rv_receipt);
        idleUntil(() -> count(cards) == 30);
        // Scrolling to the end, back a little and to the end again asks twice while the second
        // page may still be on the way; the count must be 32, each card once.
        cards.scrollBy(0, 100_000);
        cards.scrollBy(0, -50);
        cards.scrollBy(0, 100_000);
        settle();
        assertEquals(32, count(cards));
    }

    /** The document scanner turned while the camera app is in front still takes the picture the camera returns. */
    @Test
    public void documentScannerTurnedWhileTheCameraIsOpenTakesItsPicture() {
        org.robolectric.android.controller.ActivityController<com.selnolia.recieptScan.DocumentScannerActivity> scanner =
                Robolectric.buildActivity(com.selnolia.recieptScan.DocumentScannerActivity.class).setup();
        // The first tap starts the camera; after the recreate, photograph reads that request and
        // hands the photo to the new instance, which must show its scanned animation.
        Tap.on(scanner.get().findViewById(R.id.scanDocButton));
        scanner.recreate();
        photograph(scanner.get());
        assertEquals(View.VISIBLE, scanner.get().findViewById(R.id.scannedAnimation).getVisibility());
    }

    /** The fragment of the given type the screen shows. */
    static <T> T shown(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a dialog fragment just shown
        // is among getFragments.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void giftCardBalanceIsSpent() {
        card("gift_card", "Target", "GIFT-1");
        // The card list is opened for store master id "2".
        GiftCardListActivity list = Robolectric.buildActivity(GiftCardListActivity.class,
                new android.content.Intent().putExtra(com.selnolia.utility.IntentKeys.STORE_MASTER_ID, "2")).setup().get();
        RecyclerView cards = list.findViewById(R.id.rv_receipt);
        idleUntil(() -> count(cards) == 1);
        Tap.on(row(cards, 0));
        // The card's options show a QR code and a form to spend from the balance.
        View detail = shown(list, com.selnolia.dialogs.CardOptionsDialog.class).getView();
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.ic_qr_code)).getDrawable());
        Tap.on(detail.findViewById(R.id.tv_update_balance));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.edt_balance)).setText("40");
        // The card holds 25.00 from card, so spending 40 is refused with enter_valid_balance;
        // spending 10 leaves 15.00 on the server.
        Tap.on(form.findViewById(R.id.tv_edit));
        assertEquals(list.getString(R.string.enter_valid_balance), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edt_balance)).setText("10");
        Tap.on(form.findViewById(R.id.tv_edit));
        idleUntil(() -> ((UserCardsResponse.UserCardRecord) cards("gift_card", "2").get(0)).getBalance().equals("15.00"));
    }

    @Test
    public void cardDetailShowsItsBarcode() throws Exception {
        card("loyalty_card", "Kroger", "4400123");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView loyalty = wallet.findViewById(R.id.rv_store_cards);
        idleUntil(() -> count(loyalty) == 1);
        settle();
        Tap.on(row(loyalty, 0));
        View detail = shown(wallet, com.selnolia.dialogs.LoyaltyCardDetailDialog.class).getView();
        // a card saved without a balance shows none
        assertFalse(detail.findViewById(R.id.tv_balance).isShown());
        // Tapping the barcode shows it and scrolls the detail down to the card number.
        Tap.on(detail.findViewById(R.id.tv_barcode));
        // under the barcode, the detail scrolls to its last line, the card number
        assertTrue(com.selnolia.Screens.scrolledIntoSight(detail.findViewById(R.id.tv_card_number)));
        android.widget.ImageView barcode = detail.findViewById(R.id.ic_barcode);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        // The shown bitmap is read back with ZXing: it must decode to the card number as CODE_128.
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) barcode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.Result read = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
        assertEquals("4400123", read.getText());
        assertEquals(com.google.zxing.BarcodeFormat.CODE_128, read.getBarcodeFormat());
    }

    @Test
    public void addingAReceiptNeedsASubscriptionAndStaysWithinTheQuota() throws Exception {
        readsReceiptTotal();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        Tap.on(wallet.findViewById(R.id.rl_add));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Menu row 3 is the receipt; without a subscription it starts SubscriptionNewActivity
        // instead of the form.
        Tap.on(((ViewGroup) shown(wallet, com.yalantis.contextmenu.lib.ContextMenuDialogFragment.class).getView()).getChildAt(3));
        assertEquals(SubscriptionNewActivity.class.getName(), shadowOf(wallet).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // subscribed, but this month's 30 receipts are in, as a visit to the home learns
        session.setSubscribed(true);
        for (int i = 0; i < 30; i++) card("receipt", "Walmart", "R-" + i);
        // Building MainActivity loads the receipt quota into the session; the wait ends when it
        // reads 30.
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> session.getMaxReceiptCount() == 30);
        AddReceiptActivity receipt = walmartReceipt(wallet, "R-100");
        // The form is refused first for its missing category, then for the quota,
        // max_limit_reciept formatted with "30".
        Tap.on(receipt.findViewById(R.id.tv_add));
        assertEquals(receipt.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast());
        type(receipt, R.id.etCategory, "Grocery");
        Tap.on(receipt.findViewById(R.id.tv_add));
        assertEquals(receipt.getString(R.string.max_limit_reciept, "30"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoReceiptsOfOneStoreInOneVisitMakeOneTile() throws Exception {
        readsReceiptTotal();
        // Subscribed with a quota of 30 and 30 left, so the two saves below are not refused.
        session.setSubscribed(true);
        session.setMaxReceiptCount(30);
        session.setReceiptCount(30);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        for (String number : new String[]{"R-1", "R-2"}) {
            AddReceiptActivity receipt = walmartReceipt(wallet, number);
            type(receipt, R.id.etCategory, "Grocery");
            Tap.on(receipt.findViewById(R.id.tv_add));
            // A saved receipt then starts its items screen for a result; it is answered RESULT_OK
            // with no data, and the receipt's own result goes back to the wallet through started.
            idleUntil(() -> shadowOf(receipt).peekNextStartedActivityForResult() != null);
            // its items screen, left at once
            shadowOf(receipt).receiveResult(shadowOf(receipt).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
            shadowOf(wallet).receiveResult(started.intent, shadowOf(receipt).getResultCode(), shadowOf(receipt).getResultIntent());
        }
        // Two receipts of one store in one visit make a single tile.
        assertEquals(1, count(wallet.findViewById(R.id.rv_receipt)));
    }

    /** The add-receipt form opened from the wallet, filled but for its category, with a photo of the receipt. */
    private AddReceiptActivity walmartReceipt(MyWalletActivity wallet, String number) throws Exception {
        // Row 3 of the add menu; the date uses a 0-based month, and the picture's path comes back
        // under IntentKeys.IMAGE_URI as the form's camera result.
        AddReceiptActivity receipt = add(wallet, 3, AddReceiptActivity.class);
        type(receipt, R.id.edt_store_name, "Walmart");
        type(receipt, R.id.edt_card_number, number);
        type(receipt, R.id.edt_amount, "12.50");
        receipt.onDateSet(null, 2026, 0, 5);
        Tap.on(receipt.findViewById(R.id.iv_receipt));
        shadowOf(receipt).receiveResult(shadowOf(receipt).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.selnolia.utility.IntentKeys.IMAGE_URI, picture().getAbsolutePath()));
        return receipt;
    }

    /** The device's text recognition, which the recogniser stand-in plays: it reads the receipt's total. */
    private static void readsReceiptTotal() {
        // One recognised text block, a store line and a total line, within a 100x20 rectangle.
        com.google.android.gms.vision.text.TextRecognizer.recognised(
                new com.google.android.gms.vision.text.TextBlock("WALMART\nTOTAL 12.50", new android.graphics.Rect(0, 0, 100, 20)));
    }

    /** Plays the camera app: leaves a photo of a receipt (a light sheet on a dark table) where the scanner asked. */
    static void photograph(android.app.Activity scanner) {
        // The scanner's capture request must be ACTION_IMAGE_CAPTURE with an output Uri under
        // EXTRA_OUTPUT.
        android.content.Intent capture = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // OpenCV's native library is loaded before any Mat is made.
        nu.pattern.OpenCV.loadLocally();
        // A 400-row by 300-column dark grey photo with a filled white rectangle from (60,50) to
        // (240,350), a sheet of about 181 by 301 pixels.
        org.opencv.core.Mat photo = new org.opencv.core.Mat(400, 300, org.opencv.core.CvType.CV_8UC3, new org.opencv.core.Scalar(40, 40, 40));
        org.opencv.imgproc.Imgproc.rectangle(photo, new org.opencv.core.Point(60, 50), new org.opencv.core.Point(240, 350), new org.opencv.core.Scalar(250, 250, 250), -1);
        // The photo is written into the scanner's cache folder under the last path segment of the
        // output Uri; the result carries no data, since the photo is already at the output.
        org.opencv.imgcodecs.Imgcodecs.imwrite(new File(scanner.getCacheDir(), output.getLastPathSegment()).getAbsolutePath(), photo);
        shadowOf(scanner).receiveResult(capture, android.app.Activity.RESULT_OK, null);
    }

    /** The document scanner started for a result: photograph, see the outline, keep it; hands the crop back. */
    static File scanDocument(android.app.Activity caller) {
        // The caller started the document scanner for a result; it is built from that intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(caller).getNextStartedActivityForResult();
        com.selnolia.recieptScan.DocumentScannerActivity scanner = Robolectric.buildActivity(com.selnolia.recieptScan.DocumentScannerActivity.class, scan.intent).setup().get();
        // The first tap takes the photo; once the outline shows, the second keeps the crop and
        // finishes.
        Tap.on(scanner.findViewById(R.id.scanDocButton));
        photograph(scanner);
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.scannedAnimation).getVisibility());
        Tap.on(scanner.findViewById(R.id.scanDocButton));
        assertTrue(scanner.isFinishing());
        File document = new File(shadowOf(scanner).getResultIntent().getStringExtra(com.selnolia.utility.IntentKeys.IMAGE_URI));
        org.opencv.core.Mat crop = org.opencv.imgcodecs.Imgcodecs.imread(document.getAbsolutePath());
        // the sheet, not the table around it
        assertTrue(crop.cols() < 200 && crop.rows() < 310 && crop.cols() > 170);
        // The scanner's result is handed to the caller by hand, and the cropped file returned.
        shadowOf(caller).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return document;
    }

    @Test
    public void subscribedUserAddsAReceiptAndItsItems() {
        readsReceiptTotal();
        session.setSubscribed(true);
        session.setMaxReceiptCount(30);
        session.setReceiptCount(30);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        settle();
        AddReceiptActivity receipt = add(wallet, 3, AddReceiptActivity.class);
        Tap.on(receipt.findViewById(R.id.iv_receipt));
        scanDocument(receipt);

        // the store from the suggestions
        type(receipt, R.id.edt_store_name, "Walma");
        android.widget.PopupWindow suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView stores = (RecyclerView) suggestions.getContentView();
        idleUntil(() -> count(stores) > 0);
        Tap.on(row(stores, 0));
        assertEquals("Walmart", ((TextView) receipt.findViewById(R.id.edt_store_name)).getText().toString());
        type(receipt, R.id.edt_card_number, "R-100");
        type(receipt, R.id.etCategory, "Grocery");
        type(receipt, R.id.edt_amount, "12.50");
        receipt.onDateSet(null, 2026, 0, 5);
        Tap.on(receipt.findViewById(R.id.tv_add));
        // The save starts the items screen for a result. The server now holds the amount, the date
        // with month 0 read as January, and one image, and the session's receipt count drops from
        // 30 to 29.
        idleUntil(() -> shadowOf(receipt).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult itemsScreen = shadowOf(receipt).getNextStartedActivityForResult();
        UserCardsResponse.UserCardDetail stored = (UserCardsResponse.UserCardDetail) cards("receipt", "").get(0);
        assertEquals("12.50", stored.getAmount());
        assertEquals("2026-01-05", stored.getPurchaseDate());
        assertEquals(1, stored.getImages().size());
        assertEquals(29, session.getReceiptCount());

        AddItemInReceiptActivity items = Robolectric.buildActivity(AddItemInReceiptActivity.class, itemsScreen.intent).setup().get();
        RecyclerView list = items.findViewById(R.id.rv_item);
        // add an item through the scanner's manual entry
        Tap.on(items.findViewById(R.id.rl_add));
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(items).getNextStartedActivityForResult();
        ScanBarcodeDigimarcActivity scanner = Robolectric.buildActivity(ScanBarcodeDigimarcActivity.class, scan.intent).setup().get();
        Tap.on(scanner.findViewById(R.id.btn_scn));
        com.selnolia.dialogs.AddReceiptItemDialog entry = shown(scanner, com.selnolia.dialogs.AddReceiptItemDialog.class);
        entry.onDateSet(null, 2026, 5, 1);
        View form = entry.getView();
        ((TextView) form.findViewById(R.id.edt_barcode)).setText("0001112223334");
        ((TextView) form.findViewById(R.id.edt_product_name)).setText("Oat milk");
        ((TextView) form.findViewById(R.id.edt_brand)).setText("Oatly");
        Tap.on(form.findViewById(R.id.tv_add));
        // Adding the item makes the scanner start a screen for a result; if none comes, the error
        // carries the latest toast.
        try { idleUntil(() -> shadowOf(scanner).peekNextStartedActivityForResult() != null); } catch (AssertionError e) { throw new AssertionError(ShadowToast.getTextOfLatestToast(), e); }
        scanner.onBackPressed();
        // The scanner's result goes back to the items screen by hand, which then lists the one
        // item.
        shadowOf(items).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(1, count(list));

        // its ingredient photo
        Tap.on(row(list, 0).findViewById(R.id.tv_ingredients));
        org.robolectric.shadows.ShadowActivity.IntentForResult photo = shadowOf(items).getNextStartedActivityForResult();
        ViewRecieptItemImageActivity viewer = Robolectric.buildActivity(ViewRecieptItemImageActivity.class, photo.intent).setup().get();
        Tap.on(viewer.findViewById(R.id.iv_image));
        scanDocument(viewer);
        idleUntil(() -> !stored().getReceiptDetails().get(0).getIngredientsImage().isEmpty());
        viewer.onBackPressed();
        shadowOf(items).receiveResult(photo.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        // edit it through the row's menu
        Tap.on(row(list, 0).findViewById(R.id.btn_more));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Tap.on(menu.getContentView().findViewById(R.id.tvEdit));
        View edit = shown(items, com.selnolia.dialogs.AddReceiptItemDialog.class).getView();
        ((TextView) edit.findViewById(R.id.edt_product_name)).setText("Oat drink");
        Tap.on(edit.findViewById(R.id.tv_add));
        idleUntil(() -> stored().getReceiptDetails().get(0).getProductName().equals("Oat drink"));

        // and remove it
        Tap.on(row(list, 0).findViewById(R.id.btn_delete));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        idleUntil(() -> stored().getReceiptDetails().isEmpty());
        items.onBackPressed();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(items).getResultCode());
    }

    UserCardsResponse.UserCardDetail stored() {
        // The first receipt the server lists, read again on each call.
        return (UserCardsResponse.UserCardDetail) cards("receipt", "").get(0);
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogIn() {
        // An email the server does not know makes the wallet's requests fail; its prompt's confirm
        // starts LoginActivity.
        session.setUserEmail("gone@selnolia.test");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof cn.pedant.SweetAlert.SweetAlertDialog);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the requests a screen starts on opening come back. */
    static void settle() {
        // A wall-clock deadline 800 ms ahead; idleUntil keeps idling until it has passed.
        long until = System.currentTimeMillis() + 800;
        idleUntil(() -> System.currentTimeMillis() > until);
    }
}
