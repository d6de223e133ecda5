// Stand-in for Yalantis Context-Menu.Android (not served), with only the members this app calls:
// a dialog with one row (icon and title) per menu object; a tap reports its position.
package com.yalantis.contextmenu.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

public class ContextMenuDialogFragment extends DialogFragment {
    public static final String TAG = ContextMenuDialogFragment.class.getSimpleName();
    private MenuParams params;
    private OnMenuItemClickListener itemClickListener;

    /**
     * Keeps the params in a field rather than in the fragment arguments, where the library puts
     * them, so a fragment the system re-creates has none.
     */
    public static ContextMenuDialogFragment newInstance(MenuParams params) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        fragment.params = params;
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(params.closableOutside);
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < params.menuObjects.size(); i++) {
            MenuObject item = params.menuObjects.get(i);
            LinearLayout row = new LinearLayout(inflater.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(params.actionBarSize);
            ImageView icon = new ImageView(inflater.getContext());
            if (item.getResource() != 0) icon.setImageResource(item.getResource());
            row.addView(icon, params.actionBarSize, params.actionBarSize);
            TextView title = new TextView(inflater.getContext());
            title.setText(item.getTitle());
            row.addView(title);
            final int position = i;
            row.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onMenuItemClick(v, position);
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
