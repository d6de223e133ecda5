/*
 * Drives the My list screen under Robolectric against the test server held by ServerRule, and
 * checks both the rows shown and what the server returns. Each test first gets a fresh demo login
 * from logIn, then seeds data through the user's API client, and only then calls open so that the
 * first loads see the seeded data. After any tap that sends a request, settle waits until the
 * progress dialog stays closed, and titles(id, n) waits for the reload to reach n rows. Rows reads
 * the rows, while menu and pick drive the overflow menu and the list spinner.
 */
package com.selnolia.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.AssignProductActivity;
import com.selnolia.activities.MyListNFavActivity;
import com.selnolia.dialogs.LabelSelectDialog;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.FavouriteRecipesResponse;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.PurchaseListResponse;
import com.selnolia.utility.IntentKeys;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyListTest {
    /**
     * JUnit creates a new test instance, and so a new rule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by logIn before every test; its api and userId address every seed and every server
     * check.
     */
    private SignedIn user;
    /**
     * Set only by open, so every helper that reads views needs open to have run first; a second
     * open replaces it with a new activity.
     */
    private MyListNFavActivity screen;

    /**
     * Runs before each test, so every test starts from a fresh demo login.
     */
    @Before
    public void logIn() {
        user = SignedIn.demo();
    }

    /**
     * Sends one awaited add per title, so titles are stored in argument order; operation picks
     * "my_list" or "favourite", and every title is sent with the source "manual". No titles sends
     * nothing.
     */
    private void seed(String operation, String... titles) {
        for (String title : titles) {
            ServerRule.<FavouritesResponse>await(cb -> user.api.addProductToFavouriteAndMylist(user.userId, operation, null, title, null, null, "manual", null, null, null, null, null, cb));
        }
    }

    /**
     * Reads the first page of My list straight from the server, whatever the screen shows.
     */
    private List<FavouritesResponse.MyListProduct> myList() {
        return myList("0");
    }

    /**
     * The offset is a string; the paging test passes "30" to reach the item after the first 30.
     */
    private List<FavouritesResponse.MyListProduct> myList(String offset) {
        return ServerRule.<FavouritesResponse>await(cb -> user.api.getProductFavouriteMylist(user.userId, "my_list", offset, null, "", cb)).body().getMyList();
    }

    /** Opens My list and waits for its four first loads. */
    private void open() {
        // setup() runs create, start and resume; the main looper is then advanced 100 ms so that
        // posted work has sent its first requests before settle waits on them.
        screen = Robolectric.buildActivity(MyListNFavActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** Waits until the requests are answered: no progress dialog for a quarter of a second. */
    static void settle() {
        // The 250 ms quiet window restarts whenever a dialog is seen showing, so a request chained
        // after an earlier answer is awaited too; the loop polls every 5 ms.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 250) {
            ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) quietSince = System.currentTimeMillis();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure, since the method declares no checked
                // exception.
                throw new AssertionError(e);
            }
        }
    }

    private ViewGroup list(int id) {
        return screen.findViewById(id);
    }

    private List<String> titles(int id) {
        return Rows.texts(list(id), R.id.tv_title);
    }

    /** The titles once the list has reloaded with n rows. */
    private List<String> titles(int id, int n) {
        // The reload after a server answer is asynchronous, so the rows read straight after a tap
        // may still be the old ones; this polls until exactly n rows are shown.
        ServerRule.idleUntil(() -> titles(id).size() == n);
        return titles(id);
    }

    /** Opens the overflow menu and taps the entry with this title. */
    private void menu(int title) {
        // The entry is found by its shown text anywhere in the window, then the code climbs to the
        // nearest clickable ancestor, because the text view itself need not take the tap.
        Tap.on(screen.findViewById(R.id.iv_menu));
        View item = find(screen.getWindow().getDecorView(), screen.getString(title));
        while (!item.isClickable()) item = (View) item.getParent();
        Tap.on(item);
        // Runs the work the tap posted, such as showing the dialog that the entry opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search over children in index order; the first TextView whose whole text equals
     * text wins, and null means none matched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Looks only in the to-be-purchased list; Rows.row throws AssertionError when the title is not
     * shown.
     */
    private View row(String title) {
        return Rows.row(list(R.id.rv_to_be_purchased), R.id.tv_title, title);
    }

    /**
     * Opens the spinner popup and clicks every entry equal to entry, passing its index as both
     * position and id; an entry that is not offered clicks nothing.
     */
    private void pick(String entry) {
        Tap.on(screen.findViewById(R.id.spinner));
        ListView items = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).equals(entry)) items.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsMyListFavouritesAndFavouriteRecipes() {
        seed("my_list", "Milk", "Eggs");
        seed("favourite", "Nutella");
        // The recipe is added straight through the API with id 716429, before open, so the recipes
        // tab loads it.
        ServerRule.<BaseResponse>await(cb -> user.api.addRecipeToFavourite(user.userId, "Pasta with Garlic", "716429", "https://images.example/716429.jpg", cb));
        open();
        // My list shows the seeded titles in the order they were added.
        assertEquals(Arrays.asList("Milk", "Eggs"), Rows.texts(list(R.id.rv_to_be_purchased), R.id.tv_title));

        // Favourites are reached through the spinner, and recipes through a tab inside them.
        pick("My Favorites");
        assertEquals(View.VISIBLE, list(R.id.rv_fav).getVisibility());
        assertEquals(Arrays.asList("Nutella"), titles(R.id.rv_fav));
        Tap.on(screen.findViewById(R.id.tv_tab_receipes));
        assertEquals(View.VISIBLE, list(R.id.rv_fav_receipe).getVisibility());
        assertEquals(Arrays.asList("Pasta with Garlic"), titles(R.id.rv_fav_receipe));

        // Unfavouriting asks for confirmation; after confirming, the test checks the screen and
        // also the server's own list, so a row that was only hidden would fail.
        Tap.on(Rows.row(list(R.id.rv_fav_receipe), R.id.tv_title, "Pasta with Garlic").findViewById(R.id.iv_fav));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        settle();
        assertEquals(Collections.emptyList(), titles(R.id.rv_fav_receipe));
        assertEquals(0, ServerRule.<FavouriteRecipesResponse>await(cb -> user.api.getFavouriteRecipes(user.userId, "", "0", cb)).body().getRecipes().size());
    }

    @Test
    public void addsBySearchAndFromTheMasterList() {
        open();
        TextView search = screen.findViewById(R.id.edt_search);
        // a word pasted into the empty box is looked up among the food-safety products
        search.setText("Hard cheese");
        // Typing alone opens a suggestion popup whose content view is a RecyclerView, and one
        // match is expected.
        androidx.recyclerview.widget.RecyclerView suggestions = (androidx.recyclerview.widget.RecyclerView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(1, suggestions.getAdapter().getItemCount());
        // A comma-separated entry becomes one item per part, checked below as Bread then Butter.
        search.setText("Bread,Butter");
        Tap.on(screen.findViewById(R.id.iv_add));
        settle();
        assertEquals("Added to your list.", ShadowToast.getTextOfLatestToast());
        // The box is emptied after a successful add.
        assertEquals("", search.getText().toString());
        assertEquals(Arrays.asList("Bread", "Butter"), titles(R.id.rv_to_be_purchased, 2));

        pick("Master List");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_master_store).getVisibility());
        // IME_ACTION_SEARCH submits the typed prefix "ch" to the master store list.
        search.setText("ch");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Cheese", "Chicken breast"), titles(R.id.rv_master_store));
        View add = screen.findViewById(R.id.tv_add_to_my_list);
        // A long press selects the row and shows the add button, which hides again once the add is
        // answered.
        Rows.row(list(R.id.rv_master_store), R.id.tv_title, "Cheese").performLongClick();
        assertEquals(View.VISIBLE, add.getVisibility());
        Tap.on(add);
        settle();
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(Arrays.asList("Bread", "Butter", "Cheese"), myList().stream().map(FavouritesResponse.MyListProduct::getProductTitle).collect(Collectors.toList()));
        // Cheese, added from the master list, is third and is stored with the source "masterlist".
        assertEquals("masterlist", myList().get(2).getInfomationSource());
    }

    @Test
    public void anEmptySearchBoxAddsNothing() {
        open();
        // With nothing typed, the tap only shows the enter_search_text toast, and the server list
        // stays empty.
        Tap.on(screen.findViewById(R.id.iv_add));
        assertEquals(screen.getString(R.string.enter_search_text), ShadowToast.getTextOfLatestToast());
        assertEquals(0, myList().size());
    }

    @Test
    public void changesQuantitiesAndRemovesItems() {
        seed("my_list", "Milk", "Eggs");
        open();
        View save = screen.findViewById(R.id.lnrSave);
        // After a minus the quantity reads 1 and Save stays hidden; two pluses then take it from 1
        // to 2 to 3, which shows Save.
        Tap.on(row("Milk").findViewById(R.id.iv_minus));
        assertEquals("1", ((TextView) row("Milk").findViewById(R.id.etQuantity)).getText().toString());
        assertEquals(View.GONE, save.getVisibility());
        assertTrue(!screen.findViewById(R.id.tvSave).isShown());
        Tap.on(row("Milk").findViewById(R.id.iv_add));
        Tap.on(row("Milk").findViewById(R.id.iv_add));
        assertEquals(View.VISIBLE, save.getVisibility());
        // Save sends the new quantity; after the reload of 2 rows, the row and the server both
        // hold 3 and Save is hidden again.
        Tap.on(screen.findViewById(R.id.tvSave));
        settle();
        ServerRule.idleUntil(() -> titles(R.id.rv_to_be_purchased).size() == 2);
        assertEquals("3", ((TextView) row("Milk").findViewById(R.id.etQuantity)).getText().toString());
        assertEquals("3", myList().get(0).getQuantity());
        assertEquals(View.GONE, save.getVisibility());

        // The long press selects Eggs so that the overflow menu's delete acts on it, and the
        // delete runs only once the confirmation is accepted.
        row("Eggs").performLongClick();
        menu(R.string.lists_delete);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        settle();
        assertEquals(Arrays.asList("Milk"), titles(R.id.rv_to_be_purchased));
        assertEquals(1, myList().size());
    }

    @Test
    public void labelsAreCreatedAssignedAndFilteredBy() {
        seed("my_list", "Milk", "Eggs");
        open();
        // The first add has an empty name and only shows please_enter_label; the menu is then
        // opened again and the latest alert dialog is taken anew before Party is typed.
        menu(R.string.lists_add_label);
        AlertDialog naming = ShadowAlertDialog.getLatestAlertDialog();
        Tap.on(naming.findViewById(R.id.tv_add));
        assertEquals(screen.getString(R.string.please_enter_label), ShadowToast.getTextOfLatestToast());
        menu(R.string.lists_add_label);
        naming = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) naming.findViewById(R.id.edt_label_name)).setText("Party");
        Tap.on(naming.findViewById(R.id.tv_add));
        settle();
        assertEquals("Label added.", ShadowToast.getTextOfLatestToast());
        // The label is read from the session's saved label list, so adding it must also update the
        // local copy.
        assertEquals("Party", user.session.getLabelList().getLabels().get(0).getLabelTitle());

        row("Milk").performLongClick();
        menu(R.string.lists_add_to_label);
        // The label picker is a fragment tagged "dialog"; tapping Party assigns it to the selected
        // Milk row.
        LabelSelectDialog labels = (LabelSelectDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        Tap.on(Rows.row(labels.getView().findViewById(R.id.rv_label), R.id.tv_label, "Party"));
        settle();
        assertEquals("Label assigned.", ShadowToast.getTextOfLatestToast());
        ServerRule.idleUntil(() -> titles(R.id.rv_to_be_purchased).size() == 2);
        // A labelled row shows its label count, here 1, while an unlabelled row hides its label
        // frame.
        assertEquals("1", ((TextView) row("Milk").findViewById(R.id.tv_label_count)).getText().toString());
        assertEquals(View.GONE, row("Eggs").findViewById(R.id.fl_label).getVisibility());

        // Picking a label in the spinner shows only the rows that carry it; picking My List brings
        // all rows back.
        pick("Party");
        settle();
        assertEquals(Arrays.asList("Milk"), titles(R.id.rv_to_be_purchased));
        pick("My List");
        assertEquals(Arrays.asList("Milk", "Eggs"), titles(R.id.rv_to_be_purchased, 2));
    }

    @Test
    public void purchasesArePagedAndAListItemIsMarkedPurchased() {
        // Seeds Item 1 to Item 32; the first page plus the first item at offset 30 are then
        // purchased, all with the same timestamp string, so 31 purchases are made, with Item 31
        // last.
        for (int i = 1; i <= 32; i++) seed("my_list", "Item " + i);
        List<FavouritesResponse.MyListProduct> items = myList();
        items.add(myList("30").get(0));
        for (FavouritesResponse.MyListProduct item : items) {
            ServerRule.<PurchaseListResponse>await(cb -> user.api.addItemToPurchaseList(user.userId, item.getFavouriteProductsMylistId(), "1700000000", cb));
        }
        open();
        Tap.on(screen.findViewById(R.id.tv_tab_purchased));
        assertEquals(View.VISIBLE, list(R.id.rv_purchased).getVisibility());
        // Showing 31 rows takes more than the 30 that fill the list after a reload below, so this
        // tab loads further pages; Item 31, purchased last, comes first and Item 1 is at index 30.
        List<String> purchased = titles(R.id.rv_purchased, 31);
        assertEquals("Item 31", purchased.get(0));
        assertEquals("Item 1", purchased.get(30));

        Tap.on(screen.findViewById(R.id.tv_tab_to_be_purchased));
        // All 32 items stay on the to-be-purchased list, and Item 32's checkbox is still enabled.
        assertEquals(32, titles(R.id.rv_to_be_purchased, 32).size());
        View last = Rows.row(list(R.id.rv_to_be_purchased), R.id.tv_title, "Item 32");
        assertTrue(last.findViewById(R.id.cb_purchase).isEnabled());
        // Ticking the checkbox purchases Item 32; the purchased list then reloads with Item 32 on
        // top and 30 rows, and the checkbox turns disabled.
        Tap.on(last.findViewById(R.id.cb_purchase));
        settle();
        ServerRule.idleUntil(() -> "Item 32".equals(titles(R.id.rv_purchased).get(0)));
        assertEquals(30, titles(R.id.rv_purchased).size());
        assertEquals(false, Rows.row(list(R.id.rv_to_be_purchased), R.id.tv_title, "Item 32").findViewById(R.id.cb_purchase).isEnabled());
    }

    @Test
    public void theCartOpensTheProductSearchInTheUsOnly() {
        seed("my_list", "Milk");
        // The country flag is set before each open, so each new screen's rows reflect it; outside
        // the US the cart's parent view is gone.
        user.session.setUs(false);
        open();
        assertEquals(View.GONE, ((View) row("Milk").findViewById(R.id.iv_next).getParent()).getVisibility());

        user.session.setUs(true);
        open();
        Tap.on(row("Milk").findViewById(R.id.iv_next));
        // The cart starts AssignProductActivity for a result and passes the row's product as a
        // serializable extra under MYLIST_PRODUCT.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AssignProductActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Milk", (search.getSerializableExtra(IntentKeys.MYLIST_PRODUCT, FavouritesResponse.MyListProduct.class)).getProductTitle());
    }

    /** Deleting a recipe the server has already lost, then the next one, removes that next one. */
    @Test
    public void theNextRecipeDeletedAfterOneAlreadyGoneIsTheOneRemoved() {
        // Three recipes are added in this order, with empty image URLs.
        for (String[] recipe : new String[][]{{"Pasta with Garlic", "716429"}, {"Lentil Soup", "716430"}, {"Apple Pie", "716431"}}) {
            ServerRule.<BaseResponse>await(cb -> user.api.addRecipeToFavourite(user.userId, recipe[0], recipe[1], "", cb));
        }
        open();
        pick("My Favorites");
        Tap.on(screen.findViewById(R.id.tv_tab_receipes));
        assertEquals(Arrays.asList("Pasta with Garlic", "Lentil Soup", "Apple Pie"), titles(R.id.rv_fav_receipe));
        // The first recipe's server id is Pasta's; it is removed through the API while its row is
        // still on screen, so the first delete below targets a recipe the server no longer has.
        String pasta = ServerRule.<FavouriteRecipesResponse>await(cb -> user.api.getFavouriteRecipes(user.userId, "", "0", cb)).body().getRecipes().get(0).getFavouriteRecipeId();
        ServerRule.<BaseResponse>await(cb -> user.api.removeFavouriteRecipe(user.userId, pasta, cb));

        // Pasta is deleted first, then Lentil Soup, each confirmed and settled; only Apple Pie may
        // remain, both on screen and on the server.
        for (String title : new String[]{"Pasta with Garlic", "Lentil Soup"}) {
            Tap.on(Rows.row(list(R.id.rv_fav_receipe), R.id.tv_title, title).findViewById(R.id.iv_fav));
            Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
            settle();
        }
        assertEquals(Arrays.asList("Apple Pie"), titles(R.id.rv_fav_receipe));
        assertEquals(Arrays.asList("Apple Pie"), ServerRule.<FavouriteRecipesResponse>await(cb -> user.api.getFavouriteRecipes(user.userId, "", "0", cb)).body().getRecipes()
                .stream().map(FavouriteRecipesResponse.FavouriteRecipe::getRecipeTitle).collect(Collectors.toList()));
    }
}
