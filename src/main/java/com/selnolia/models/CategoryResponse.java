/*
 * Maps a category tree. The top-level "categories" array holds Category nodes, and each node can
 * hold more Category nodes under "children", so one type recurses to any depth. Beside the server
 * fields, each node keeps a local selected flag that the caller toggles.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }

     public class Category {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("path")
        @Expose
        private String path;
        /**
         * Null when a node has no "children" key, so a walk over the tree must test for null as
         * well as for an empty list before recursing.
         */
        @SerializedName("children")
        @Expose
        private List<Category> children;

        /**
         * Client-side state with no Gson annotations; it starts false and changes only through
         * setSelected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public List<Category> getChildren() {
            return children;
        }

        public boolean isSelected() {
            return selected;
        }
    }

}
