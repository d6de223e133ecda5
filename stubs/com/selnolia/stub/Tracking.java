// Replacement server for the app's own backend (tech.bclapp.com/WebAPI), its tracking part: not the
// real service. Calorie entries, burned calories and weight per day, their averages, and the
// expense report and each month's calories and receipt amounts computed from the user's entries and receipts.
package com.selnolia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolia.stub.ReplacementServer.Req;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import static com.selnolia.stub.Backend.day;
import static com.selnolia.stub.Backend.envelope;
import static com.selnolia.stub.Backend.obj;
import static com.selnolia.stub.Backend.s;

final class Tracking {

    private static final String[] FIELDS = {"product_title", "calories", "infomation_source", "product_image_url", "product_detail_url", "upc", "ean13", "infomation_source_id", "category", "nutrients", "quantity"};

    static JsonObject saveEntry(Backend b, String uid, Req r) {
        String id = r.f("calorie_tracking_master_id");
        JsonObject entry = id.isEmpty() ? obj("user_master_id", uid, "ingredient_url", "", "nutrient_url", "")
                : b.first("tracking", t -> s(t, "user_master_id").equals(uid) && s(t, "calorie_tracking_master_id").equals(id));
        if (entry == null) return envelope(0, "Entry not found.");
        if (r.f("product_title").isEmpty() || !r.f("calories").matches("\\s*\\d+(\\.\\d+)?.*")) return envelope(0, "Please enter the product and its calories.");
        for (String field : FIELDS) {
            if (id.isEmpty() || r.form.containsKey(field)) entry.addProperty(field, r.f(field));
        }
        // kept as a number, as a numeric column would keep "320.0cal"
        entry.addProperty("calories", java.math.BigDecimal.valueOf(number(s(entry, "calories"))).stripTrailingZeros().toPlainString());
        if (id.isEmpty()) {
            entry.addProperty("calories_consumed_on", day(r.f("calories_consumed_on")).toString());
            b.insert("tracking", "calorie_tracking_master_id", entry);
        }
        JsonObject out = envelope(1, id.isEmpty() ? "Added to your tracker." : "Entry updated.");
        out.add("products_calorie_tracking", obj("calorie_tracking_master_id", s(entry, "calorie_tracking_master_id")));
        return out;
    }

    /** The entries from from_date to to_date, one group a day, with the burned calories and the last weight. */
    static JsonObject days(Backend b, String uid, Req r) {
        LocalDate from = day(r.f("from_date")), to = day(r.f("to_date"));
        Map<String, JsonArray> byDay = new TreeMap<>();
        for (JsonObject entry : entries(b, "tracking", uid, "calories_consumed_on", from, to)) {
            JsonObject json = entry.deepCopy();
            json.add("nutrients", nutrients(s(entry, "nutrients")));
            byDay.computeIfAbsent(s(entry, "calories_consumed_on"), k -> new JsonArray()).add(json);
        }
        JsonArray list = new JsonArray();
        byDay.forEach((date, products) -> {
            JsonObject group = obj("calories_consumed_on", date);
            group.add("products_for_calorie_tracking", products);
            double total = 0;
            for (JsonElement p : products) total += number(s(p.getAsJsonObject(), "calories"));
            group.addProperty("total_calories_consumed_in_day", total);
            list.add(group);
        });
        JsonObject out = envelope(1, "");
        out.add("products_calorie_tracking", list);
        out.addProperty("total_burn_calorie", format(sum(entries(b, "burns", uid, "date", from, to), "calorie")));
        out.addProperty("total_weight", lastWeight(b, uid, to));
        return out;
    }

    /**
     * Averages over the days tracked from from_date to to_date: the calories of each tracked day (a range of a
     * month or less), each month's calories a tracked day, each nutrient a tracked day, burned calories a day burned, last weight.
     */
    static JsonObject averages(Backend b, String uid, Req r) {
        LocalDate from = day(r.f("from_date")), to = day(r.f("to_date"));
        List<JsonObject> entries = entries(b, "tracking", uid, "calories_consumed_on", from, to);
        List<JsonObject> burns = entries(b, "burns", uid, "date", from, to);
        long burnDays = burns.stream().map(e -> s(e, "date")).distinct().count();
        JsonObject data = obj("burned_calories", format(sum(burns, "calorie") / Math.max(1, burnDays)), "weight", lastWeight(b, uid, to));
        Map<String, Double> perDay = totals(entries, e -> s(e, "calories_consumed_on"));
        JsonArray daily = new JsonArray();
        JsonArray monthly = new JsonArray();
        if (!from.plusDays(31).isBefore(to)) {
            perDay.forEach((date, calories) -> {
                JsonObject row = obj("Date", date);
                row.addProperty("Calories", calories);
                daily.add(row);
            });
        }
        Map<String, Integer> daysInMonth = new TreeMap<>();
        perDay.keySet().forEach(d -> daysInMonth.merge(String.valueOf(day(d).getMonthValue()), 1, Integer::sum));
        totals(entries, e -> String.valueOf(day(s(e, "calories_consumed_on")).getMonthValue())).forEach((month, calories) -> {
            JsonObject row = obj("Month", month);
            row.addProperty("Calories", calories / daysInMonth.get(month));
            monthly.add(row);
        });
        Map<String, Double> nutrients = new TreeMap<>();
        for (JsonObject entry : entries) {
            for (JsonElement n : nutrients(s(entry, "nutrients"))) {
                nutrients.merge(s(n.getAsJsonObject(), "title"), number(s(n.getAsJsonObject(), "amount")), Double::sum);
            }
        }
        if (!entries.isEmpty()) nutrients.put("Calories", perDay.values().stream().mapToDouble(Double::doubleValue).sum());
        JsonArray summary = new JsonArray();
        int days = Math.max(1, perDay.size());
        nutrients.forEach((title, amount) -> {
            JsonObject row = obj("type", title, "avg", format(amount / days));
            row.addProperty("day", days);
            row.addProperty("amount", amount / days);
            summary.add(row);
        });
        data.add("daily_calories", daily);
        data.add("monthly_calories", monthly);
        data.add("nutrients", summary);
        JsonObject out = envelope(1, "");
        out.add("data", data);
        return out;
    }

    /** The user's receipts from from_date to to_date: share of each expense type, and amounts a month (year) or a day (month). */
    static JsonObject expenses(Backend b, String uid, Req r) {
        LocalDate from = day(r.f("from_date")), to = day(r.f("to_date"));
        List<JsonObject> receipts = b.rows("cards", c -> s(c, "card_type").equals("receipt") && s(c, "user_master_id").equals(uid)
                && !s(c, "purchase_date").isEmpty() && !day(s(c, "purchase_date")).isBefore(from) && !day(s(c, "purchase_date")).isAfter(to));
        Map<String, Double> byType = new TreeMap<>();
        for (JsonObject receipt : receipts) {
            String type = s(receipt, "expense_type").toLowerCase();
            byType.merge(java.util.Arrays.asList(Backend.EXPENSE_TYPES).contains(type) ? type : "other", number(s(receipt, "amount")), Double::sum);
        }
        double total = byType.values().stream().mapToDouble(Double::doubleValue).sum();
        JsonObject shares = new JsonObject();
        for (String type : Backend.EXPENSE_TYPES) shares.addProperty(type + "_percentage", format(total == 0 ? 0 : 100 * byType.getOrDefault(type, 0.0) / total));
        JsonArray expenses = new JsonArray();
        byType.forEach((type, amount) -> {
            JsonObject row = shares.deepCopy();
            row.addProperty("category", type.equals("other") ? "others" : type);
            row.addProperty("percentage", shares.get(type + "_percentage").getAsString());
            row.addProperty("amount", amount);
            row.addProperty("total_expenses", format(total));
            expenses.add(row);
        });
        JsonObject report = new JsonObject();
        report.add("expenses", expenses);
        String period = r.f("type").toLowerCase();
        report.add("month", amounts(period.equals("year") ? totals(receipts, c -> String.valueOf(day(s(c, "purchase_date")).getMonthValue())) : new TreeMap<>(), "month"));
        report.add("day", amounts(period.equals("month") ? totals(receipts, c -> day(s(c, "purchase_date")).toString()) : new TreeMap<>(), "day"));
        JsonObject out = envelope(1, "");
        out.add("data", report);
        return out;
    }

    /** The last six months, oldest first: the calories the user tracked and the amounts of the receipts bought in each. */
    static JsonObject monthly(Backend b, String uid) {
        Map<String, Double> calories = totals(b.rows("tracking", e -> s(e, "user_master_id").equals(uid)), e -> day(s(e, "calories_consumed_on")).toString().substring(0, 7));
        Map<String, Double> amounts = totals(b.rows("cards", c -> s(c, "card_type").equals("receipt") && s(c, "user_master_id").equals(uid)
                && !s(c, "purchase_date").isEmpty()), c -> day(s(c, "purchase_date")).toString().substring(0, 7));
        JsonArray months = new JsonArray();
        for (LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(5); !month.isAfter(LocalDate.now()); month = month.plusMonths(1)) {
            String key = month.toString().substring(0, 7);
            months.add(obj("month", String.valueOf(month.getMonthValue()), "month_word", month.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH),
                    "year", String.valueOf(month.getYear()), "total_calories", format(calories.getOrDefault(key, 0.0)), "total_amount", format(amounts.getOrDefault(key, 0.0))));
        }
        JsonObject out = envelope(1, "");
        out.add("total_calories_receipt_amount", months);
        return out;
    }

    private static JsonArray amounts(Map<String, Double> totals, String key) {
        JsonArray array = new JsonArray();
        totals.forEach((k, amount) -> {
            JsonObject row = obj(key, k);
            if (key.equals("month")) row.addProperty("month_word", java.time.Month.of(Integer.parseInt(k)).getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            row.addProperty("amount", amount);
            array.add(row);
        });
        return array;
    }

    private static Map<String, Double> totals(List<JsonObject> rows, Function<JsonObject, String> key) {
        Map<String, Double> totals = new TreeMap<>();
        for (JsonObject row : rows) totals.merge(key.apply(row), number(s(row, row.has("amount") ? "amount" : "calories")), Double::sum);
        return totals;
    }

    private static List<JsonObject> entries(Backend b, String table, String uid, String dateField, LocalDate from, LocalDate to) {
        return b.rows(table, e -> s(e, "user_master_id").equals(uid) && !day(s(e, dateField)).isBefore(from) && !day(s(e, dateField)).isAfter(to));
    }

    private static String lastWeight(Backend b, String uid, LocalDate to) {
        return b.rows("weights", w -> s(w, "user_master_id").equals(uid) && !day(s(w, "date")).isAfter(to)).stream()
                .max(java.util.Comparator.comparing(w -> s(w, "date"))).map(w -> s(w, "weight")).orElse("");
    }

    private static double sum(List<JsonObject> rows, String field) {
        return rows.stream().mapToDouble(row -> number(s(row, field))).sum();
    }

    /** The nutrients a screen sent as JSON (a list of title and amount, or an object of name to amount) as a list of title and amount. */
    private static JsonArray nutrients(String json) {
        JsonArray out = new JsonArray();
        try {
            JsonElement parsed = JsonParser.parseString(json);
            if (parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    JsonObject n = e.getAsJsonObject();
                    out.add(obj("title", s(n, n.has("title") ? "title" : "name"), "amount", s(n, n.has("amount") ? "amount" : "value")));
                }
            } else if (parsed.isJsonObject()) {
                parsed.getAsJsonObject().entrySet().forEach(e -> out.add(obj("title", e.getKey(), "amount", e.getValue().getAsString())));
            }
        } catch (RuntimeException notJson) {
            // a blank or plain-text value carries no nutrients
        }
        return out;
    }

    static double number(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    static String format(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
