/*
 * Checks AppPreferences on the Robolectric application. Values built from JSON with Gson are saved
 * and read back, and clear() drops the per-user data while master products stay. saveUserInfo
 * keeps the given targets in one case and replaces them with fallbacks in another. Both tests use
 * the object from getInstance, and each sets everything it reads before asserting.
 */
package com.selnolia.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.ProductListResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.models.foodsafety.FoodSafetyTipsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    /**
     * The same object the app gets from getInstance, so what is saved here is what app code reads.
     */
    private final AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    private final Gson gson = new Gson();

    /**
     * Builds a login answer for user 7 with the two targets put in as JSON strings, so values such
     * as "-5" reach saveUserInfo as text.
     */
    private UserResponse user(String expenseTarget, String calorieTarget) {
        return gson.fromJson("{\"ResponseCode\":1,\"data\":{\"user_master_id\":\"7\",\"email\":\"a@b.c\",\"token\":\"t\","
                + "\"expense_target\":\"" + expenseTarget + "\",\"calorie_target\":\"" + calorieTarget + "\"}}", UserResponse.class);
    }

    @Test
    public void givesBackWhatTheStartUpChainSaves() {
        session.saveMasterProduct(gson.fromJson("{\"products\":[{\"common_product_id\":\"5\",\"product_name\":\"Milk\"}]}", ProductListResponse.class));
        session.saveFoodSafety(gson.fromJson("{\"ResponseCode\":1}", FoodSafetyTipsResponse.class));
        session.saveCardStore(gson.fromJson("{\"ResponseCode\":1,\"RequestId\":\"r1\"}", StoreCardResponse.class));
        // An empty labels array must read back as an empty list, not null, while clear() below
        // turns the whole list into null.
        session.saveLabelList(gson.fromJson("{\"ResponseCode\":1,\"labels\":[]}", LabelListResponse.class));
        session.setSubscribed(true);
        session.setCountryTimeStamp(1234L);

        assertEquals("Milk", session.getMasterProduct().getProducts().get(0).getProductName());
        assertEquals(Integer.valueOf(1), session.getFoodSafety().getResponseCode());
        assertEquals("r1", session.getCardStore().getRequestId());
        assertEquals(0, session.getLabelList().getLabels().size());
        assertTrue(session.isSubscribed());
        assertEquals(1234L, session.getCountryTimeStamp());

        // logging out drops the per-user data but keeps the master data
        session.clear();
        assertNull(session.getCardStore());
        assertNull(session.getLabelList());
        assertFalse(session.isSubscribed());
        // Master products survive clear(), unlike the card store, the labels and the subscribed
        // flag.
        assertEquals("Milk", session.getMasterProduct().getProducts().get(0).getProductName());
    }

    @Test
    public void savedUserKeepsPositiveTargetsAndFallsBackOtherwise() {
        session.saveUserInfo(user("1200", "1800"));
        assertEquals("7", session.getUserId());
        assertEquals("1200", session.getExpenseTarget());
        assertEquals("1800", session.getCalorieTarget());
        assertEquals("a@b.c", session.getUserInfo().getData().getEmail());

        // "-5" and "0" are not kept: the expense target falls back to 50000 and the calorie target
        // to 2000, whereas 1200 and 1800 above were kept as given.
        session.saveUserInfo(user("-5", "0"));
        assertEquals("50000", session.getExpenseTarget());
        assertEquals("2000", session.getCalorieTarget());
    }
}
