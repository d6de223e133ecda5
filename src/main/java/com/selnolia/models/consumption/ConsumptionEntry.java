package com.selnolia.models.consumption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one consumption record. Only the eight annotated fields map to JSON keys; every
 * other field is local state set through its setter. All values, numbers included, are held as
 * strings, so callers parse and must handle null or non-numeric text.
 */
public class ConsumptionEntry implements Serializable
{

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Calories arrive as text; a missing key leaves this null rather than "0".
     */
    @SerializedName("calories")
    @Expose
    private String calories;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Both ids are kept as strings exactly as the server sends them, so comparisons must be string
     * comparisons.
     */
    @SerializedName("user_master_id")
    @Expose
    private String userMasterId;
    @SerializedName("consumption_tracker_master_id")
    @Expose
    private String consumptionTrackerMasterId;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Nutrients travel as one string, not a list; any breakdown has to be parsed out of it by the
     * caller.
     */
    @SerializedName("nutrients")
    @Expose
    private String nutrients;
    /**
     * Date is stored unparsed; its format is whatever the server or setter supplies.
     */
    @SerializedName("date")
    @Expose
    private String date;
    // Additional local fields
    private String subCategory;
    /**
     * None of the fields below carry SerializedName, so Gson fills them only by their Java names,
     * and a payload keyed in snake case leaves them null.
     */
    private String label;
    private String alias;
    private String hint;
    private String keyword;
    private String servingSize;
    private String mealType;
    private String timeSlot;
    private String origin;
    private String unitName;
    private String location;
    private String comment;
    private String tag;
    private String owner;
    private String createdBy;
    private String updatedAt;
    private String status;
    private String notes;
    private String detail;
    private String barcode;
    private String price;
    private String imageUrl;
    private String weight;
    private String volume;
    private String density;
    private String region;
    private String symbol;
    private String reference;
    private String summary;
    private String description;
    private String grade;
    private String rating;
    /**
     * The per-nutrient fields are separate from the serialized nutrients string, and nothing here
     * keeps the two in step.
     */
    private String energy;
    private String protein;
    private String fat;
    private String carbs;
    private String fiber;
    private String sugar;
    private String sodium;
    private String cholesterol;
    private String calcium;
    private String iron;
    private String vitamin;
    private String zinc;
    private String brand;
    private String colorCode;
    /**
     * Java serialization covers every non-transient field, so adding a field changes the
     * serialized form of stored instances.
     */
    private String extraOne;
    private String iconName;
    /**
     * Sort order is a string, so ordering by it is lexical: "10" sorts before "9".
     */
    private String sortOrder;

    public String getCholesterol() {
        return cholesterol;
    }

    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public String getSugar() {
        return sugar;
    }

    public void setCholesterol(String cholesterol) {
        this.cholesterol = cholesterol;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSugar(String sugar) {
        this.sugar = sugar;
    }

    public String getEnergy() {
        return energy;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Returns whatever was last stored by setQuantity or by Gson, possibly null.
     */
    public String getQuantity() {
        return quantity;
    }

    // Does not store the value; setQuantity does.
    public void applyQuantity(String quantity) {

    }

    public String getSubCategory() {
        return subCategory;
    }

    // Does not store the value; setSubCategory does.
    public void applySubCategory(String subCategory) {

    }

    public String getZinc() {
        return zinc;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public String getLabel() {
        return label;
    }

    /**
     * This is the only method that changes quantity; applyQuantity leaves it untouched.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * This is the only method that changes subCategory; applySubCategory leaves it untouched.
     */
    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getCarbs() {
        return carbs;
    }

    public void setZinc(String zinc) {
        this.zinc = zinc;
    }

    public String getProtein() {
        return protein;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHint() {
        return hint;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTitle() {
        return title;
    }

    public void setCarbs(String carbs) {
        this.carbs = carbs;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getServingSize() {
        return servingSize;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getMealType() {
        return mealType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrigin() {
        return origin;
    }

    public void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getLocation() {
        return location;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getComment() {
        return comment;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getTag() {
        return tag;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getOwner() {
        return owner;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStatus() {
        return status;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDetail() {
        return detail;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIron() {
        return iron;
    }

    public void setIron(String iron) {
        this.iron = iron;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFiber() {
        return fiber;
    }

    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * No getter exists for date, so once set it is read only through serialization.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getFat() {
        return fat;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSodium() {
        return sodium;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getRegion() {
        return region;
    }

    public void setSodium(String sodium) {
        this.sodium = sodium;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getVolume() {
        return volume;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReference() {
        return reference;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getSummary() {
        return summary;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCalcium() {
        return calcium;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setCalcium(String calcium) {
        this.calcium = calcium;
    }

    public String getGrade() {
        return grade;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVitamin() {
        return vitamin;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRating() {
        return rating;
    }

    public void setVitamin(String vitamin) {
        this.vitamin = vitamin;
    }

    public String getExtraOne() {
        return extraOne;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
