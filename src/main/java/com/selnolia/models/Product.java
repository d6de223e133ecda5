/*
 * Flat Gson model that takes any of several reply shapes. Near-synonym keys, such as product_name,
 * title and display_name, or barcode, upc and ean13, each fill their own field, and keys a reply
 * lacks stay null. Every field is a String and carries @Expose, so all are read whether or not the
 * Gson instance filters on that annotation, and the object can go into an Intent or Bundle as a
 * Serializable.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One product as the lists, scans and searches show it, whichever source it came from.
 */
public class Product implements Serializable {

    /**
     * id and product_id come from different keys and are kept apart; a reply may fill either, both
     * or neither.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Four separate name fields; nothing here picks one, so a caller showing a name has to choose
     * among them itself.
     */
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_title")
    @Expose
    private String productTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Each code kind has its own key; a scan that fills barcode leaves upc, ean13, isbn and asin
     * null unless the reply also sends them.
     */
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("upc")
    @Expose
    private String upc;
    @SerializedName("ean13")
    @Expose
    private String ean13;
    @SerializedName("isbn")
    @Expose
    private String isbn;
    @SerializedName("asin")
    @Expose
    private String asin;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Two image keys and two link keys, each read on its own.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("product_image_url")
    @Expose
    private String productImageUrl;
    @SerializedName("product_url")
    @Expose
    private String productUrl;
    @SerializedName("product_detail_url")
    @Expose
    private String productDetailUrl;
    /**
     * Prices arrive as text; Gson's String adapter also accepts a JSON number here, so parsing and
     * currency handling fall to the caller.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("msrp")
    @Expose
    private String msrp;
    /**
     * Also text, so the value must be parsed before any sum.
     */
    @SerializedName("calories")
    @Expose
    private String calories;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("ingredients")
    @Expose
    private String ingredients;
    /**
     * stores, store_name and store_type are separate keys; only stores can be changed after
     * parsing.
     */
    @SerializedName("stores")
    @Expose
    private String stores;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("store_type")
    @Expose
    private String storeType;
    /**
     * Three source fields from three keys; all three have setters.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("source_id")
    @Expose
    private String sourceId;
    @SerializedName("data_source")
    @Expose
    private String dataSource;
    /**
     * Gson matches key text exactly, so changing this spelling, here or in the next key, would
     * leave the field null.
     */
    @SerializedName("infomation_source")
    @Expose
    private String infomationSource;
    @SerializedName("infomation_source_id")
    @Expose
    private String infomationSourceId;
    /**
     * recipe_id, tracking_id and date have getters only, so they hold just what the reply sent.
     */
    @SerializedName("recipe_id")
    @Expose
    private String recipeId;
    @SerializedName("tracking_id")
    @Expose
    private String trackingId;
    @SerializedName("calorie_tracking_master_id")
    @Expose
    private String calorieTrackingMasterId;
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    /**
     * Lets a caller give an id to a product built or parsed without one.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * No setter: only Gson, through reflection, fills product_id.
     */
    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Writing one name field leaves the other three as they were.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBarcode() {
        return barcode;
    }

    /**
     * Setters for the code fields overwrite only their own field, so setting barcode does not copy
     * into upc.
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getEan13() {
        return ean13;
    }

    public void setEan13(String ean13) {
        this.ean13 = ean13;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    /**
     * Read-only like product_id; of the two link fields only product_detail_url can be set.
     */
    public String getProductUrl() {
        return productUrl;
    }

    public String getProductDetailUrl() {
        return productDetailUrl;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMsrp() {
        return msrp;
    }

    public void setMsrp(String msrp) {
        this.msrp = msrp;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    /**
     * No setter for weight: it stays as parsed, null when absent.
     */
    public String getWeight() {
        return weight;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getStores() {
        return stores;
    }

    public void setStores(String stores) {
        this.stores = stores;
    }

    /**
     * getStoreName and getStoreType return only what Gson parsed.
     */
    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The getters keep the key's spelling too, so callers must use these names.
     */
    public String getInfomationSource() {
        return infomationSource;
    }

    public void setInfomationSource(String infomationSource) {
        this.infomationSource = infomationSource;
    }

    public String getInfomationSourceId() {
        return infomationSourceId;
    }

    public void setInfomationSourceId(String infomationSourceId) {
        this.infomationSourceId = infomationSourceId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getCalorieTrackingMasterId() {
        return calorieTrackingMasterId;
    }

    /**
     * The one tracking id that can be set after parsing; tracking_id itself cannot.
     */
    public void setCalorieTrackingMasterId(String calorieTrackingMasterId) {
        this.calorieTrackingMasterId = calorieTrackingMasterId;
    }

    /**
     * Text as sent; no parsing or time zone handling happens here.
     */
    public String getDate() {
        return date;
    }
}
