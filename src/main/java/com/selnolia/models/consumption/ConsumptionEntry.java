/*
 * Carries one logged food or drink entry as plain text fields. Eight fields carry Gson
 * @SerializedName and @Expose and map to the keys of the exchanged JSON record; the rest are
 * filled only through their setters or by a mapper that reads Java field names. Every field is a
 * String that starts null, and no accessor parses, trims or validates, so numbers, dates and ids
 * stay as the text they arrived as. The class implements Serializable and has no transient field,
 * so Java serialization writes every field.
 */
package com.selnolia.models.consumption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime computes one from the class shape; adding, removing
 * or retyping a field changes it, and objects written by Java serialization before such a change
 * no longer read back.
 */
public class ConsumptionEntry implements Serializable
{

    /**
     * Gson maps the title key here and leaves the field null when the key is missing. Because the
     * type is String, Gson's string handling also takes a JSON number or boolean as its text, but
     * a JSON object or array under any of these String keys makes it throw JsonSyntaxException.
     */
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as text: a payload of "calories": 250 reads back from getCalories as "250", so any
     * arithmetic needs an explicit parse, and a non-numeric value fails only at that parse, not
     * here.
     */
    @SerializedName("calories")
    @Expose
    private String calories;
    /**
     * Read from the category key; subCategory is a separate field, and setting one leaves the
     * other as it was.
     */
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Serialized under user_master_id; after setUserId("7"), Gson writes "user_master_id":"7".
     */
    @SerializedName("user_master_id")
    @Expose
    private String userMasterId;
    /**
     * Serialized under consumption_tracker_master_id. getId and setId read and write this field,
     * so an entry parsed from JSON reports this key's value as its id.
     */
    @SerializedName("consumption_tracker_master_id")
    @Expose
    private String consumptionTrackerMasterId;
    /**
     * Units are not carried with the quantity; servingUnit and unitName are separate fields, each
     * set on its own.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Nutrients arrive under one key as a single string, not a structure; no method here splits it
     * into the per-nutrient fields declared below.
     */
    @SerializedName("nutrients")
    @Expose
    private String nutrients;
    /**
     * Stored as raw text with no format check. If entries are ordered by comparing these strings,
     * the order follows time only when the text uses a padded year-month-day layout.
     */
    @SerializedName("date")
    @Expose
    private String date;
    // Additional local fields
    private String subCategory;
    private String label;
    private String alias;
    private String hint;
    private String keyword;
    /**
     * servingSize, serving and servingUnit are three separate fields; setServingSize writes only
     * servingSize, so a reader must use the getter that matches the setter its data went through.
     */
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
    /**
     * Price as text, so currency symbols or decimal commas pass through untouched; as strings
     * "9.5" sorts after "10", so parse before comparing amounts.
     */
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
     * Independent of calories: setEnergy never touches calories, and only calories has a JSON key,
     * so a value put only here is absent from an Expose-only payload.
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
    /**
     * A single vitamin text distinct from vitaminA through vitaminK; nothing here copies a value
     * between them.
     */
    private String vitamin;
    private String zinc;
    private String brand;
    private String colorCode;
    private String extraOne;
    private String iconName;
    /**
     * Held as text, so a string comparison ranks "10" before "9"; convert to a number before
     * ordering by it.
     */
    private String sortOrder;
    /**
     * The nutrients, serving and source the tracking and scanning screens fill in.
     */
    private String addedSugars;
    private String biotin;
    private String chloride;
    private String choline;
    private String chromium;
    private String copper;
    /**
     * folate, folicAcid and vitaminB9 are distinct fields, as are niacin and vitaminB3, thiamin
     * and vitaminB1, riboflavin and vitaminB2, and pantothenicAcid and vitaminB5; each setter
     * writes only its own field, so a value entered under one name reads back null under the
     * other.
     */
    private String folate;
    private String folicAcid;
    private String iodine;
    private String magnesium;
    private String manganese;
    private String molybdenum;
    private String niacin;
    private String pantothenicAcid;
    private String phosphorus;
    private String potassium;
    private String riboflavin;
    /**
     * Separate from fat and transFat; the class keeps no total, so fat is not computed from these
     * two.
     */
    private String saturatedFat;
    private String selenium;
    private String serving;
    private String servingUnit;
    private String sourceId;
    private String sourceType;
    private String thiamin;
    /**
     * Time text kept apart from date and timeSlot; none of the three is derived from another.
     */
    private String time;
    private String vitaminA;
    private String vitaminB1;
    private String vitaminB12;
    private String vitaminB2;
    private String vitaminB3;
    private String vitaminB5;
    private String vitaminB6;
    private String vitaminB9;
    private String vitaminC;
    private String vitaminD;
    private String vitaminE;
    private String vitaminK;
    private String ndbno;
    private String source;
    private String storeName;
    /**
     * Separate from barcode; setUpc leaves barcode unchanged, and setBarcode leaves upc unchanged.
     */
    private String upc;
    private String transFat;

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
     * Returns whatever setQuantity or Gson last stored, which may be null or an empty string.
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

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAlias() {
        return alias;
    }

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
     * Stores the text without checking its format; this is exactly what Gson sends under the date
     * key.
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
    public void setAddedSugars(String addedSugars) {
        this.addedSugars = addedSugars;
    }

    public void setBiotin(String biotin) {
        this.biotin = biotin;
    }

    public void setChloride(String chloride) {
        this.chloride = chloride;
    }

    public void setCholine(String choline) {
        this.choline = choline;
    }

    public void setChromium(String chromium) {
        this.chromium = chromium;
    }

    public void setCopper(String copper) {
        this.copper = copper;
    }

    public void setFolate(String folate) {
        this.folate = folate;
    }

    public void setFolicAcid(String folicAcid) {
        this.folicAcid = folicAcid;
    }

    public void setIodine(String iodine) {
        this.iodine = iodine;
    }

    public String getMagnesium() {
        return magnesium;
    }

    public void setMagnesium(String magnesium) {
        this.magnesium = magnesium;
    }

    public void setManganese(String manganese) {
        this.manganese = manganese;
    }

    public void setMolybdenum(String molybdenum) {
        this.molybdenum = molybdenum;
    }

    public void setNiacin(String niacin) {
        this.niacin = niacin;
    }

    public void setPantothenicAcid(String pantothenicAcid) {
        this.pantothenicAcid = pantothenicAcid;
    }

    public String getPhosphorus() {
        return phosphorus;
    }

    public void setPhosphorus(String phosphorus) {
        this.phosphorus = phosphorus;
    }

    public String getPotassium() {
        return potassium;
    }

    public void setPotassium(String potassium) {
        this.potassium = potassium;
    }

    public void setRiboflavin(String riboflavin) {
        this.riboflavin = riboflavin;
    }

    public void setSaturatedFat(String saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public String getSelenium() {
        return selenium;
    }

    public void setSelenium(String selenium) {
        this.selenium = selenium;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }

    public void setServingUnit(String servingUnit) {
        this.servingUnit = servingUnit;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setThiamin(String thiamin) {
        this.thiamin = thiamin;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVitaminA(String vitaminA) {
        this.vitaminA = vitaminA;
    }

    public String getVitaminB1() {
        return vitaminB1;
    }

    public void setVitaminB1(String vitaminB1) {
        this.vitaminB1 = vitaminB1;
    }

    public void setVitaminB12(String vitaminB12) {
        this.vitaminB12 = vitaminB12;
    }

    public void setVitaminB2(String vitaminB2) {
        this.vitaminB2 = vitaminB2;
    }

    public void setVitaminB3(String vitaminB3) {
        this.vitaminB3 = vitaminB3;
    }

    public void setVitaminB5(String vitaminB5) {
        this.vitaminB5 = vitaminB5;
    }

    public void setVitaminB6(String vitaminB6) {
        this.vitaminB6 = vitaminB6;
    }

    public void setVitaminB9(String vitaminB9) {
        this.vitaminB9 = vitaminB9;
    }

    public void setVitaminC(String vitaminC) {
        this.vitaminC = vitaminC;
    }

    public void setVitaminD(String vitaminD) {
        this.vitaminD = vitaminD;
    }

    public void setVitaminE(String vitaminE) {
        this.vitaminE = vitaminE;
    }

    public void setVitaminK(String vitaminK) {
        this.vitaminK = vitaminK;
    }

    public String getNdbno() {
        return ndbno;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setNdbno(String ndbno) {
        this.ndbno = ndbno;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getTransFat() {
        return transFat;
    }

    /**
     * Backed by consumptionTrackerMasterId rather than a field of its own, so getId and the
     * consumption_tracker_master_id key always agree.
     */
    public String getId() {
        return consumptionTrackerMasterId;
    }

    /**
     * Overwrites the tracker master id; setId(null) clears it, and Gson then omits the key when
     * serializing with its default null handling.
     */
    public void setId(String id) {
        this.consumptionTrackerMasterId = id;
    }

    /**
     * Writes userMasterId, the field serialized under user_master_id; no other method here assigns
     * it.
     */
    public void setUserId(String userId) {
        this.userMasterId = userId;
    }

    // The values the scanner and AppUtils.toConsumptionEntry set, read back by the add-product form.
    public String getAddedSugars() { return addedSugars; }
    public String getBiotin() { return biotin; }
    public String getChloride() { return chloride; }
    public String getCholine() { return choline; }
    public String getChromium() { return chromium; }
    public String getCopper() { return copper; }
    public String getFolate() { return folate; }
    public String getFolicAcid() { return folicAcid; }
    public String getIodine() { return iodine; }
    public String getManganese() { return manganese; }
    public String getMolybdenum() { return molybdenum; }
    public String getNiacin() { return niacin; }
    public String getPantothenicAcid() { return pantothenicAcid; }
    public String getRiboflavin() { return riboflavin; }
    public String getSaturatedFat() { return saturatedFat; }
    /**
     * Returns serving, not servingSize; the two are filled by different setters.
     */
    public String getServing() { return serving; }
    public String getSource() { return source; }
    public String getThiamin() { return thiamin; }
    public String getUpc() { return upc; }
    public String getVitaminA() { return vitaminA; }
    public String getVitaminB12() { return vitaminB12; }
    public String getVitaminB2() { return vitaminB2; }
    public String getVitaminB5() { return vitaminB5; }
    public String getVitaminB6() { return vitaminB6; }
    public String getVitaminB9() { return vitaminB9; }
    public String getVitaminC() { return vitaminC; }
    public String getVitaminD() { return vitaminD; }
    public String getVitaminE() { return vitaminE; }
    public String getVitaminK() { return vitaminK; }
}
