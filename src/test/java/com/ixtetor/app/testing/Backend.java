package com.ixtetor.app.testing;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        dataDir.mkdirs();
        server = BackendServer.start(0, dataDir);
        System.setProperty("nohttp.redirect", server.url());
    }

    @Override
    public void after() {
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

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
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
