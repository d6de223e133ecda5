package com.selnolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What a screen shows: its visible texts, and a picture of it. */
public class Screens {

    /**
     * Collects texts depth-first in tree order from the activity's own window only, so open
     * dialogs and popups are not included. Empty texts are left out.
     */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides everything beneath it, so its children are skipped as
        // well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Scrolls the view into sight as a user would, and tells whether the screen then shows it whole. */
    public static boolean scrolledIntoSight(View view) {
        // the frame a device draws next lays out what changed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Passing true asks for an immediate scroll rather than a smooth one, so the next 20 ms
        // frame already shows where it ends.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when none of the view shows. Otherwise the clipped size
        // must equal the full size, so a view only partly visible fails.
        return view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /**
     * Draws the screen as laid out on the device into target/screens/NAME.png, with the dialogs and
     * popups open on it over it in the order they opened, each placed by its gravity over the
     * dimmed screen when it dims what lies behind (needs native graphics mode).
     */
    public static File save(Activity activity, String name) throws IOException {
        // Runs pending layout and posted work first, so every window is drawn at its final size.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A window is drawn only if its token belongs to the activity or to a window already
        // drawn. A popup opened on a dialog therefore follows that dialog, and other activities'
        // windows are left out.
        Set<IBinder> tokens = new HashSet<>();
        tokens.add(activity.getWindow().getAttributes().token);
        List<View> views = windows("mViews");
        List<WindowManager.LayoutParams> params = windows("mParams");
        // The list is in the order windows were added. Windows before this activity's decor view
        // belong to earlier screens. If the decor view is not found, indexOf gives -1, the loop
        // never runs and the picture stays blank.
        for (int i = views.indexOf(root); i >= 0 && i < views.size(); i++) {
            View window = views.get(i);
            // The views and params lists run in parallel, so the same index gives a window's view
            // and its layout parameters.
            WindowManager.LayoutParams at = params.get(i);
            if (!tokens.contains(at.token) || window.getVisibility() != View.VISIBLE) continue;
            tokens.add(window.getWindowToken());
            // dimAmount runs from 0 to 1 and becomes an alpha of 0 to 255, e.g. 0.6 gives 153. The
            // dim is drawn before the window, so it darkens only what lies behind it.
            if ((at.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (at.dimAmount * 255), 0, 0, 0));
            Rect place = new Rect();
            // The activity's own window always starts at the top-left corner. Every other window
            // is placed by its gravity and x/y offsets within the screen, at its own laid-out
            // size.
            Gravity.apply(window == root ? Gravity.TOP | Gravity.START : at.gravity, window.getWidth(), window.getHeight(), screen, at.x, at.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The window manager's list of open windows (their root views, or their layout parameters). */
    @SuppressWarnings("unchecked")
    private static <T> List<T> windows(String list) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field field = global.getDeclaredField(list);
            field.setAccessible(true);
            // The lists are copied into new ArrayLists before use.
            return new ArrayList<>((List<T>) field.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of producing a partial picture.
            throw new AssertionError(e);
        }
    }
}
