/*
 * Drives AssignProductActivity, which gets a My list item as an intent extra, searches for
 * products for it and lets the user assign one. listItem adds an item through the API and returns
 * it from the list that comes back. open starts the screen for that item and waits until the
 * results adapter is set. shown waits until at least one row is listed. The tests cover an item
 * with a UPC, UPCs that lead to other sources or to none, and name searches with the nutrient and
 * category filters.
 */
package com.selnolia.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.activities.AssignProductActivity;
import com.selnolia.dialogs.ProductFilterDialog;
import com.selnolia.dialogs.WalmartFilterDialog;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.utility.IntentKeys;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssignProductTest {
    @Rule
    public ServerRule server = new ServerRule();

    private SignedIn user;
    private AssignProductActivity screen;

    @Before
    public void logIn() {
        // Each test runs as the demo user; listItem uses its api and userId.
        user = SignedIn.demo();
    }

    private FavouritesResponse.MyListProduct listItem(String title, String upc) {
        // The call returns the whole My list. Filtering by title picks the item, and get() throws
        // if no item has that title. The type argument is written out because the result is
        // chained into body().
        List<FavouritesResponse.MyListProduct> list = ServerRule.<FavouritesResponse>await(cb -> user.api.addProductToFavouriteAndMylist(user.userId, "my_list",
                null, title, null, null, "manual", upc, null, null, null, null, cb)).body().getMyList();
        return list.stream().filter(p -> p.getProductTitle().equals(title)).findFirst().get();
    }

    /** Opens the screen for the item and waits for the search chain to end; returns the titles found. */
    private List<String> open(FavouritesResponse.MyListProduct item) {
        // The item goes in under MYLIST_PRODUCT. setup() runs the activity through create, start
        // and resume, and the screen is kept for the assertions and helpers that follow.
        screen = Robolectric.buildActivity(AssignProductActivity.class, new Intent().putExtra(IntentKeys.MYLIST_PRODUCT, item)).setup().get();
        RecyclerView found = screen.findViewById(R.id.rv_fav);
        // A set adapter marks the end of the search chain. The titles are read at that point and
        // can be empty, as in the not-found case.
        ServerRule.idleUntil(() -> found.getAdapter() != null);
        return Rows.texts(found, R.id.tv_title);
    }

    private List<String> shown() {
        RecyclerView found = screen.findViewById(R.id.rv_fav);
        // After a filter is applied the adapter is already set, so this waits for rows to appear
        // instead.
        ServerRule.idleUntil(() -> !Rows.texts(found, R.id.tv_title).isEmpty());
        return Rows.texts(found, R.id.tv_title);
    }

    @Test
    public void itemWithAUpcIsAssignedTheWalmartProduct() {
        FavouritesResponse.MyListProduct cheerios = listItem("Cheerios", "016000275287");
        assertEquals(Arrays.asList("General Mills Cheerios Gluten Free Cereal, 8.9 oz"), open(cheerios));
        // The filter bar stays hidden for a UPC result.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_filter).getVisibility());
        // no code fills the screen's spinner: it doesn't show
        assertFalse(screen.findViewById(R.id.spinner).isShown());

        Tap.on(Rows.row(screen.findViewById(R.id.rv_fav), R.id.tv_title, "General Mills Cheerios Gluten Free Cereal, 8.9 oz").findViewById(R.id.tv_add_list));
        // Adding the row finishes the screen, and the test expects RESULT_OK.
        ServerRule.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // listItem also adds an item with this title. findFirst must still return the assigned
        // item: it keeps the Cheerios item's id but now has the Walmart title, source and image.
        FavouritesResponse.MyListProduct assigned = listItem("General Mills Cheerios Gluten Free Cereal, 8.9 oz", null);
        assertEquals(cheerios.getFavouriteProductsMylistId(), assigned.getFavouriteProductsMylistId());
        assertEquals("walmart", assigned.getInfomationSource());
        assertEquals("https://images.example/walmart/10309340.jpg", assigned.getProductImageUrl());

        // in My list the row opens the store item's detail
        Activity myList = Robolectric.buildActivity(com.selnolia.activities.MyListNFavActivity.class).setup().get();
        // Runs 100 ms of main-looper work before MyListTest.settle, so the list can load before
        // its row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MyListTest.settle();
        Tap.on(Rows.row(myList.findViewById(R.id.rv_to_be_purchased), R.id.tv_title, "General Mills Cheerios Gluten Free Cereal, 8.9 oz"));
        Intent detail = shadowOf(myList).getNextStartedActivity();
        assertEquals(com.selnolia.activities.ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries a Product whose id is 10309340, the same number that appears
        // in the assigned image URL.
        assertEquals("10309340", ((com.selnolia.models.Product) detail.getSerializableExtra(IntentKeys.PRODUCT_DETAIL)).getId());
    }

    @Test
    public void aUpcUnknownToWalmartIsLookedUpAtSpoonacularThenOpenFoodFacts() {
        // Both UPCs are missing from the Walmart results, yet each still gets results; the second
        // gives only Nutella.
        List<String> comparable = open(listItem("Granola", "030000311905"));
        assertTrue(comparable.toString(), comparable.contains("Cheerios Toasted Whole Grain Oat Cereal"));
        assertEquals(Arrays.asList("Nutella"), open(listItem("Hazelnut spread", "3017620422003")));

        open(listItem("Mystery jar", "999999999999"));
        // When no source knows the UPC, the not-found text is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_product_not_found).getVisibility());
    }

    @Test
    public void aNameIsSearchedAtWalmartThenSpoonacularThenOpenFoodFactsWithTheirFilters() {
        assertEquals(Arrays.asList("Honey Nut Granola Cereal"), open(listItem("granola", null)));
        assertEquals(Arrays.asList("Whole Wheat Spaghetti"), open(listItem("whole wheat spaghetti", null)));

        List<String> cereals = open(listItem("cereal", null));
        assertEquals(Arrays.asList("General Mills Cheerios Gluten Free Cereal, 8.9 oz", "Kellogg's Corn Flakes Breakfast Cereal, 12 oz"), cereals);

        // Spoonacular's nutrient filter: more than 150 calories
        Tap.on(screen.findViewById(R.id.rl_filter));
        // Idling lets the dialog fragment commit so that it can be found under the tag "dialog".
        shadowOf(Looper.getMainLooper()).idle();
        View filter = ((ProductFilterDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((TextView) filter.findViewById(R.id.edt_calories)).setText("150");
        Tap.on(filter.findViewById(R.id.tv_apply_ing));
        assertEquals(Arrays.asList("Honey Nut Granola Cereal"), shown());
        // The filter label is the query followed by "Calories > 150" and a trailing space.
        assertEquals("cereal Calories > 150 ", ((TextView) screen.findViewById(R.id.tv_filter_text)).getText().toString());

        // clearing restores the Walmart results; the Walmart category filter narrows them
        Tap.on(screen.findViewById(R.id.iv_clear_filter));
        // Clearing the filter brings the earlier cereal results back at once, with no wait.
        assertEquals(cereals, Rows.texts(screen.findViewById(R.id.rv_fav), R.id.tv_title));
        open(listItem("spread", null));
        Tap.on(screen.findViewById(R.id.rl_walmart_filter));
        shadowOf(Looper.getMainLooper()).idle();
        WalmartFilterDialog categories = (WalmartFilterDialog) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The category list loads asynchronously, so the test waits for both entries before it
        // taps Home.
        ServerRule.idleUntil(() -> categories.adapter.getItemCount() == 2);
        Tap.on(Rows.row(categories.getView().findViewById(R.id.rv_fav), R.id.tvName, "Home").findViewById(R.id.ivIsChecked));
        Tap.on(categories.getView().findViewById(R.id.tv_apply));
        // For "spread", the Home category leaves nothing, so the not-found text appears and the
        // label reads "Category Home".
        ServerRule.idleUntil(() -> screen.findViewById(R.id.tv_product_not_found).getVisibility() == View.VISIBLE);
        assertEquals("Category Home", ((TextView) screen.findViewById(R.id.tv_filter_text)).getText().toString());
    }
}
