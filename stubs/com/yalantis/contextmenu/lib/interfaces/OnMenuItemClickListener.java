// Stand-in for Yalantis Context-Menu.Android (not served), with only the members this app calls.
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position);
}
