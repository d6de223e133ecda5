/*
 * Holds the food safety dialog's close icon, root layout and seven text views as public final
 * fields. Each advice section has a label field and a text field. The protected constructor
 * assigns all nine views in parameter order and keeps no other state.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Food safety tip dialog: product name and the pantry, refrigerate and freeze advice.
 */
public abstract class PantryBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final LinearLayout rootLayout;
    public final TextView freezeText;
    public final TextView freezeLabel;
    public final TextView pantryText;
    public final TextView pantryLabel;
    public final TextView refrigerateText;
    public final TextView refrigerateLabel;
    public final TextView productNameText;

    /**
     * Within each pair, the text parameter comes before its label. A subclass that passes them
     * label first swaps what each field points to, with no compile error.
     */
    protected PantryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIcon,
            LinearLayout rootLayout,
            TextView freezeText,
            TextView freezeLabel,
            TextView pantryText,
            TextView pantryLabel,
            TextView refrigerateText,
            TextView refrigerateLabel,
            TextView productNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.freezeText = freezeText;
        this.freezeLabel = freezeLabel;
        this.pantryText = pantryText;
        this.pantryLabel = pantryLabel;
        this.refrigerateText = refrigerateText;
        this.refrigerateLabel = refrigerateLabel;
        this.productNameText = productNameText;
    }
}
