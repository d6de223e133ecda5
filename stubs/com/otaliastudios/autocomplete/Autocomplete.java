// Stand-in for otaliastudios Autocomplete (not served), with only the members this app calls:
// each edit of the text is passed to the presenter, whose list shows in a popup under the field;
// a click on an item goes to the callback.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Shows the presenter's popup under the field whenever it is enabled and its text is non-empty,
 * passing the whole text as the query, and hides it once the text is empty; the library instead
 * lets an AutocompletePolicy decide when to show, what query to pass and when to dismiss.
 */
public final class Autocomplete<T> implements TextWatcher {
    private final EditText source;
    private final AutocompletePresenter<T> presenter;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    private boolean enabled = true;
    private boolean block;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        presenter = builder.presenter;
        callback = builder.callback;
        popup = new PopupWindow(source.getContext());
        popup.setElevation(builder.elevation);
        popup.setBackgroundDrawable(builder.background);
        popup.setOutsideTouchable(true);
        AutocompletePresenter.PopupDimensions dimensions = presenter.getPopupDimensions();
        popup.setWidth(dimensions.width);
        popup.setHeight(dimensions.height);
        popup.setOnDismissListener(() -> {
            if (callback != null) callback.onPopupVisibilityChanged(false);
        });
        presenter.clicks = item -> {
            block = true;
            boolean dismiss = callback == null || callback.onPopupItemClicked(source.getText(), item);
            block = false;
            if (dismiss) dismissPopup();
        };
        source.addTextChangedListener(this);
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) dismissPopup();
    }

    public void dismissPopup() {
        if (popup.isShowing()) popup.dismiss();
    }

    private void showPopup(CharSequence query) {
        View view = presenter.getView();
        presenter.onQuery(query);
        if (popup.isShowing() || source.getWindowToken() == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        popup.setContentView(view);
        popup.showAsDropDown(source);
        if (callback != null) callback.onPopupVisibilityChanged(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!enabled || block) return;
        if (s.length() > 0) {
            showPopup(s);
        } else {
            dismissPopup();
        }
    }

    public static final class Builder<T> {
        private final EditText source;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;
        private Drawable background;
        private float elevation;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }
}
