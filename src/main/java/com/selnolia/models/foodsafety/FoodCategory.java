/*
 * Holds one food-safety category: its name and id from JSON plus the products filed under it. The
 * product list starts empty, a product_list key replaces it with Gson's parsed list, and
 * addProduct and clearProducts then edit whichever list is held.
 */
package com.selnolia.models.foodsafety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FoodCategory {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("foodsafety_category_id")
    @Expose
    private String categoryId;
    /**
     * An explicit JSON null under product_list sets this to null; addProduct then throws
     * NullPointerException, while clearProducts does nothing.
     */
    @SerializedName("product_list")
    @Expose
    private List<FoodSafetyProduct> products = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public void addProduct(FoodSafetyProduct product){
        products.add(product);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the held list itself, so edits made through it change this category.
     */
    public List<FoodSafetyProduct> getProducts() {
        return products;
    }


    public void clearProducts() {
        if(products !=null && products.size()>0){
            products.clear();
        }
    }
}
