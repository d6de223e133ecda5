package com.selnolia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Taps a view as a user does: only one that is shown, has a size, says what it does (its own word whole) and
 * listens for the tap, on a window that shows no word over a control that is hidden.
 */
public final class Tap {
    private Tap() {
    }

    public static void on(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // An id whose top byte is 0 is not a resource id, and looking up its entry name would
        // throw. The view's toString() names it instead.
        String name = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        // isShown() also requires every ancestor to be visible.
        assertTrue(name + " is hidden", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows no word", saysWhat(view));
        if (view instanceof TextView) whole(name, (TextView) view);
        // The whole window is checked, not only the tapped view.
        wordsOverHiddenControls(view.getRootView());
        // performClick() returns false when no click listener is set.
        assertTrue(name + " takes no tap", view.performClick());
    }

    /** Fails on a text its box cuts, or one broken inside a word. */
    private static void whole(String name, TextView text) {
        Layout layout = text.getLayout();
        // A text view without a layout has not been laid out yet, so there is nothing to check.
        if (layout == null) return;
        // The laid-out text must fit within the view's height minus its top and bottom padding.
        assertTrue(name + " cuts \"" + text.getText() + "\"", layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
        for (int line = 1; line < layout.getLineCount(); line++) {
            int at = layout.getLineStart(line);
            // At every line start, the characters on both sides of the break must not both be
            // letters or digits. "Deliv|ery" fails, while "Add |item" and "self-|made" pass.
            assertTrue(name + " breaks a word of \"" + text.getText() + "\"", !Character.isLetterOrDigit(text.getText().charAt(at - 1)) || !Character.isLetterOrDigit(text.getText().charAt(at)));
        }
    }

    /** Fails on a word shown over a hidden control: a wrapper's last child, an id-less text, over its first child. */
    private static void wordsOverHiddenControls(View view) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int n = group.getChildCount();
        // Matches a FrameLayout whose first child has an id (the control) and whose last child is
        // an id-less TextView (its label).
        if (group instanceof FrameLayout && n > 1 && group.getChildAt(0).getId() != View.NO_ID
                && group.getChildAt(n - 1) instanceof TextView && group.getChildAt(n - 1).getId() == View.NO_ID) {
            View control = group.getChildAt(0);
            TextView word = (TextView) group.getChildAt(n - 1);
            // Passes when the label is hidden or the control is shown.
            assertTrue("\"" + word.getText() + "\" is shown over hidden " + (control.getId() >>> 24 == 0 ? control : control.getResources().getResourceEntryName(control.getId())),
                    !word.isShown() || control.isShown());
        }
        for (int i = 0; i < n; i++) wordsOverHiddenControls(group.getChildAt(i));
    }

    /** A word the view shows: its own text, a text inside it, or a text drawn over it. */
    private static boolean saysWhat(View view) {
        if (hasWord(view)) return true;
        Rect area = onScreen(view);
        // At each level up the tree, siblings after the current child are drawn on top of it. A
        // later sibling with a word that overlaps the view counts as labelling it.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View over = parent.getChildAt(i);
                if (hasWord(over) && Rect.intersects(area, onScreen(over))) return true;
            }
        }
        return false;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Both rectangles are in screen coordinates, so views from different parents can be
        // compared.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static boolean hasWord(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // A non-empty hint counts as a word. && binds tighter than ||, so the hint is tested only
        // when the text is empty.
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasWord(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }
}
