package com.selnolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selnolia.activities.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the replacement server, launches the launcher activity, lets
 * the start-up chain run, and for each screen reached prints its texts and saves
 * target/screens/NAME.png. Not a test of its own: its name keeps it out of the default run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        Activity current = screen;
        // The splash screen finishes once it has started the next screen. If it never does, the
        // test fails after 10 s.
        ServerRule.idleUntil(current::isFinishing);
        Intent next;
        // Each started intent is consumed from the queue, built and shown in turn. The chain ends
        // when a screen starts nothing further.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            show(Robolectric.buildActivity(type, next).setup().get());
        }
    }

    private static void show(Activity screen) throws Exception {
        // A condition that always holds idles the main looper exactly once before the picture is
        // taken.
        ServerRule.idleUntil(() -> true);
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + " -> " + Screens.save(screen, name));
        for (String text : Screens.texts(screen)) System.out.println("   " + text);
    }
}
