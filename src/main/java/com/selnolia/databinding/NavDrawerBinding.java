/*
 * Concrete binding for a DrawerLayout layout that embeds two included layouts as child bindings,
 * beside a NavigationView, a RecyclerView and a TextView. The static tables tell mapBindings where
 * the includes go and which ids fill slots 4 to 6. The private constructor casts all seven slots
 * into DrawerLayoutBinding. Dirty state spans both children: the pending check, invalidation and
 * execution each handle this binding's own flag, then pass on to drawerHeader and footer.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;
import com.google.android.material.navigation.NavigationView;

public class NavDrawerBinding extends DrawerLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the DrawerLayout root, 1 an inner LinearLayout, 2 and 3 the two
        // includes, and 4 to 6 the views with ids. Each setIncludes call gives the parent slot (0
        // or 1), the include's name, its target slot and its layout resource.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"app_bar_main"}
                , new int[]{2}
                , new int[]{R.layout.app_bar_main});
        sIncludes.setIncludes(1
                , new String[]{"nav_header_main"}
                , new int[]{3}
                , new int[]{R.layout.nav_header_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 4);
        sViewsWithIds.put(R.id.lst_menu_items, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
    }

    @NonNull
    private final LinearLayout contentRoot;

    public NavDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to HomeBinding and slot 3 to EmptyStateBinding, so those slots hold child
        // bindings built by mapBindings for the includes, not plain views; a local field count of
        // 2 goes to the superclass.
        super(bindingComponent, root, 2
                , (HomeBinding) bindings[2]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (EmptyStateBinding) bindings[3]
                , (NavigationView) bindings[4]
                , (TextView) bindings[6]
        );
        this.drawerLayout.setTag(null);
        // The inner LinearLayout from slot 1 is kept privately here, and only its tag is touched.
        this.contentRoot = (LinearLayout) bindings[1];
        this.contentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked under the lock first, then each child binding is asked, so a
        // pending change in either include also counts as pending here.
        if (drawerHeader.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true. Both children are invalidated as
            // well, so a full rebind also refreshes the included layouts.
            mDirtyFlags = 4;
        }
        drawerHeader.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared before the children run. executeBindingsOn then runs each child's
        // pending bindings, drawerHeader first and footer second.
        executeBindingsOn(drawerHeader);
        executeBindingsOn(footer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
