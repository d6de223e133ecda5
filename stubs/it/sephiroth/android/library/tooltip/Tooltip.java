// Stand-in for sephiroth74's android-target-tooltip (it.sephiroth.android.library.tooltip, 1.3.x
// API), which no registry serves: only the members this app calls. show() opens a plain popup with
// the text below the anchor; a touch or the close delay dismisses it.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return () -> {
            TextView text = new TextView(context, null, 0, builder.styleId);
            text.setText(Html.fromHtml(builder.text.toString()));
            PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            text.setOnClickListener(v -> popup.dismiss());
            popup.showAsDropDown(builder.anchor);
            builder.anchor.postDelayed(popup::dismiss, builder.showDuration);
        };
    }

    public interface TooltipView {
        void show();
    }

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public static class ClosePolicy {
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();
    }

    public static class Builder {
        final int id;
        View anchor;
        CharSequence text = "";
        int styleId;
        long showDuration;
        boolean arrow = true;

        public Builder(int id) {
            this.id = id;
        }

        /**
         * The gravity is dropped here and the close policy below, and no arrow is drawn. The popup
         * always opens under the anchor, where the library places the tooltip by gravity.
         */
        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            showDuration = milliseconds;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
