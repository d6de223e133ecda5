package com.selnolia.widgets.tagview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: its text, tapped to select, long-pressed, or removed.
 */
public class TagView extends AppCompatTextView {

    /** Told which tag was tapped, long-pressed or removed. */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagRemoveClick(int position);
    }

    /**
     * Text is fixed at creation. With no (Context, AttributeSet) constructor, this view cannot be
     * inflated from XML.
     */
    public TagView(Context context, String text) {
        super(context);
        setText(text);
    }
}
