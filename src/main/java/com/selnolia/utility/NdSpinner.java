package com.selnolia.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports a selection even when the chosen position equals the current one.
 */
public class NdSpinner extends AppCompatSpinner {

        public NdSpinner(Context context) {
            super(context);
        }

        public NdSpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public NdSpinner(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public void setSelection(int position) {
            // Must be read before super.setSelection, which changes the current position.
            boolean sameSelected = position == getSelectedItemPosition();
            super.setSelection(position);
            // The listener may run twice if the framework also reports it; handlers should
            // tolerate repeats.
            if (sameSelected && getOnItemSelectedListener() != null) {
                // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        }

        @Override
        public void setSelection(int position, boolean animate) {
            // Same check as the single-argument form, kept separate because each overload can be
            // called directly.
            boolean sameSelected = position == getSelectedItemPosition();
            super.setSelection(position, animate);
            if (sameSelected && getOnItemSelectedListener() != null) {
                // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        }
}
