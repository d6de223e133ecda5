/*
 * Tapping the view opens a list of the items given to setItems, anchored under the view. Choosing
 * an entry stores its index, shows its text and tells the listener. Each item's toString is its
 * label, both in the list and in the view.
 */
package com.selnolia.widgets.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Text view that shows the selected item and opens a list of the items when clicked.
 */
public class MaterialSpinner extends AppCompatTextView {

    /** Told the position and item chosen from the list. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    /**
     * Wildcard type because setItems is generic per call; the listener receives items unchecked.
     */
    private List<?> items;
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    /** Sets the items and shows the first one. */
    @SafeVarargs
    public final <T> void setItems(T... items) {
        this.items = Arrays.asList(items);
        // The selection is reset even for an empty array, so getSelectedIndex then returns 0 with
        // no items.
        selectedIndex = 0;
        setText(items.length > 0 ? items[0].toString() : "");
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showList() {
        // With no items set, or an empty list, a tap opens nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is closed first, then the index, text and listener are updated, in that
            // order.
            popup.dismiss();
            selectedIndex = position;
            setText(items.get(position).toString());
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popup.show();
    }
}
