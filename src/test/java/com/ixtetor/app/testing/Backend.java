package com.ixtetor.app.testing;

import android.os.Looper;

import com.ixtetor.app.nohttp.CallServer;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

/**
 * Starts the backend stand-in in-process on port 0 with the shipped data (or a folder of the
 * test's own) and points the app's requests at it through the setting nohttp.redirect.
 */
public class Backend extends ExternalResource {

    public static final File SHIPPED_DATA = new File("stubs/server/data");

    private final File dataDir;
    private BackendServer server;

    public Backend() {
        this(SHIPPED_DATA);
    }

    public Backend(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void before() {
        // ButterKnife takes no click until the main looper has run after the last one; a test that
        // ended right after a click would leave the next ones deaf
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // the screens of earlier tests stay subscribed to the app's EventBus: this test gets a
            // bus of its own
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // nothing that an earlier test left in the app's queue is answered in this one
        CallServer.getRequestInstance().cancelAll();
        dataDir.mkdirs();
        server = BackendServer.start(0, dataDir);
        System.setProperty("nohttp.redirect", server.url());
    }

    @Override
    public void after() {
        // nothing of this test reaches the next one: its requests are canceled (a canceled request
        // is not sent and gets no callback) and the queue's threads run until none is busy, while
        // this test's server still answers
        ThreadPoolExecutor threads = (ThreadPoolExecutor) queueField("executor");
        idle(() -> {
            CallServer.getRequestInstance().cancelAll();
            return threads.getActiveCount() == 0 && threads.getQueue().isEmpty();
        });
        System.clearProperty("nohttp.redirect");
        server.stop();
    }

    public List<Map<String, Object>> requests() {
        return server.requests();
    }

    /** Writes a JSON answer for a path of a test's own data folder. */
    public void answer(String path, String json) throws Exception {
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests of the app's queue whose answer has not reached their listener yet. */
    private static List<Request<?>> queued() {
        @SuppressWarnings("unchecked")
        Set<Request<?>> active = (Set<Request<?>>) queueField("active");
        synchronized (active) {
            return new ArrayList<>(active);
        }
    }

    /** A field of the app's request queue (the NoHttp stand-in's RequestQueue of CallServer). */
    private static Object queueField(String name) {
        try {
            Field queueField = CallServer.class.getDeclaredField("requestQueue");
            queueField.setAccessible(true);
            Object queue = queueField.get(CallServer.getRequestInstance());
            Field field = queue.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(queue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (the requests answer on other threads), and
     * then until each request that the app has sent so far has been answered and its answer
     * handled, so that the screen is at rest.
     */
    public static void idleUntil(BooleanSupplier condition) {
        idle(condition);
        idle(() -> queued().stream().allMatch(Request::isCanceled));
    }

    private static void idle(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
