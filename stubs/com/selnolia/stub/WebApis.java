// Replacement server for the web APIs the app calls by full URL (Open Food Facts, the Walmart-style
// item/search/taxonomy API, Spoonacular products and recipes, USDA, company suggest, vegan news,
// CPSC recalls, the chatbot): not the real services. Each answer is computed from the request over
// the small data files in stubs/com/selnolia/stub/data: a lookup finds the code asked for or
// nothing, a search filters by the terms and pages.
package com.selnolia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolia.stub.ReplacementServer.Fail;
import com.selnolia.stub.ReplacementServer.Req;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import static com.selnolia.stub.Backend.s;
import static com.selnolia.stub.ReplacementServer.data;

final class WebApis {

    JsonElement handle(String host, String path, Req r) {
        switch (host) {
            case "ssl-api.openfoodfacts.org":
                if (path.startsWith("api/v0/product/")) return offProduct(path.substring(15).replace(".json", ""), r);
                if (path.equals("cgi/search.pl")) return offSearch(r);
                break;
            case "api.lanletra.com":
                key(r.f("apiKey"));
                if (path.equals("v1/items")) return items(r.f("upc"));
                if (path.equals("v1/search")) return walmartSearch(r);
                if (path.equals("v1/taxonomy")) return data("taxonomy.json");
                break;
            case "spoonacular-recipe-food-nutrition-v1.p.rapidapi.com":
                key(r.header("X-Mashape-Key"));
                return spoonacular(path, r);
            case "vegan-news.p.rapidapi.com":
                key(r.header("X-RapidAPI-Key"));
                if (path.equals("getnews")) return news();
                break;
            case "api.nal.usda.gov":
                key(r.f("api_key"));
                if (path.equals("ndb/reports")) return usdaReport(r.f("ndbno"));
                if (path.equals("ndb/search")) return usdaSearch(r);
                break;
            case "autocomplete.clearbit.com":
                if (path.equals("v1/companies/suggest")) return companies(r.f("query"));
                break;
            case "www.saferproducts.gov":
                if (path.equals("RestWebServices/Recall")) return recalls(r);
                break;
            case "203.0.113.10":
                if (r.method.equals("POST")) return chatbot(r);
                break;
        }
        throw new Fail(404, "Not found: " + host + "/" + path);
    }

    /**
     * Any non-empty key passes this check in this stub, unlike the real services, which reject a
     * key they do not know.
     */
    private static void key(String value) {
        if (value.isEmpty()) throw new Fail(401, "Missing API key");
    }

    // ---- Open Food Facts ----

    private JsonObject offProduct(String code, Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        JsonObject product = Backend.first(data("off_products.json").getAsJsonArray(), p -> sameCode(s(p, "code"), code));
        out.addProperty("status", product == null ? 0 : 1);
        out.addProperty("status_verbose", product == null ? "product not found" : "product found");
        if (product != null) out.add("product", fields(product, r.f("fields")));
        return out;
    }

    private JsonObject offSearch(Req r) {
        List<JsonObject> found = filter(data("off_products.json").getAsJsonArray(), r.f("search_terms"), "product_name", "generic_name", "brands", "categories_tags");
        int page = Math.max(1, (int) number(r.f("page"), 1));
        // The page size is fixed at 20 in this stub and the page_size parameter is ignored, unlike
        // Open Food Facts, whose search takes the page size from that parameter.
        int size = 20;
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.addProperty("page", page);
        out.addProperty("page_size", String.valueOf(size));
        out.addProperty("skip", (page - 1) * size);
        JsonArray products = new JsonArray();
        slice(found, (page - 1) * size, size).forEach(p -> products.add(fields(p, r.f("fields"))));
        out.add("products", products);
        return out;
    }

    /** The product with only the fields asked for, as Open Food Facts answers. */
    private static JsonObject fields(JsonObject product, String fields) {
        if (fields.isEmpty()) return product;
        JsonObject out = new JsonObject();
        for (String field : fields.split(",")) {
            if (product.has(field)) out.add(field, product.get(field));
        }
        return out;
    }

    // ---- Walmart-style items, search and taxonomy ----

    private JsonObject items(String upc) {
        JsonArray items = new JsonArray();
        for (JsonElement e : data("walmart_items.json").getAsJsonArray()) {
            if (!upc.isEmpty() && sameCode(s(e.getAsJsonObject(), "upc"), upc)) items.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return out;
    }

    private JsonObject walmartSearch(Req r) {
        String category = r.f("categoryId");
        List<JsonObject> found = filter(data("walmart_items.json").getAsJsonArray(), r.f("query"), "name", "categoryPath");
        found.removeIf(item -> !category.isEmpty() && !(s(item, "categoryNode") + "_").startsWith(category + "_"));
        int start = Math.max(1, (int) number(r.f("start"), 1));
        int size = (int) number(r.f("numItems"), 10);
        JsonObject out = new JsonObject();
        out.addProperty("query", r.f("query"));
        out.addProperty("totalResults", found.size());
        out.addProperty("start", start);
        out.addProperty("numItems", size);
        out.add("items", Backend.array(slice(found, start - 1, size)));
        return out;
    }

    // ---- Spoonacular ----

    private JsonElement spoonacular(String path, Req r) {
        String[] p = path.split("/");
        JsonArray products = data("spoonacular_products.json").getAsJsonArray();
        JsonArray recipes = data("recipes.json").getAsJsonArray();
        if (path.equals("food/products/search")) return productSearch(products, r);
        if (path.equals("recipes/search")) return recipeSearch(recipes, r);
        if (path.equals("recipes/searchComplex")) return recipeSearchComplex(recipes, r);
        if (p.length == 3 && p[0].equals("food") && p[1].equals("products")) {
            return found(Backend.first(products, x -> s(x, "id").equals(p[2])), "product", p[2]);
        }
        if (p.length == 5 && p[2].equals("upc") && p[4].equals("comparable")) return comparable(products, p[3]);
        if (p.length == 3 && p[0].equals("recipes")) {
            JsonObject recipe = found(Backend.first(recipes, x -> s(x, "id").equals(p[1])), "recipe", p[1]);
            if (p[2].equals("information")) return recipe;
            if (p[2].equals("summary")) {
                JsonObject out = new JsonObject();
                out.add("id", recipe.get("id"));
                out.add("title", recipe.get("title"));
                out.add("summary", recipe.get("summary"));
                return out;
            }
        }
        throw new Fail(404, "Not found: " + path);
    }

    private static JsonObject found(JsonObject item, String what, String id) {
        if (item == null) throw new Fail(404, "A " + what + " with the id " + id + " does not exist.");
        return item;
    }

    private JsonObject productSearch(JsonArray products, Req r) {
        List<JsonObject> found = filter(products, r.f("query"), "title", "breadcrumbs", "aisle");
        for (String nutrient : new String[]{"Calories", "Protein", "Fat", "Carbs"}) {
            String field = nutrient.toLowerCase(Locale.ROOT);
            double min = number(r.f("min" + nutrient), Double.NEGATIVE_INFINITY), max = number(r.f("max" + nutrient), Double.POSITIVE_INFINITY);
            found.removeIf(x -> nutrition(x, field) < min || nutrition(x, field) > max);
        }
        int offset = (int) number(r.f("offset"), 0), size = (int) number(r.f("number"), 10);
        JsonArray list = new JsonArray();
        for (JsonObject x : slice(found, offset, size)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "title", "image", "imageType"}) item.add(field, x.get(field));
            list.add(item);
        }
        JsonObject out = page("products", list, offset, size, found.size());
        out.addProperty("type", "product");
        out.addProperty("totalProducts", found.size());
        return out;
    }

    /**
     * The filtered search: the terms, cuisine, diet, dish type, ingredients and intolerances must
     * all match, and each nutrient lies within its min and max per serving.
     */
    private JsonObject recipeSearchComplex(JsonArray recipes, Req r) {
        List<JsonObject> found = filter(recipes, r.f("query"), "title", "dishTypes", "cuisines", "diets");
        found.retainAll(filter(recipes, r.f("cuisine").replace(',', ' '), "cuisines"));
        found.retainAll(filter(recipes, r.f("diet").replace(',', ' '), "diets"));
        found.retainAll(filter(recipes, r.f("type").replace(',', ' '), "dishTypes"));
        found.retainAll(filter(recipes, r.f("includeIngredients").replace(',', ' '), "extendedIngredients"));
        for (String intolerance : r.f("intolerances").toLowerCase(Locale.ROOT).split(",")) {
            if (!intolerance.trim().isEmpty()) found.removeIf(x -> x.get("extendedIngredients").toString().toLowerCase(Locale.ROOT).contains(intolerance.trim()));
        }
        for (String nutrient : new String[]{"Calories", "Protein", "Fat", "Carbs"}) {
            double min = number(r.f("min" + nutrient), Double.NEGATIVE_INFINITY), max = number(r.f("max" + nutrient), Double.POSITIVE_INFINITY);
            found.removeIf(x -> recipeNutrient(x, nutrient) < min || recipeNutrient(x, nutrient) > max);
        }
        int offset = (int) number(r.f("offset"), 0), size = (int) number(r.f("number"), 10);
        JsonArray list = new JsonArray();
        for (JsonObject x : slice(found, offset, size)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "title", "readyInMinutes", "image", "imageType"}) item.add(field, x.get(field));
            list.add(item);
        }
        // The answer carries no totalResults in this stub, unlike Spoonacular's complex recipe
        // search, which reports the number of matching recipes.
        JsonObject out = page("results", list, offset, size, found.size());
        out.addProperty("baseUri", "https://spoonacular.com/recipeImages/");
        return out;
    }

    private static double recipeNutrient(JsonObject recipe, String name) {
        for (JsonElement e : recipe.getAsJsonObject("nutrition").getAsJsonArray("nutrients")) {
            if (s(e.getAsJsonObject(), "title").toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT))) {
                return e.getAsJsonObject().get("amount").getAsDouble();
            }
        }
        return 0;
    }

    private JsonObject recipeSearch(JsonArray recipes, Req r) {
        List<JsonObject> found = filter(recipes, r.f("query"), "title", "dishTypes", "cuisines", "diets");
        int offset = (int) number(r.f("offset"), 0), size = (int) number(r.f("number"), 10);
        JsonArray list = new JsonArray();
        for (JsonObject x : slice(found, offset, size)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "title", "readyInMinutes", "image"}) item.add(field, x.get(field));
            JsonArray urls = new JsonArray();
            urls.add(x.get("image"));
            item.add("imageUrls", urls);
            list.add(item);
        }
        JsonObject out = page("results", list, offset, size, found.size());
        out.addProperty("baseUri", "https://spoonacular.com/recipeImages/");
        out.addProperty("totalResults", found.size());
        out.addProperty("isStale", false);
        return out;
    }

    private static JsonObject page(String key, JsonArray list, int offset, int number, int total) {
        JsonObject out = new JsonObject();
        out.add(key, list);
        out.addProperty("offset", offset);
        out.addProperty("number", number);
        // The processing time is a fixed 1 in this stub, unlike Spoonacular, which reports the
        // time the request took.
        out.addProperty("processingTimeMs", 1);
        out.addProperty("expires", Instant.now().plusSeconds(3600).toEpochMilli());
        return out;
    }

    /** Products of the same aisle that do better than the one with this UPC, by each measure; an unknown UPC is a 404. */
    private JsonObject comparable(JsonArray products, String upc) {
        JsonObject product = found(Backend.first(products, x -> sameCode(s(x, "upc"), upc)), "product", upc);
        JsonObject groups = new JsonObject();
        String[] measures = {"calories", "protein", "sugar", "likes", "price", "spoonacularScore"};
        for (String measure : measures) {
            JsonArray better = new JsonArray();
            boolean higherIsBetter = Arrays.asList("protein", "likes", "spoonacularScore").contains(measure);
            ToDoubleFunction<JsonObject> value = x -> x.has(measure) ? x.get(measure).getAsDouble() : nutrition(x, measure);
            for (JsonElement e : products) {
                JsonObject other = e.getAsJsonObject();
                double difference = value.applyAsDouble(other) - value.applyAsDouble(product);
                if (other == product || !s(other, "aisle").equals(s(product, "aisle")) || difference == 0 || (difference > 0) != higherIsBetter) continue;
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "title", "image"}) item.add(field, other.get(field));
                item.addProperty("difference", difference);
                better.add(item);
            }
            groups.add(measure, better);
        }
        JsonObject out = new JsonObject();
        out.add("comparableProducts", groups);
        return out;
    }

    private static double nutrition(JsonObject product, String field) {
        JsonObject nutrition = product.getAsJsonObject("nutrition");
        return nutrition == null ? 0 : Tracking.number(s(nutrition, field));
    }

    // ---- news, USDA, companies, recalls, chatbot ----

    private JsonObject news() {
        List<JsonObject> articles = filter(data("news.json").getAsJsonArray(), "", "title");
        articles.sort(Comparator.comparing((JsonObject a) -> s(a, "publishedAt")).reversed());
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("totalResults", articles.size());
        out.add("articles", Backend.array(articles));
        return out;
    }

    private JsonObject usdaReport(String ndbno) {
        JsonObject food = Backend.first(data("usda_foods.json").getAsJsonArray(), f -> s(f, "ndbno").equals(ndbno));
        if (food == null) throw new Fail(400, "No data for ndbno " + ndbno);
        JsonObject report = new JsonObject();
        report.addProperty("sr", "Legacy");
        report.addProperty("type", "Full");
        report.add("food", food);
        JsonObject out = new JsonObject();
        out.add("report", report);
        return out;
    }

    private JsonObject usdaSearch(Req r) {
        List<JsonObject> found = filter(data("usda_foods.json").getAsJsonArray(), r.f("q"), "name", "group", "manu");
        int offset = (int) number(r.f("offset"), 0), max = (int) number(r.f("max"), 50);
        JsonArray items = new JsonArray();
        List<JsonObject> page = slice(found, offset, max);
        for (int i = 0; i < page.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("offset", offset + i);
            for (String field : new String[]{"group", "name", "ndbno", "ds"}) item.add(field, page.get(i).get(field));
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.addProperty("q", r.f("q"));
        list.addProperty("sr", "Legacy");
        list.addProperty("ds", "any");
        list.addProperty("start", offset);
        list.addProperty("end", offset + page.size());
        list.addProperty("total", found.size());
        list.addProperty("group", "");
        list.addProperty("sort", r.f("sort"));
        list.add("item", items);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private JsonArray companies(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        List<JsonObject> all = filter(data("companies.json").getAsJsonArray(), "", "name");
        List<JsonObject> found = new ArrayList<>();
        all.stream().filter(c -> s(c, "name").toLowerCase(Locale.ROOT).startsWith(q) || s(c, "domain").startsWith(q)).forEach(found::add);
        all.stream().filter(c -> !found.contains(c) && s(c, "name").toLowerCase(Locale.ROOT).contains(q)).forEach(found::add);
        return Backend.array(q.isEmpty() ? new ArrayList<>() : slice(found, 0, 5));
    }

    private JsonArray recalls(Req r) {
        String start = r.f("RecallDateStart"), end = r.f("RecallDateEnd");
        List<JsonObject> found = filter(data("recalls.json").getAsJsonArray(), r.f("RecallTitle"), "Title");
        found.removeIf(x -> !start.isEmpty() && s(x, "RecallDate").compareTo(start) < 0 || !end.isEmpty() && s(x, "RecallDate").substring(0, 10).compareTo(end) > 0);
        found.sort(Comparator.comparing((JsonObject x) -> s(x, "RecallDate")).reversed());
        return Backend.array(found);
    }

    /** The answer of the known question that shares the most words with the one asked. */
    private JsonObject chatbot(Req r) {
        Set<String> asked = words(s(JsonParser.parseString(r.body).getAsJsonObject(), "question"));
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement e : data("chatbot.json").getAsJsonArray()) {
            Set<String> known = words(s(e.getAsJsonObject(), "question"));
            known.retainAll(asked);
            if (known.size() > bestScore) {
                bestScore = known.size();
                best = e.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("answer", best == null ? "Sorry, I can only help with cards, receipts, lists, recipes, calories and photo prints." : s(best, "answer"));
        return out;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (w.length() > 3) words.add(w.endsWith("s") ? w.substring(0, w.length() - 1) : w);
        }
        return words;
    }

    // ---- helpers ----

    /** The rows whose fields hold every word of the terms (case-insensitive). */
    private static List<JsonObject> filter(JsonArray rows, String terms, String... fields) {
        List<String> words = Arrays.asList(terms.toLowerCase(Locale.ROOT).trim().split("\\s+"));
        Predicate<JsonObject> test = row -> {
            StringBuilder text = new StringBuilder();
            for (String field : fields) text.append(row.has(field) ? row.get(field).toString() : "").append(' ');
            String haystack = text.toString().toLowerCase(Locale.ROOT);
            return words.stream().allMatch(haystack::contains);
        };
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static <T> List<T> slice(List<T> rows, int from, int size) {
        int start = Math.min(Math.max(0, from), rows.size());
        return rows.subList(start, Math.min(rows.size(), start + Math.max(0, size)));
    }

    /** Barcodes compare without their leading zeros (UPC-A against EAN-13). */
    private static boolean sameCode(String a, String b) {
        return a.replaceFirst("^0+", "").equals(b.replaceFirst("^0+", ""));
    }

    private static double number(String text, double otherwise) {
        return text.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(text) : otherwise;
    }
}
