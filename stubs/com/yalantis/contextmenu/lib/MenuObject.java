// Stand-in for Yalantis Context-Menu.Android (not served), with only the members this app calls.
package com.yalantis.contextmenu.lib;

public class MenuObject {
    private final String title;
    private int resource;

    public MenuObject() {
        this("");
    }

    public MenuObject(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }
}
