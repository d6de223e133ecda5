// Replacement server for the app's own backend (tech.bclapp.com/WebAPI): not the real service.
// It keeps users, cards, labels, lists, tracking and the rest in memory, answers in the JSON the
// com.selnolia.models classes read, with ResponseCode 1 (ok), 0 (with a message) and -3 (unknown
// user, or a token not the user's).
package com.selnolia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolia.stub.ReplacementServer.Fail;
import com.selnolia.stub.ReplacementServer.Req;
import com.selnolia.stub.ReplacementServer.Upload;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Backend {

    // the screens ask for the next page once 30 rows are shown
    static final int PAGE = 30;
    static final int MAX_FACE_RECOGNIZING_PER_MONTH = 100;
    static final int MAX_RECEIPT_SCAN_PER_MONTH = 30;
    static final String[] EXPENSE_TYPES = {"entertainment", "fashion", "food", "grocery", "medical", "other", "restaurant", "shelter", "technology", "transportation", "utilities"};

    private final ReplacementServer server;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Mails the backend would send: to, subject, link. */
    public final List<JsonObject> outbox = new ArrayList<>();
    /** Push messages the backend would send: to, message. */
    public final List<JsonObject> pushes = new ArrayList<>();
    private int seq = 100;

    Backend(ReplacementServer server) {
        this.server = server;
        for (JsonElement e : ReplacementServer.data("users.json").getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = newUser(s(seed, "email"), md5(s(seed, "password")), s(seed, "mobile"));
            user.addProperty("first_name", s(seed, "first_name"));
            user.addProperty("last_name", s(seed, "last_name"));
            user.addProperty("is_verified", s(seed, "is_verified"));
        }
    }

    Object handle(String action, Req r) {
        switch (action) {
            case "User/userSignup": return signUp(r);
            case "User/userLogin": return login(r);
            case "User/forgotPassword": return forgotPassword(r);
            case "User/verifyEmail": return verifyEmail(r);
            case "User/resetPassword": return resetPassword(r);
            case "User/resendVerificationMail": {
                // asked from the login screen for an account not yet verified: no session, no token
                JsonObject unverified = first("users", u -> s(u, "user_master_id").equals(r.f("user_master_id")));
                return unverified == null ? envelope(-3, "Your session has expired, please log in again.") : sendVerification(unverified);
            }
            case "User_card/getCardStore": {
                JsonArray stores = ReplacementServer.data("stores.json").getAsJsonArray().deepCopy();
                JsonObject owner = user(r);
                if (owner != null) rows("user_stores", st -> s(st, "user_master_id").equals(s(owner, "user_master_id"))).forEach(stores::add);
                return list(envelope(1, ""), "card_stores", stores);
            }
            case "Product/getMasterProduct": return list(envelope(1, ""), "products", ReplacementServer.data("master_products.json").getAsJsonArray());
            case "Foodsafety/getFoodSafetyTips": {
                JsonObject out = envelope(1, "");
                out.add("foodsafety_tips", ReplacementServer.data("food_safety.json"));
                return out;
            }
            case "Cpsc_recall/getFDARecallList": return list(envelope(1, ""), "recalls", ReplacementServer.data("fda_recalls.json").getAsJsonArray());
            case "Wallgreen/checkout": return checkoutPage(r);
        }
        JsonObject user = user(r);
        if (action.startsWith("Wallgreen/")) return photoPrint(action, user, r);
        if (user == null) return envelope(-3, "Your session has expired, please log in again.");
        String uid = s(user, "user_master_id");
        switch (action) {
            case "User/changePassword": return changePassword(user, r);
            case "User/setTrackerTarget": {
                if (!r.f("target_type").matches("expense|calorie") || !r.f("target").matches("0*[1-9]\\d*")) return envelope(0, "Please enter a valid target.");
                user.addProperty(r.f("target_type") + "_target", r.f("target"));
                return envelope(1, "Target saved.");
            }
            case "Subscription/getSubscriptionStatusFromStore": return subscription(uid, r.f("product_id"), envelope(1, ""));
            case "Subscription/createSubscription": return createSubscription(user, r);
            case "Notification/getNotification": {
                List<JsonObject> found = rows("notifications", n -> s(n, "user_master_id").equals(uid) && matches(n, r.f("search_text"), "notification_text"));
                found.sort(Comparator.comparing((JsonObject n) -> Integer.parseInt(s(n, "notification_id"))).reversed());
                return list(envelope(1, ""), "notifications", page(found, r.f("offset")));
            }
            case "VisionApi/updateVisionApiUsage": return visionUsage(uid, r);
            case "VisionApi/getVisionApiUsageAmount": return visionUsage(uid, r);
            case "Ingredient/getUserIngredient": return ingredients(user, envelope(1, ""));
            case "Ingredient/addUserIngredient": {
                user.addProperty("ingredient_ids", r.f("ingredient_master_ids"));
                return ingredients(user, envelope(1, "Your ingredients have been saved."));
            }
            case "ChatBot/addChatSession": {
                insert("chats", "chat_session_id", obj("user_master_id", uid, "user_chat", r.f("user_chat"), "created_date", now()));
                return envelope(1, "Chat saved.");
            }
            case "User_card/addUserCard": return addUserCard(uid, r);
            case "User_card/getUserCard": return userCards(uid, r.f("data_prefrence"), r, envelope(1, ""));
            case "User_card/getUserStoreCard": return storeCards(uid, r);
            case "User_card/deleteCards": return deleteCards(uid, r);
            case "User_card/shareCards": return shareCards(user, r);
            case "User_card/unShareUserCard": {
                JsonObject share = first("card_shares", sh -> s(sh, "share_card_id").equals(r.f("share_card_id")));
                if (share == null || !(s(share, "user_master_id").equals(uid) || isOwner(card(s(share, "user_card_id")), uid))) return envelope(0, "Share not found.");
                table("card_shares").remove(share);
                return envelope(1, "Card unshared.");
            }
            case "User_card/updateGiftCardBalance": {
                JsonObject card = visibleCard(uid, r.f("user_card_id"));
                if (card == null) return envelope(0, "Card not found.");
                // the app sends the amount spent; the card keeps what is left
                java.math.BigDecimal left = new java.math.BigDecimal(s(card, "balance").isEmpty() ? "0" : s(card, "balance")).subtract(new java.math.BigDecimal(r.f("balance")));
                if (left.signum() < 0) return envelope(0, "The amount is more than the balance.");
                card.addProperty("balance", left.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                return envelope(1, "Balance updated.");
            }
            case "User_card/addItemToReceiptDetail":
            case "User_card/editItemToReceiptDetail": return saveReceiptItem(uid, r);
            case "User_card/removeItemFromReceiptDetail": {
                JsonObject item = receiptItem(uid, r.f("user_card_detail_id"));
                if (item == null) return envelope(0, "Item not found.");
                table("receipt_items").remove(item);
                return envelope(1, "Item removed.");
            }
            case "User_card/addNutriIngredForReciptItem": return saveImage(receiptItem(uid, r.f("user_card_detail_id")), r);
            case "User_card/getYearMonthExpense": return Tracking.expenses(this, uid, r);
            case "User_card/getTotalCaloriesAndReceiptAmount": return Tracking.monthly(this, uid);
            case "Label/getLabel": return labels(uid, envelope(1, ""));
            case "Label/addLabel": return addLabel(uid, r.f("label_title"));
            case "Label/assignLabel": return assignLabel(uid, r);
            case "Label/removeLabel": return removeLabel(uid, r.f("label_mylist_id"));
            case "Label/shareProductLabel": return shareLabel(user, r);
            case "Label/unShareLabelProduct": {
                JsonObject share = first("label_shares", sh -> s(sh, "product_label_sharing_id").equals(r.f("product_label_sharing_id")));
                if (share == null || !(s(share, "user_master_id").equals(uid) || s(label(s(share, "label_mylist_id")), "user_master_id").equals(uid))) return envelope(0, "Share not found.");
                table("label_shares").remove(share);
                return labels(uid, envelope(1, "Label unshared."));
            }
            case "Product/getProductFavouriteMylist": return products(uid, r.f("data_prefrence"), r.f("label_mylist_id"), r.f("search_text"), r.f("offset"), envelope(1, ""));
            case "Product/addProductToFavouriteAndMylist": return addProduct(uid, r);
            case "Product/removeProductFromMylistLabelFavourite": return removeProducts(uid, r);
            case "Product/updateProductQuantity": {
                for (JsonElement e : JsonParser.parseString(r.f("text")).getAsJsonArray()) {
                    JsonObject product = visibleProduct(uid, s(e.getAsJsonObject(), "favourite_products_mylist_id"));
                    if (product != null) product.addProperty("quantity", s(e.getAsJsonObject(), "quantity"));
                }
                return envelope(1, "Quantity updated.");
            }
            case "Product/addItemToPurchaseList": {
                JsonObject product = visibleProduct(uid, r.f("favourite_products_mylist_id"));
                if (product == null) return envelope(0, "Product not found.");
                product.addProperty("is_recently_purchased", "1");
                insert("purchases", "purchased_item_id", obj("user_master_id", uid, "favourite_products_mylist_id", s(product, "favourite_products_mylist_id"), "purchase_date", day(r.f("purchase_date")).toString()));
                return purchases(uid, "0", envelope(1, "Added to your purchase list."));
            }
            case "Product/getItemPurchaseList": return purchases(uid, r.f("offset"), envelope(1, ""));
            case "Recipe/getFavouriteRecipes": {
                List<JsonObject> found = rows("favourite_recipes", x -> s(x, "user_master_id").equals(uid) && matches(x, r.f("search_text"), "recipe_title"));
                return list(envelope(1, ""), "recipes", page(found, r.f("offset")));
            }
            case "Recipe/addRecipeToFavourite": {
                if (first("favourite_recipes", x -> s(x, "user_master_id").equals(uid) && s(x, "spoonacular_id").equals(r.f("spoonacular_id"))) != null) return envelope(0, "This recipe is already in your favourites.");
                insert("favourite_recipes", "favourite_recipe_id", obj("user_master_id", uid, "spoonacular_id", r.f("spoonacular_id"), "recipe_title", r.f("recipe_title"), "recipe_image_url", r.f("recipe_image_url"), "label_title", "", "label_mylist_id", "", "created_date", now()));
                return envelope(1, "Recipe added to your favourites.");
            }
            case "Recipe/removeFavouriteRecipe": {
                boolean removed = table("favourite_recipes").removeIf(x -> s(x, "user_master_id").equals(uid) && s(x, "favourite_recipe_id").equals(r.f("favourite_recipe_id")));
                return removed ? envelope(1, "Recipe removed.") : envelope(0, "Recipe not found.");
            }
            case "Product/addProductForCalorieTracking":
            case "ProductTracker/editProduct": return Tracking.saveEntry(this, uid, r);
            case "ProductTracker/deleteProduct":
            case "Product/deleteTrackCalorieTracking": {
                boolean removed = table("tracking").removeIf(t -> s(t, "user_master_id").equals(uid) && s(t, "calorie_tracking_master_id").equals(r.f("calorie_tracking_master_id")));
                return removed ? envelope(1, "Entry deleted.") : envelope(0, "Entry not found.");
            }
            case "Product/getProductsForCalorieTracking": return Tracking.days(this, uid, r);
            case "Product/getAvgForCalorieTracking": return Tracking.averages(this, uid, r);
            case "Product/addNutriIngredForProduct": return saveImage(first("tracking", t -> s(t, "user_master_id").equals(uid) && s(t, "calorie_tracking_master_id").equals(r.f("calorie_tracking_master_id"))), r);
            case "WeightTracker/addWeight": {
                String date = day(r.f("date")).toString();
                table("weights").removeIf(w -> s(w, "user_master_id").equals(uid) && s(w, "date").equals(date));
                insert("weights", "weight_id", obj("user_master_id", uid, "weight", r.f("weight"), "date", date));
                return envelope(1, "Weight saved.");
            }
            case "ProductTracker/addBurnCalorie": {
                String date = day(r.f("date")).toString();
                table("burns").removeIf(w -> s(w, "user_master_id").equals(uid) && s(w, "date").equals(date));
                insert("burns", "burn_id", obj("user_master_id", uid, "calorie", r.f("calorie"), "date", date));
                return envelope(1, "Burned calories saved.");
            }
            default:
                throw new Fail(404, "No backend call " + action);
        }
    }

    // ---- users ----

    private JsonObject newUser(String email, String password, String mobile) {
        return insert("users", "user_master_id", obj("email", email, "password", password, "mobile", mobile, "first_name", "", "last_name", "",
                "is_verified", "0", "token", UUID.randomUUID().toString(), "created_date", String.valueOf(System.currentTimeMillis() / 1000), "expense_target", "50000", "calorie_target", "2000"));
    }

    /** The request's user, found by the id the screen sends (some send the email or the token); null on an unknown user or a token not the user's. */
    JsonObject user(Req r) {
        String key = r.f("user_master_id");
        JsonObject user = key.isEmpty() ? null : first("users", u -> key.equals(s(u, "user_master_id")) || key.equalsIgnoreCase(s(u, "email")) || key.equals(s(u, "token")));
        return user != null && s(user, "token").equals(r.header("token")) ? user : null;
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("code");
        info.remove("reset_code");
        info.addProperty("key", "YOUR_API_KEY");
        info.addProperty("is_beta_user", 0);
        info.addProperty("is_display_ads", subscribed(s(user, "user_master_id")) ? 0 : 1);
        return info;
    }

    private JsonObject signUp(Req r) {
        String email = r.f("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return envelope(0, "Please enter a valid email address.");
        if (r.f("password").isEmpty()) return envelope(0, "Please enter a password.");
        if (first("users", u -> s(u, "email").equalsIgnoreCase(email)) != null) return envelope(0, "This email is already registered.");
        JsonObject user = newUser(email, r.f("password"), r.f("mobile"));
        user.addProperty("first_name", r.f("first_name"));
        user.addProperty("last_name", r.f("last_name"));
        user.addProperty("timezone", r.f("timezone"));
        user.addProperty("push_token", r.f("push_token"));
        sendVerification(user);
        notify(s(user, "user_master_id"), "Welcome! Add your first store card to get started.");
        JsonObject out = envelope(1, "Registration successful. Please verify your email address.");
        out.add("data", userInfo(user));
        return out;
    }

    private JsonObject login(Req r) {
        JsonObject user = first("users", u -> s(u, "email").equalsIgnoreCase(r.f("email")));
        if (user == null || !s(user, "password").equalsIgnoreCase(r.f("password"))) return envelope(0, "Invalid email or password.");
        user.addProperty("push_token", r.f("push_token"));
        JsonObject out = envelope(1, s(user, "is_verified").equals("1") ? "Login successful." : "Please verify your email address first.");
        out.add("data", userInfo(user));
        return out;
    }

    private JsonObject changePassword(JsonObject user, Req r) {
        if (!s(user, "password").equalsIgnoreCase(r.f("old_password"))) return envelope(0, "Your old password is not correct.");
        if (r.f("new_password").isEmpty()) return envelope(0, "Please enter a new password.");
        user.addProperty("password", r.f("new_password"));
        return envelope(1, "Password changed successfully.");
    }

    private JsonObject sendVerification(JsonObject user) {
        if (s(user, "is_verified").equals("1")) return envelope(0, "Your email address is already verified.");
        mail(user, "code", "Verify your email address", "verifyEmail?code=");
        return envelope(1, "A verification mail has been sent to " + s(user, "email") + ".");
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject user = first("users", u -> s(u, "email").equalsIgnoreCase(r.f("email")));
        if (user == null) return envelope(0, "No account is registered with this email.");
        mail(user, "reset_code", "Reset your password", "resetPassword?code=");
        return envelope(1, "A link to reset your password has been sent to " + s(user, "email") + ".");
    }

    private void mail(JsonObject user, String codeField, String subject, String action) {
        String code = UUID.randomUUID().toString();
        user.addProperty(codeField, code);
        outbox.add(obj("to", s(user, "email"), "subject", subject, "link", server.base + ReplacementServer.BACKEND_HOST + "/WebAPI/User/" + action + code));
    }

    /** The link of a verification mail. */
    private JsonObject verifyEmail(Req r) {
        JsonObject user = first("users", u -> !r.f("code").isEmpty() && s(u, "code").equals(r.f("code")));
        if (user == null) return envelope(0, "This link is not valid.");
        user.addProperty("is_verified", "1");
        user.remove("code");
        return envelope(1, "Your email address is verified.");
    }

    /** The link of a reset mail, with the new password's MD5 as password. */
    private JsonObject resetPassword(Req r) {
        JsonObject user = first("users", u -> !r.f("code").isEmpty() && s(u, "reset_code").equals(r.f("code")));
        if (user == null || r.f("password").isEmpty()) return envelope(0, "This link is not valid.");
        user.addProperty("password", r.f("password"));
        user.remove("reset_code");
        return envelope(1, "Your password has been reset.");
    }

    /** Every notification is also pushed to the user's device: to (the push token), message. */
    public void notify(String uid, String text) {
        insert("notifications", "notification_id", obj("user_master_id", uid, "notification_text", text, "created_date", now()));
        pushes.add(obj("to", s(first("users", u -> s(u, "user_master_id").equals(uid)), "push_token"), "message", text));
    }

    /** Every known ingredient, is_added 1 for those among the user's saved ids. */
    private JsonObject ingredients(JsonObject user, JsonObject out) {
        List<String> ids = Arrays.asList(s(user, "ingredient_ids").split(","));
        JsonArray all = new JsonArray();
        for (JsonElement e : ReplacementServer.data("ingredients.json").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("is_added", ids.contains(s(item, "ingredient_master_id")) ? 1 : 0);
            all.add(item);
        }
        return list(out, "ingredients", all);
    }

    private static String name(JsonObject user) {
        return s(user, "first_name").isEmpty() ? s(user, "email") : s(user, "first_name");
    }

    /** A user found by the email or phone number a screen shares with. */
    private JsonObject recipient(String emailOrPhone) {
        return emailOrPhone.isEmpty() ? null : first("users", u -> s(u, "email").equalsIgnoreCase(emailOrPhone) || s(u, "mobile").equals(emailOrPhone));
    }

    // ---- subscriptions and quotas ----

    private boolean subscribed(String uid) {
        return first("subscriptions", x -> s(x, "user_master_id").equals(uid) && LocalDate.parse(s(x, "end_at")).isAfter(LocalDate.now())) != null;
    }

    /** The user's own active plan, whichever product the screen names. */
    private JsonObject subscription(String uid, String productId, JsonObject out) {
        JsonObject found = first("subscriptions", x -> s(x, "user_master_id").equals(uid) && LocalDate.parse(s(x, "end_at")).isAfter(LocalDate.now()));
        JsonObject sub = found == null ? obj("user_master_id", uid, "product_id", productId, "days_remaining", "0") : found.deepCopy();
        boolean active = found != null;
        sub.addProperty("status", active ? "1" : "0");
        sub.addProperty("is_subscribed", active ? "1" : "0");
        sub.addProperty("is_display_ads", active ? 0 : 1);
        if (active) sub.addProperty("days_remaining", String.valueOf(LocalDate.now().until(LocalDate.parse(s(found, "end_at")), java.time.temporal.ChronoUnit.DAYS)));
        out.add("subscription", sub);
        return out;
    }

    private JsonObject createSubscription(JsonObject user, Req r) {
        String uid = s(user, "user_master_id");
        if (!com.android.billingclient.api.BillingClient.reported(r.f("purchase_token")) || r.f("product_id").isEmpty()) return envelope(0, "The purchase could not be verified.");
        LocalDate start = day(r.f("start_at"));
        LocalDate end = r.f("end_at").isEmpty() ? start.plusDays(Long.parseLong(r.f("duration").isEmpty() ? "365" : r.f("duration"))) : day(r.f("end_at"));
        insert("subscriptions", "subscription_master_id", obj("user_master_id", uid, "product_id", r.f("product_id"), "duration", r.f("duration"), "start_at", start.toString(), "end_at", end.toString(),
                "device_type", r.f("device_type"), "app_type", r.f("app_type"), "order_id", r.f("order_id"), "purchase_token", r.f("purchase_token"), "detail", r.f("detail")));
        notify(uid, "Thank you! Your subscription is active until " + end + ".");
        return subscription(uid, r.f("product_id"), envelope(1, "Subscription activated."));
    }

    private JsonObject visionUsage(String uid, Req r) {
        String month = LocalDate.now().toString().substring(0, 7);
        int count = Integer.parseInt(r.f("usage_count").isEmpty() ? "0" : r.f("usage_count"));
        String usedFor = r.f("used_for");
        int max = usedFor.equals("face_recognizing") ? MAX_FACE_RECOGNIZING_PER_MONTH : MAX_RECEIPT_SCAN_PER_MONTH;
        boolean allowed = used(uid, usedFor, month) + count <= max;
        if (allowed && count > 0) insert("vision", "vision_usage_id", obj("user_master_id", uid, "used_for", usedFor, "month", month, "count", String.valueOf(count)));
        JsonObject usage = obj("MAX_FACE_RECOGNIZING_PER_MONTH", String.valueOf(MAX_FACE_RECOGNIZING_PER_MONTH), "MAX_RECEIPT_SCAN_PER_MONTH", String.valueOf(MAX_RECEIPT_SCAN_PER_MONTH),
                "used_face_recognizing", String.valueOf(used(uid, "face_recognizing", month)), "used_receipt_scan", String.valueOf(used(uid, "receipt_scan", month)),
                "available_face_recognizing", String.valueOf(MAX_FACE_RECOGNIZING_PER_MONTH - used(uid, "face_recognizing", month)),
                "available_receipt_scan", String.valueOf(MAX_RECEIPT_SCAN_PER_MONTH - used(uid, "receipt_scan", month)));
        JsonObject out = allowed ? envelope(1, "") : envelope(0, "You have used this month's limit.");
        out.add("vision_api_usage_count", usage);
        return out;
    }

    /** Receipt scans are the receipts the user added this month; face recognition is what the app reported. */
    private int used(String uid, String usedFor, String month) {
        if (usedFor.equals("receipt_scan")) return rows("cards", c -> isOwner(c, uid) && s(c, "card_type").equals("receipt") && s(c, "created_date").startsWith(month)).size();
        return rows("vision", v -> s(v, "user_master_id").equals(uid) && s(v, "used_for").equals(usedFor) && s(v, "month").equals(month))
                .stream().mapToInt(v -> Integer.parseInt(s(v, "count"))).sum();
    }

    /** The photo-print upload: the first image opens an order, the last one returns the checkout page. */
    private JsonObject photoPrint(String action, JsonObject user, Req r) {
        JsonObject out = new JsonObject();
        Upload image = r.files.containsKey("wallgreens_image") ? r.files.get("wallgreens_image").get(0) : null;
        JsonObject order = action.equals("Wallgreen/makeOrderWallgreens") ? null : first("print_orders", o -> s(o, "order_id").equals(r.f("walgreens_order_id")));
        if (user == null || image == null || (order == null && !action.equals("Wallgreen/makeOrderWallgreens"))) {
            out.addProperty("status", 0);
            out.addProperty("message", user == null ? "Your session has expired, please log in again." : image == null ? "No image received." : "Order not found.");
            return out;
        }
        if (order == null) {
            order = insert("print_orders", "order_id", obj("user_master_id", s(user, "user_master_id"), "phone_number", r.f("phone_number")));
            order.add("images", new JsonArray());
        }
        order.getAsJsonArray("images").add(server.saveFile(image));
        JsonObject data = obj("order_id", s(order, "order_id"));
        if (r.f("is_last_image").equals("1")) data.addProperty("url", server.base + ReplacementServer.BACKEND_HOST + "/WebAPI/Wallgreen/checkout?order_id=" + s(order, "order_id"));
        out.addProperty("status", 1);
        out.addProperty("message", "Image uploaded.");
        out.add("data", data);
        return out;
    }

    private String checkoutPage(Req r) {
        JsonObject order = first("print_orders", o -> s(o, "order_id").equals(r.f("order_id")));
        if (order == null) throw new Fail(404, "Order not found");
        StringBuilder html = new StringBuilder("<html><body><h1>Photo print order " + s(order, "order_id") + "</h1>");
        for (JsonElement url : order.getAsJsonArray("images")) html.append("<img width=\"100\" src=\"").append(url.getAsString()).append("\">");
        html.append("<p>").append(order.getAsJsonArray("images").size()).append(" photos, ready for pickup.</p>");
        // placing the order returns to the app through the print callback address
        return html.append("<a href=\"https://tech.photoprint.example/WebAPI/Wallgreen/wallGreePhotoPrintCallBack?order_id=")
                .append(s(order, "order_id")).append("\">Place order</a></body></html>").toString();
    }

    // ---- cards and receipts ----

    JsonObject card(String id) {
        return first("cards", c -> s(c, "user_card_id").equals(id));
    }

    private static boolean isOwner(JsonObject card, String uid) {
        return card != null && s(card, "user_master_id").equals(uid);
    }

    private JsonObject visibleCard(String uid, String id) {
        JsonObject card = card(id);
        return isOwner(card, uid) || first("card_shares", sh -> s(sh, "user_card_id").equals(id) && s(sh, "user_master_id").equals(uid)) != null ? card : null;
    }

    List<JsonObject> cards(String uid, String type) {
        return rows("cards", c -> s(c, "card_type").equals(type) && visibleCard(uid, s(c, "user_card_id")) != null);
    }

    private JsonObject addUserCard(String uid, Req r) {
        String type = r.f("card_type");
        if (!Arrays.asList("loyalty_card", "gift_card", "coupon", "warranty_card", "receipt").contains(type)) return envelope(0, "Unknown card type.");
        JsonObject card = obj("user_master_id", uid, "card_type", type, "created_date", now());
        for (String field : new String[]{"store_card_master_id", "store_name", "nick_name", "card_number", "notes", "balance", "purchase_date", "details", "amount", "product_name", "expiry_date", "store_image", "expense_type"}) {
            card.addProperty(field, r.f(field));
        }
        if (r.f("balance").isEmpty()) card.remove("balance"); // none given: the app reads a card without one as having none
        JsonObject store = first(ReplacementServer.data("stores.json").getAsJsonArray(), st -> s(st, "store_card_master_id").equals(r.f("store_card_master_id")));
        if (store != null && r.f("store_name").isEmpty()) card.addProperty("store_name", s(store, "store_name"));
        if (store == null && !r.f("store_name").isEmpty()) card.addProperty("store_card_master_id", storeId(uid, r.f("store_name")));
        if (s(card, "store_name").isEmpty() && !type.equals("receipt")) return envelope(0, "Please enter the store name.");
        if (!r.f("purchase_date").isEmpty()) card.addProperty("purchase_date", day(r.f("purchase_date")).toString());
        if (!r.f("expiry_date").isEmpty()) card.addProperty("expiry_date", day(r.f("expiry_date")).toString());
        card.addProperty("show_image", r.files.isEmpty() ? "0" : "1");
        JsonArray images = new JsonArray();
        r.files.values().forEach(list -> list.forEach(upload -> images.add(server.saveFile(upload))));
        card.add("images", images);
        insert("cards", "user_card_id", card);
        JsonObject out = envelope(1, "Card saved.");
        out.add("user_card", cardJson(card, uid));
        return out;
    }

    /** The id of a store by its name: a known store's, else one kept for the names this user typed. */
    private String storeId(String uid, String name) {
        JsonObject store = first(ReplacementServer.data("stores.json").getAsJsonArray(), st -> s(st, "store_name").equalsIgnoreCase(name));
        if (store == null) store = first("user_stores", st -> s(st, "user_master_id").equals(uid) && s(st, "store_name").equalsIgnoreCase(name));
        if (store == null) store = insert("user_stores", "store_card_master_id", obj("user_master_id", uid, "store_name", name, "store_image", ""));
        return s(store, "store_card_master_id");
    }

    private JsonObject cardJson(JsonObject card, String uid) {
        JsonObject out = card.deepCopy();
        String id = s(card, "user_card_id");
        out.addProperty("store_id", s(card, "store_card_master_id"));
        out.addProperty("is_owner", isOwner(card, uid) ? "1" : "0");
        JsonArray with = new JsonArray();
        for (JsonObject share : rows("card_shares", sh -> s(sh, "user_card_id").equals(id))) {
            JsonObject other = first("users", u -> s(u, "user_master_id").equals(s(share, "user_master_id")));
            with.add(obj("user_master_id", s(other, "user_master_id"), "first_name", name(other), "share_card_id", s(share, "share_card_id")));
            if (s(share, "user_master_id").equals(uid)) {
                JsonObject owner = first("users", u -> s(u, "user_master_id").equals(s(card, "user_master_id")));
                out.add("share_by", obj("user_master_id", s(owner, "user_master_id"), "first_name", name(owner), "share_card_id", s(share, "share_card_id")));
            }
        }
        out.addProperty("is_shared", with.size() > 0 ? "1" : "0");
        if (isOwner(card, uid)) out.add("share_with", with);
        JsonArray items = new JsonArray();
        rows("receipt_items", i -> s(i, "user_card_id").equals(id)).forEach(items::add);
        out.add("receipt_details", items);
        return out;
    }

    private JsonObject userCards(String uid, String type, Req r, JsonObject out) {
        List<String> ids = Arrays.stream(r.f("search_user_card_ids").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        List<JsonObject> found = cards(uid, type).stream()
                .filter(c -> r.f("store_card_master_id").isEmpty() || s(c, "store_card_master_id").equals(r.f("store_card_master_id")))
                .filter(c -> ids.isEmpty() || ids.contains(s(c, "user_card_id")))
                .filter(c -> matches(c, r.f("search_text"), "store_name", "nick_name", "card_number", "product_name", "details", "notes"))
                .map(c -> cardJson(c, uid)).collect(Collectors.toList());
        JsonObject grouped = new JsonObject();
        grouped.add(type, array(page(found, r.f("offset"), PAGE)));
        out.add("user_cards", grouped);
        return out;
    }

    /**
     * The wallet's tabs: loyalty cards one by one, the other types one row per store. The type may
     * name several, e.g. "loyalty_receipt_coupon_warranty".
     */
    private JsonObject storeCards(String uid, Req r) {
        JsonObject grouped = new JsonObject();
        for (String type : new String[]{"loyalty_card", "gift_card", "coupon", "receipt", "warranty_card"}) {
            if (!r.f("data_prefrence").contains(type.replace("_card", ""))) continue;
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject c : cards(uid, type)) {
                if (!r.f("store_card_master_id").isEmpty() && !s(c, "store_card_master_id").equals(r.f("store_card_master_id"))) continue;
                if (!matches(c, r.f("search_text"), "store_name", "nick_name", "card_number", "product_name", "details", "notes")) continue;
                rows.putIfAbsent(type.equals("loyalty_card") ? s(c, "user_card_id") : s(c, "store_card_master_id"), cardJson(c, uid));
            }
            grouped.add(type, array(page(new ArrayList<>(rows.values()), r.f("offset"), PAGE)));
        }
        JsonObject out = envelope(1, "");
        out.add("user_cards", grouped);
        return out;
    }

    private JsonObject deleteCards(String uid, Req r) {
        int done = 0;
        for (String id : r.f("user_card_id").split(",")) {
            JsonObject card = card(id.trim());
            if (card == null || !s(card, "card_type").equals(r.f("card_type"))) continue;
            if (isOwner(card, uid)) {
                table("cards").remove(card);
                table("card_shares").removeIf(sh -> s(sh, "user_card_id").equals(id.trim()));
                table("receipt_items").removeIf(i -> s(i, "user_card_id").equals(id.trim()));
                done++;
            } else if (table("card_shares").removeIf(sh -> s(sh, "user_card_id").equals(id.trim()) && s(sh, "user_master_id").equals(uid))) {
                done++;
            }
        }
        return done > 0 ? envelope(1, "Cards deleted.") : envelope(0, "No card was deleted.");
    }

    private JsonObject shareCards(JsonObject user, Req r) {
        String uid = s(user, "user_master_id");
        JsonObject other = recipient(r.f("share_with"));
        if (other == null) return envelope(0, "No user is registered with " + r.f("share_with") + ".");
        if (other == user) return envelope(0, "You cannot share a card with yourself.");
        int shared = 0;
        for (String id : r.f("user_card_id").split(",")) {
            JsonObject card = card(id.trim());
            if (!isOwner(card, uid) || !s(card, "card_type").equals(r.f("card_type"))) continue;
            if (first("card_shares", sh -> s(sh, "user_card_id").equals(id.trim()) && s(sh, "user_master_id").equals(s(other, "user_master_id"))) == null) {
                insert("card_shares", "share_card_id", obj("user_card_id", id.trim(), "user_master_id", s(other, "user_master_id")));
            }
            shared++;
        }
        if (shared == 0) return envelope(0, "Select a card of yours to share.");
        notify(s(other, "user_master_id"), name(user) + " shared " + shared + " " + r.f("card_type").replace('_', ' ') + (shared > 1 ? "s" : "") + " with you.");
        return userCards(uid, r.f("card_type"), r, envelope(1, "Shared with " + name(other) + "."));
    }

    private JsonObject receiptItem(String uid, String id) {
        JsonObject item = first("receipt_items", i -> s(i, "user_card_detail_id").equals(id));
        return item != null && visibleCard(uid, s(item, "user_card_id")) != null ? item : null;
    }

    private JsonObject saveReceiptItem(String uid, Req r) {
        JsonObject card = visibleCard(uid, r.f("user_card_id"));
        boolean edit = !r.f("user_card_detail_id").isEmpty();
        JsonObject item = edit ? receiptItem(uid, r.f("user_card_detail_id")) : obj("user_card_id", r.f("user_card_id"), "ingredients_image", "", "nutrient_image", "");
        if (card == null || item == null) return envelope(0, card == null ? "Receipt not found." : "Item not found.");
        if (r.f("product_name").isEmpty() && r.f("upc").isEmpty()) return envelope(0, "Please enter the product name.");
        for (String field : new String[]{"upc", "brand_name", "product_name", "ean13", "asin", "infomation_source", "infomation_source_id", "expiry_date_receipt_item"}) {
            if (!edit || r.form.containsKey(field)) item.addProperty(field, r.f(field));
        }
        if (!edit) insert("receipt_items", "user_card_detail_id", item);
        // the item just saved comes first: the scanner takes the first one for its photos
        List<JsonObject> items = rows("receipt_items", i -> s(i, "user_card_id").equals(s(card, "user_card_id")) && i != item);
        items.add(0, item);
        return list(envelope(1, edit ? "Item updated." : "Item added."), "receipt_details", items);
    }

    /** Keeps the uploaded photo of an ingredients list or a nutrition label on a receipt item or tracking entry. */
    private JsonObject saveImage(JsonObject target, Req r) {
        Upload image = r.file();
        if (target == null || image == null) return envelope(0, target == null ? "Item not found." : "No image received.");
        String url = server.saveFile(image);
        boolean ingredients = r.f("type").equals("ingredients");
        target.addProperty(ingredients ? "ingredients_image" : "nutrient_image", url);
        target.addProperty(ingredients ? "ingredient_url" : "nutrient_url", url);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"ingredients_image", "ingredient_url", "nutrient_image", "nutrient_url"}) data.addProperty(field, s(target, field));
        JsonObject out = envelope(1, "Image saved.");
        out.add("data", data);
        return out;
    }

    // ---- labels ----

    private JsonObject label(String id) {
        return first("labels", l -> s(l, "label_mylist_id").equals(id));
    }

    private boolean canSee(String uid, JsonObject label) {
        return label != null && (s(label, "user_master_id").equals(uid)
                || first("label_shares", sh -> s(sh, "label_mylist_id").equals(s(label, "label_mylist_id")) && s(sh, "user_master_id").equals(uid)) != null);
    }

    private JsonObject labels(String uid, JsonObject out) {
        JsonArray list = new JsonArray();
        for (JsonObject label : rows("labels", l -> canSee(uid, l))) {
            String id = s(label, "label_mylist_id");
            JsonObject owner = first("users", u -> s(u, "user_master_id").equals(s(label, "user_master_id")));
            JsonObject json = obj("label_mylist_id", id, "label_title", s(label, "label_title"), "is_owner", s(label, "user_master_id").equals(uid) ? "1" : "0");
            JsonArray with = new JsonArray();
            for (JsonObject share : rows("label_shares", sh -> s(sh, "label_mylist_id").equals(id))) {
                JsonObject other = first("users", u -> s(u, "user_master_id").equals(s(share, "user_master_id")));
                with.add(obj("user_master_id", s(other, "user_master_id"), "first_name", name(other), "product_label_sharing_id", s(share, "product_label_sharing_id")));
                if (s(share, "user_master_id").equals(uid)) json.add("share_by", obj("user_master_id", s(owner, "user_master_id"), "first_name", name(owner), "product_label_sharing_id", s(share, "product_label_sharing_id")));
            }
            json.addProperty("is_shared", with.size() > 0 ? "1" : "0");
            json.add("share_with", with);
            list.add(json);
        }
        out.add("labels", list);
        return out;
    }

    private JsonObject addLabel(String uid, String title) {
        if (title.isEmpty()) return envelope(0, "Please enter a label name.");
        if (first("labels", l -> s(l, "user_master_id").equals(uid) && s(l, "label_title").equalsIgnoreCase(title)) != null) return envelope(0, "You already have a label named " + title + ".");
        insert("labels", "label_mylist_id", obj("user_master_id", uid, "label_title", title));
        return labels(uid, envelope(1, "Label added."));
    }

    private JsonObject assignLabel(String uid, Req r) {
        JsonObject label = label(r.f("label_mylist_id"));
        if (!canSee(uid, label)) return envelope(0, "Label not found.");
        int done = 0;
        for (String id : r.f("favourite_products_mylist_ids").split(",")) {
            JsonObject product = visibleProduct(uid, id.trim());
            if (product == null) continue;
            JsonArray ids = product.getAsJsonArray("labels");
            if (!ids.contains(label.get("label_mylist_id"))) ids.add(s(label, "label_mylist_id"));
            done++;
        }
        return done > 0 ? envelope(1, "Label assigned.") : envelope(0, "Select a product to label.");
    }

    private JsonObject removeLabel(String uid, String id) {
        JsonObject label = label(id);
        if (!canSee(uid, label)) return envelope(0, "Label not found.");
        if (s(label, "user_master_id").equals(uid)) {
            table("labels").remove(label);
            table("label_shares").removeIf(sh -> s(sh, "label_mylist_id").equals(id));
            for (JsonObject product : table("products")) product.getAsJsonArray("labels").remove(label.get("label_mylist_id"));
        } else {
            table("label_shares").removeIf(sh -> s(sh, "label_mylist_id").equals(id) && s(sh, "user_master_id").equals(uid));
        }
        return envelope(1, "Label removed.");
    }

    private JsonObject shareLabel(JsonObject user, Req r) {
        String uid = s(user, "user_master_id");
        JsonObject label = label(r.f("label_mylist_id"));
        if (label == null || !s(label, "user_master_id").equals(uid)) return envelope(0, "Select a label of yours to share.");
        JsonObject other = recipient(r.f("share_with"));
        if (other == null) return envelope(0, "No user is registered with " + r.f("share_with") + ".");
        if (other == user) return envelope(0, "You cannot share a label with yourself.");
        String otherId = s(other, "user_master_id");
        if (first("label_shares", sh -> s(sh, "label_mylist_id").equals(s(label, "label_mylist_id")) && s(sh, "user_master_id").equals(otherId)) != null) return envelope(0, "This label is already shared with " + name(other) + ".");
        insert("label_shares", "product_label_sharing_id", obj("label_mylist_id", s(label, "label_mylist_id"), "user_master_id", otherId));
        notify(otherId, name(user) + " shared the list " + s(label, "label_title") + " with you.");
        return labels(uid, envelope(1, "Label shared with " + name(other) + "."));
    }

    // ---- favourites, my list, purchases ----

    private JsonObject visibleProduct(String uid, String id) {
        JsonObject product = first("products", p -> s(p, "favourite_products_mylist_id").equals(id));
        if (product == null) return null;
        if (s(product, "user_master_id").equals(uid)) return product;
        for (JsonElement label : product.getAsJsonArray("labels")) {
            if (canSee(uid, label(label.getAsString()))) return product;
        }
        return null;
    }

    private JsonObject products(String uid, String type, String labelId, String search, String offset, JsonObject out) {
        String flag = type.equals("favourite") ? "is_favourite" : "is_added_my_list";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : table("products")) {
            if (visibleProduct(uid, s(product, "favourite_products_mylist_id")) == null || !matches(product, search, "product_title")) continue;
            boolean labelled = !labelId.isEmpty() && product.getAsJsonArray("labels").contains(new com.google.gson.JsonPrimitive(labelId));
            if (labelId.isEmpty() ? s(product, flag).equals("1") && s(product, "user_master_id").equals(uid) : labelled) found.add(productJson(product, uid));
        }
        out.add(type.equals("favourite") ? "favourites" : "my_list", array(page(found, offset)));
        return out;
    }

    private JsonObject productJson(JsonObject product, String uid) {
        JsonObject out = product.deepCopy();
        JsonArray labels = new JsonArray();
        boolean shared = false;
        for (JsonElement id : product.getAsJsonArray("labels")) {
            JsonObject label = label(id.getAsString());
            if (!canSee(uid, label)) continue;
            labels.add(obj("label_mylist_id", s(label, "label_mylist_id"), "label_title", s(label, "label_title")));
            shared |= first("label_shares", sh -> s(sh, "label_mylist_id").equals(s(label, "label_mylist_id"))) != null;
        }
        out.add("labels", labels);
        out.addProperty("is_owner", s(product, "user_master_id").equals(uid) ? "1" : "0");
        out.addProperty("is_shared", shared ? "1" : "0");
        JsonObject owner = first("users", u -> s(u, "user_master_id").equals(s(product, "user_master_id")));
        out.add("share_by", obj("user_master_id", s(owner, "user_master_id"), "first_name", name(owner)));
        out.add("share_with", new JsonArray());
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : cards(uid, "coupon")) {
            String words = (s(coupon, "product_name") + " " + s(coupon, "details")).toLowerCase();
            if (!s(product, "product_title").isEmpty() && words.contains(s(product, "product_title").toLowerCase())) coupons.add(s(coupon, "user_card_id"));
        }
        out.addProperty("number_of_coupon", String.valueOf(coupons.size()));
        out.add("user_card_ids", coupons);
        return out;
    }

    private JsonObject addProduct(String uid, Req r) {
        String operation = r.f("operation").equals("favourite") ? "is_favourite" : "is_added_my_list";
        String title = r.f("product_title");
        List<String> titles = new ArrayList<>();
        if (title.startsWith("{")) title = JsonParser.parseString(title).getAsJsonObject().get("product_title").toString();
        if (title.startsWith("[")) JsonParser.parseString(title).getAsJsonArray().forEach(t -> titles.add(t.getAsString().trim()));
        else titles.add(title);
        if (titles.isEmpty()) return envelope(0, "Please enter the product name.");
        for (String one : titles) {
            JsonObject product = r.f("favourite_products_mylist_id").isEmpty() ? null : visibleProduct(uid, r.f("favourite_products_mylist_id"));
            if (product != null && !one.isEmpty()) {
                // a list item assigned a concrete product takes that product's title and details
                product.addProperty("product_title", one);
                for (String field : new String[]{"asin", "product_image_url", "product_detail_url", "infomation_source", "upc", "ean13", "isbn", "infomation_source_id"}) {
                    if (!r.f(field).isEmpty()) product.addProperty(field, r.f(field));
                }
            }
            if (product == null) product = first("products", p -> s(p, "user_master_id").equals(uid) && (
                    !r.f("upc").isEmpty() && s(p, "upc").equals(r.f("upc")) || !r.f("asin").isEmpty() && s(p, "asin").equals(r.f("asin"))
                            || r.f("upc").isEmpty() && r.f("asin").isEmpty() && s(p, "product_title").equalsIgnoreCase(one)));
            if (product == null) {
                if (one.isEmpty()) return envelope(0, "Please enter the product name.");
                product = insert("products", "favourite_products_mylist_id", obj("user_master_id", uid, "product_title", one, "is_favourite", "0", "is_added_my_list", "0", "quantity", "", "is_recently_purchased", "0", "created_date", now()));
                for (String field : new String[]{"asin", "product_image_url", "product_detail_url", "infomation_source", "upc", "ean13", "isbn", "infomation_source_id"}) product.addProperty(field, r.f(field));
                product.add("labels", new JsonArray());
            }
            product.addProperty(operation, "1");
            if (operation.equals("is_added_my_list") && s(product, "quantity").isEmpty()) product.addProperty("quantity", "1");
        }
        String type = operation.equals("is_favourite") ? "favourite" : "my_list";
        return products(uid, type, "", "", "0", envelope(1, type.equals("favourite") ? "Added to your favourites." : "Added to your list."));
    }

    private JsonObject removeProducts(String uid, Req r) {
        String key = r.f("meta_key");
        for (String id : r.f("favourite_products_mylist_ids").split(",")) {
            JsonObject product = visibleProduct(uid, id.trim());
            if (product == null) continue;
            if (key.equals("label")) product.getAsJsonArray("labels").remove(new com.google.gson.JsonPrimitive(r.f("label_mylist_id")));
            else if (s(product, "user_master_id").equals(uid)) product.addProperty(key.equals("favourite") ? "is_favourite" : "is_added_my_list", "0");
            if (s(product, "is_favourite").equals("0") && s(product, "is_added_my_list").equals("0") && product.getAsJsonArray("labels").size() == 0) table("products").remove(product);
        }
        return products(uid, key.equals("favourite") ? "favourite" : "my_list", key.equals("label") ? r.f("label_mylist_id") : "", "", "0", envelope(1, "Removed."));
    }

    private JsonObject purchases(String uid, String offset, JsonObject out) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject purchase : rows("purchases", p -> s(p, "user_master_id").equals(uid))) {
            JsonObject product = first("products", p -> s(p, "favourite_products_mylist_id").equals(s(purchase, "favourite_products_mylist_id")));
            JsonObject item = product == null ? new JsonObject() : product.deepCopy();
            item.remove("labels");
            purchase.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
            found.add(item);
        }
        found.sort(Comparator.comparing((JsonObject p) -> s(p, "purchase_date")).thenComparing(p -> Integer.parseInt(s(p, "purchased_item_id"))).reversed());
        return list(out, "purchase_list", page(found, offset));
    }

    // ---- the store and its helpers ----

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> test) {
        return table(name).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject first(String name, Predicate<JsonObject> test) {
        return table(name).stream().filter(test).findFirst().orElse(null);
    }

    static JsonObject first(JsonArray array, Predicate<JsonObject> test) {
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject insert(String name, String idField, JsonObject row) {
        row.addProperty(idField, String.valueOf(++seq));
        table(name).add(row);
        return row;
    }

    static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    static JsonObject list(JsonObject out, String key, Object rows) {
        out.add(key, rows instanceof JsonArray ? (JsonArray) rows : array((List<JsonObject>) rows));
        return out;
    }

    static boolean matches(JsonObject row, String search, String... fields) {
        if (search.isEmpty()) return true;
        StringBuilder text = new StringBuilder();
        for (String field : fields) text.append(s(row, field)).append(' ');
        return text.toString().toLowerCase().contains(search.toLowerCase());
    }

    static List<JsonObject> page(List<JsonObject> rows, String offset) {
        return page(rows, offset, PAGE);
    }

    static List<JsonObject> page(List<JsonObject> rows, String offset, int size) {
        int from = Math.min(rows.size(), offset.matches("\\d+") ? Integer.parseInt(offset) : 0);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static JsonObject envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseMsg", message);
        o.addProperty("Result", code == 1 ? "success" : "failure");
        o.addProperty("ServerTime", now());
        o.addProperty("RequestId", UUID.randomUUID().toString());
        return o;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A date as the screens send it: "2024-5-7", "2024-05-07 10:00:00" or epoch seconds or milliseconds. */
    static LocalDate day(String value) {
        if (value.matches("\\d{9,}")) {
            long n = Long.parseLong(value);
            return Instant.ofEpochMilli(n < 100_000_000_000L ? n * 1000 : n).atZone(ZoneOffset.UTC).toLocalDate();
        }
        String[] parts = value.split("[ T]")[0].split("-");
        if (parts.length != 3) return LocalDate.now();
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, md.digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
