/*
 * Keeps a final reference to each view of the food safety tips screen, so callers use fields
 * instead of id lookups. The protected constructor passes the binding component, root view and
 * local field count up to ViewDataBinding, then stores the nine views. Being abstract, the class
 * is built only through a subclass, and since every field is final no view can be replaced after
 * construction.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

/**
 * Food safety tips: toolbar with back and info, search, the tips list and add-to-list.
 */
public abstract class ActFoodSafetyTipsBinding extends ViewDataBinding {
    public final ExpandableListView tipsListView;
    public final EditText searchEditText;
    public final ImageView backButton;
    public final ImageView infoButton;
    public final LinearLayout headerLayout;
    public final RelativeLayout rlInfo;
    public final Toolbar toolbarChat;
    public final TextView addToListButton;
    public final TextView titleText;

    protected ActFoodSafetyTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandableListView tipsListView,
            EditText searchEditText,
            ImageView backButton,
            ImageView infoButton,
            LinearLayout headerLayout,
            RelativeLayout rlInfo,
            Toolbar toolbarChat,
            TextView addToListButton,
            TextView titleText) {
        // Java requires the superclass call first; ViewDataBinding uses _localFieldCount to size
        // its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsListView = tipsListView;
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.headerLayout = headerLayout;
        this.rlInfo = rlInfo;
        this.toolbarChat = toolbarChat;
        this.addToListButton = addToListButton;
        this.titleText = titleText;
    }
}
