// Stand-in for otaliastudios Autocomplete (not served), with only the members this app calls.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AutocompletePresenter<T> {
    private final Context context;
    ClickProvider<T> clicks;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    protected abstract View getView();

    protected abstract void onQuery(CharSequence query);

    protected PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }

    interface ClickProvider<T> {
        void click(T item);
    }

    public static class PopupDimensions {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
