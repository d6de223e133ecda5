/*
 * Abstract binding for a layout with a seek bar, an edit text and four text views. The constructor
 * hands the binding component, root view and local field count to ViewDataBinding, then stores
 * each view it is given in a public final field; CaloryBindingImpl2 supplies them from the array
 * ViewDataBinding.mapBindings builds.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class CaloryBinding2 extends ViewDataBinding {
    public final AppCompatSeekBar seekBar;

    public final AppCompatEditText caloryInput;

    public final TextView cancelText;

    /**
     * caloryText and endText use the platform TextView, while cancelText and updateText use
     * com.selnolia.widgets.TextView.
     */
    public final android.widget.TextView caloryText;

    public final android.widget.TextView endText;

    public final TextView updateText;

    protected CaloryBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatSeekBar seekBar, AppCompatEditText caloryInput,
        TextView cancelText, android.widget.TextView caloryText, android.widget.TextView endText,
        TextView updateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.caloryInput = caloryInput;
        this.cancelText = cancelText;
        this.caloryText = caloryText;
        this.endText = endText;
        this.updateText = updateText;
    }
}
