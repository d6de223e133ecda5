// Stand-in for sephiroth74's android-target-tooltip (it.sephiroth.android.library.tooltip, not
// served), with only the members this app calls: a popup with the text below its anchor that
// closes on a touch or after its duration.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public enum Gravity { BOTTOM }

    public static final class ClosePolicy {
        public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy();
    }

    public interface TooltipView {
        void show();
    }

    public static TooltipView make(Context context, Builder builder) {
        return () -> {
            TextView text = new TextView(context);
            text.setText(Html.fromHtml(String.valueOf(builder.text)));
            PopupWindow popup = new PopupWindow(text, builder.anchor.getWidth() * 4, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            text.setOnClickListener(v -> popup.dismiss());
            popup.showAsDropDown(builder.anchor);
            text.postDelayed(popup::dismiss, builder.duration);
        };
    }

    public static final class Builder {
        View anchor;
        CharSequence text;
        long duration;

        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            duration = milliseconds;
            return this;
        }

        public Builder withStyleId(int styleId) {
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
