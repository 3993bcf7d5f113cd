/** Stand-in for NoHttp 1.0.x's rest.RequestQueue (not served here): runs requests on a small thread pool and reports on the main thread. */
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    private final ExecutorService executor;
    private final Set<Request<?>> active = Collections.newSetFromMap(new IdentityHashMap<Request<?>, Boolean>());

    public RequestQueue(int threadPoolSize) {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), r -> {
            Thread t = new Thread(r, "NoHttp-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Runs the request in the background; the listener (may be null) gets onStart, then onSucceed or
     * onFailed, then onFinish, all on the main thread. A canceled request gets no further callbacks.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (request == null) throw new NullPointerException("request == null");
        synchronized (active) {
            active.add(request);
        }
        executor.execute(() -> run(what, request, listener));
    }

    private <T> void run(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (request.isCanceled()) {
            forget(request);
            return;
        }
        post(request, () -> {
            if (listener != null) listener.onStart(what);
        });
        final HttpExecutor.Outcome<T> outcome = HttpExecutor.execute(request);
        post(request, () -> {
            if (listener == null) return;
            if (outcome.response != null) {
                listener.onSucceed(what, outcome.response);
            } else {
                listener.onFailed(what, request.url(), request.getTag(), outcome.error,
                        outcome.responseCode, outcome.networkMillis);
            }
        });
        post(request, () -> {
            if (listener != null) listener.onFinish(what);
        });
        // Stays cancelable by cancelAll() until its callbacks have been delivered.
        new Handler(Looper.getMainLooper()).post(() -> forget(request));
    }

    private void forget(Request<?> request) {
        synchronized (active) {
            active.remove(request);
        }
    }

    /** Posts to the main looper; skipped when the request was canceled meanwhile. */
    private static void post(final Request<?> request, final Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!request.isCanceled()) r.run();
        });
    }

    /** Cancels every request of this queue that has not finished yet. */
    public void cancelAll() {
        List<Request<?>> copy;
        synchronized (active) {
            copy = new ArrayList<>(active);
        }
        for (Request<?> r : copy) r.cancel();
    }
}
