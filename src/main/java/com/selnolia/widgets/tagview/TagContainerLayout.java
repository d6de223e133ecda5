/*
 * setTags rebuilds the row from a list of strings, adding two child views per tag: the tag text
 * and a cross after it. The click handlers read the listener field when tapped, so the listener
 * may be set before or after setTags.
 */
package com.selnolia.widgets.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Row of tags: a tap reports onTagClick, a long press onTagLongClick, and the cross after each
 * tag onTagRemoveClick.
 */
public class TagContainerLayout extends LinearLayout {

    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // Clears earlier tags first, so the row holds exactly two children per entry of the new
        // list.
        removeAllTags();
        for (int i = 0; i < tags.size(); i++) {
            // The reported position is the index in the list, not the child index; e.g. the third
            // tag sits at children 4 and 5 and reports 2.
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text);
            tag.setPadding(16, 8, 16, 8);
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(position, text);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagLongClick(position, text);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            addView(tag);
            TagView remove = new TagView(getContext(), "\u2715");
            remove.setPadding(0, 8, 16, 8);
            remove.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagRemoveClick(position);
                }
            });
            addView(remove);
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
