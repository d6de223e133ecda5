package com.selnolia;

import android.os.Looper;

import com.selnolia.stub.ReplacementServer;

import org.junit.rules.ExternalResource;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server before each test (fresh state, ApiClient pointed at it) and stops
 * it after. Retrofit callbacks run on the main looper: idleUntil runs it until a condition holds.
 * Use as {@code @Rule public ServerRule server = new ServerRule();}.
 */
public class ServerRule extends ExternalResource {

    public String baseUrl;

    @Override
    protected void before() throws Exception {
        // The server starts before reinitialize, so the rebuilt API client points at this test's
        // address.
        baseUrl = ReplacementServer.start();
        // AppPreferences is a process-wide singleton that outlives each test's application: empty
        // it, so every test starts as a fresh install does.
        java.lang.reflect.Field editor = com.selnolia.utility.AppPreferences.class.getDeclaredField("editor");
        editor.setAccessible(true);
        ((android.content.SharedPreferences.Editor) editor.get(com.selnolia.utility.AppPreferences
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication()))).clear().commit();
        // the application's database and API client, as on a fresh start
        SkipLineApp.reinitialize();
    }

    @Override
    protected void after() {
        // Stops the server after every test, so the next test starts on fresh state.
        ReplacementServer.stop();
    }

    /** Runs the main looper until done holds; fails after 10 seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline uses wall-clock time, because the server answers on real threads that the
        // looper clock does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Replies posted from the network threads run only while the main looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked once before the deadline, so one that already holds returns
            // after a single idle. StartApp relies on this.
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the replacement server within 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Makes one ApiClient call, e.g. {@code await(cb -> client.getLabel(id, cb))}, and returns its response. */
    public static <T> Response<T> await(Consumer<Callback<T>> request) {
        // Holds either the Response or the Throwable, and stays null until one of the two
        // callbacks runs.
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.set(t);
            }
        });
        idleUntil(() -> result.get() != null);
        // A transport failure fails the test with its cause. An HTTP error status still arrives
        // through onResponse and is returned.
        if (result.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) result.get());
        @SuppressWarnings("unchecked") Response<T> response = (Response<T>) result.get();
        return response;
    }
}
