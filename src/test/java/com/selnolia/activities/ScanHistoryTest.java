/*
 * Robolectric tests of the scan-history screen and the product detail it leads to. Each test logs
 * in as user "7" through AppPreferences, writes entries straight into the local database with
 * keep, then builds ScanHistoryActivity and checks the rows and what a tap starts. Entries of
 * other users are left out. A product entry opens ProductDetailActivity, a link entry opens its
 * URL, and an entry with neither shows a toast. The last test runs from a product list to the
 * detail, where tapping like needs a login.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.constants.DataSources;
import com.selnolia.dao.DatabaseManager;
import com.selnolia.databinding.AbstractWebPageBinding;
import com.selnolia.dao.models.ScanHistory;
import com.selnolia.models.Product;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.IntentKeys;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScanHistoryTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Application app;
    private DatabaseManager database;

    @Before
    public void logIn() {
        // The session is set before any activity is built, so screens read a logged-in user whose
        // id matches the "7" passed to keep.
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setLoggedIn(true);
        AppPreferences.getInstance(app).setUserId("7");
        database = new DatabaseManager(app);
        // a device creates the manifest's providers when the app starts; Robolectric when first asked
        app.getContentResolver().acquireContentProviderClient("com.selnolia.com.squareup.picasso").close();
    }

    /**
     * Builds one history row and saves it through DatabaseManager; the barcode doubles as the
     * source id, and every entry gets the same date-time string, so the newest-first order checked
     * below follows the order of the keep calls.
     */
    private void keep(String userId, String title, String barcode, String url, String source) {
        ScanHistory entry = new ScanHistory();
        entry.setUserId(userId);
        entry.setTitle(title);
        entry.setBarcodeNumber(barcode);
        entry.setSourceId(barcode);
        entry.setRedirectUrl(url);
        entry.setSourceType(source);
        entry.setDateTime("01 Mar 2026 10:00:00");
        database.saveScanHistory(entry);
    }

    private RecyclerView openHistory() {
        // setup() takes the activity through create, start and resume, so the RecyclerView already
        // has its adapter and laid-out children when it is returned.
        ScanHistoryActivity history = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
        return history.findViewById(R.id.rv_scan_history);
    }

    @Test
    public void historyListsTheUsersEntriesNewestFirstAndOpensAProductsDetail() {
        // Three entries: a link of user 7, a food product of user 8 and a food product of user 7;
        // only user 7's two are listed, and the one kept last comes first.
        keep("7", "https://shop.example/deal", null, "https://shop.example/deal", null);
        keep("8", "Someone else's", "0038000138416", null, DataSources.OPEN_FOOD);
        keep("7", "Cheerios", "0016000275287", null, DataSources.OPEN_FOOD);
        RecyclerView list = openHistory();
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        // The title is accepted in either text view of the row; the row view's toString is the
        // failure message.
        assertTrue(newest.toString(), ((TextView) newest.findViewById(R.id.tv_time)).getText().toString().contains("Cheerios")
                || ((TextView) newest.findViewById(R.id.tv_title)).getText().toString().contains("Cheerios"));

        // A product row starts ProductDetailActivity with the Product serialized under
        // PRODUCT_DETAIL; getNextStartedActivity also removes the intent from the queue.
        Tap.on(newest);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Cheerios", ((Product) open.getSerializableExtra(IntentKeys.PRODUCT_DETAIL)).getTitle());

        // The detail is built from the very intent the tap started; its ingredients arrive from
        // the server later, so the test waits for non-empty text before reading either field.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_product_title);
        TextView ingredients = detail.findViewById(R.id.tv_ingredients);
        ServerRule.idleUntil(() -> ingredients.getText().length() > 0);
        assertEquals("Cheerios", title.getText().toString());
        assertTrue(ingredients.getText().toString().startsWith("Whole grain oats"));

        // The second row is the link entry, whose intent carries the URL as its data.
        Tap.on(list.getChildAt(1));
        assertEquals("https://shop.example/deal", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyHistorySaysSo() {
        RecyclerView list = openHistory();
        // With no entries the list is hidden rather than shown empty.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void anEntryWithNoCodeOrLinkHasNoDetail() {
        // No barcode, no link and no source type: nothing to open, so only a toast.
        keep("7", "Nothing", null, null, null);
        Tap.on(openHistory().getChildAt(0));
        assertEquals("No Detail Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListedStoreItemOpensItsDetailWhereItCanBeMadeAFavouriteOnceLoggedIn() throws Exception {
        // The product list is opened for the barcode passed under IntentKeys.BARCODE.
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class).putExtra(IntentKeys.BARCODE, "016000275287")).setup().get();
        RecyclerView list = products.findViewById(R.id.rv_products);
        // The wait covers both the adapter's items and the laid-out children, since getChildAt(0)
        // needs a row view.
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        Tap.on(list.getChildAt(0));
        Intent open = shadowOf(app).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        // The price is read from descriptionText of the activity's private binding field, reached
        // by reflection, and the test waits for the text to arrive.
        TextView price = ((AbstractWebPageBinding) ReflectionHelpers.getField(detail, "binding")).descriptionText;
        ServerRule.idleUntil(() -> price.getText().toString().equals("$3.64"));

        // Logged out, tapping like starts LoginActivity instead of saving the favourite.
        AppPreferences.getInstance(app).setLoggedIn(false);
        Tap.on(detail.findViewById(R.id.iv_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After logging back in with BarcodeLookupTest's helper, the same tap reaches the server,
        // and the test waits for the confirming toast.
        BarcodeLookupTest.logIn(app);
        Tap.on(detail.findViewById(R.id.iv_like));
        ServerRule.idleUntil(() -> "Added to your favourites.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
