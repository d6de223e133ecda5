/*
 * Tests ApiClient against the test server that ServerRule provides. Each call goes through
 * ServerRule.await, which turns a Retrofit callback call into a returned Response. Before each
 * test, logIn signs in the demo account, keeps its user id in userId and stores the returned token
 * in AppPreferences, so the calls that follow run under demo's session. The tests upload a
 * warranty card with a photo and read it back by search, ask for another user's cards with demo's
 * token, and call the product lookup, store search and question endpoints.
 */
package com.selnolia.api2;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.selnolia.ServerRule;
import com.selnolia.models.AnswerResponse;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.SearchResult;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;

import retrofit2.Response;

import static com.selnolia.ServerRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private ApiClient client;
    private String userId;

    @Before
    public void logIn() throws Exception {
        client = new ApiClient(RuntimeEnvironment.getApplication());
        // The password is sent as an MD5 hex string. BigInteger with signum 1 reads the 16-byte
        // digest as a positive number, and %032x prints it in lowercase hex padded with zeros to
        // 32 digits, so a digest that starts with a zero byte still gives the full length.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("demo1234".getBytes("UTF-8"))));
        Response<UserResponse> login = await(cb -> client.userLogin("push", "android", "demo@selnolia.test", md5, "UTC", cb));
        userId = login.body().getData().getUserMasterId();
        // Later calls in every test run under this token, and anotherUsersTokenIsRefused depends
        // on it still being demo's after sam signs in.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setToken(login.body().getData().getToken());
    }

    @Test
    public void cardUploadReachesTheServerUnderApiServiceNames() throws Exception {
        File photo = File.createTempFile("warranty", ".jpg");
        // These exact bytes are later compared one for one with what the server serves at the
        // card's image URL.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, '\r', '\n', '-', '-', 4};
        Files.write(photo.toPath(), bytes);

        // Only the fields the search reads back are filled, and the rest are null; the test
        // expects response code 1.
        Response<UserCardResponse> added = await(cb -> client.addUserCard(userId, "warranty_card", null, "Best Buy", null, "W-1234",
                null, null, null, null, null, "Electric kettle", "2027-01-31", "bestbuy.com", null, new File[]{photo}, cb));
        assertEquals(1, (int) added.body().getResponseCode());

        // The keyword "kettle" matches the product name given above; get(0) throws if no warranty
        // card comes back.
        Response<UserCardsResponse> found = await(cb -> client.getUserCards(userId, "warranty_card", "", "kettle", "", "0", cb));
        UserCardsResponse.UserCardEntry card = found.body().getUserCards().getWarrantyCard().get(0);
        assertEquals("Best Buy", card.getStoreName());
        assertEquals("W-1234", card.getCardNumber());
        assertEquals("Electric kettle", card.getProductName());
        assertEquals("2027-01-31", card.getExpiryDate());
        String image = card.getImages().get(0);
        // The image URL is the assertion message, and it must point at the test server so that the
        // download below reaches it.
        assertTrue(image, image.startsWith(server.baseUrl));
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void anotherUsersTokenIsRefused() throws Exception {
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("sam12345".getBytes("UTF-8"))));
        // The result of await is chained straight into body(), so there is no target type to infer
        // from, and the callback parameter is typed explicitly. Only sam's id is kept; his token
        // is never stored.
        String sam = await((retrofit2.Callback<UserResponse> cb) -> client.userLogin("push", "android", "sam@selnolia.test", md5, "UTC", cb)).body().getData().getUserMasterId();
        // the session holds demo's token
        Response<UserCardsResponse> wallet = await(cb -> client.getUserCards(sam, "receipt", "", "", "", "0", cb));
        // Asking for sam's receipts with demo's token must give response code -3.
        assertEquals(-3, (int) wallet.body().getResponseCode());
    }

    @Test
    public void settingSendsFullUrlApisAndTheChatbotToTheServer() {
        Response<ProductResponse2> product = await(cb -> client.getOpenFoodFactsProduct("3017620422003", cb));
        assertEquals("Nutella", product.body().getProduct().getProductName());

        // A query with a category returns 2 items, and an empty query with an empty category
        // returns 10.
        Response<SearchResult> cereals = await(cb -> client.searchWalmartProducts("cereal", 1, "976759_976783", cb));
        assertEquals(2, cereals.body().getItems().size());
        Response<SearchResult> all = await(cb -> client.searchWalmartProducts("", 1, "", cb));
        assertEquals(10, all.body().getItems().size());

        JsonObject question = new JsonObject();
        question.addProperty("question", "How do I scan a receipt?");
        // The question object is posted as JSON. The answer text serves as the assertion message
        // if the phrase is missing.
        Response<AnswerResponse> answer = await(cb -> client.postJson(question, cb));
        assertTrue(answer.body().getAnswer(), answer.body().getAnswer().contains("photo of the receipt"));
    }
}
