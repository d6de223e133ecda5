/*
 * Exposes the views of a navigation drawer layout, along with two nested bindings for its header
 * and footer layouts. The constructor sets up ViewDataBinding and stores each reference. It also
 * registers both nested bindings with this one, so that pending bindings on the drawer run for the
 * header and footer as well.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;
import com.google.android.material.navigation.NavigationView;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final HomeBinding drawerHeader;

  public final DrawerLayout drawerLayout;

  public final RecyclerView recyclerView;

  public final EmptyStateBinding footer;

  public final NavigationView navigationView;

  public final TextView titleView;

  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeBinding drawerHeader, DrawerLayout drawerLayout, RecyclerView recyclerView,
      EmptyStateBinding footer, NavigationView navigationView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerHeader = drawerHeader;
    // Registers the header as a contained binding, so executePendingBindings on the drawer also
    // flushes the header; the footer is registered the same way below.
    setContainedBinding(drawerHeader);
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.footer = footer;
    setContainedBinding(footer);
    this.navigationView = navigationView;
    this.titleView = titleView;
  }
}
