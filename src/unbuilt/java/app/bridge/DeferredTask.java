/*
 * Defers one of two actions to a later run(): kind 0 calls k1.a with the stored argument and
 * extra, and kind 1 writes a Throwable as a non-fatal error for the open Crashlytics session. The
 * constructor chosen fixes kind and what the three Object fields hold, and run() casts them back
 * to match.
 */
package app.bridge;

import android.util.Log;

import com.vallania.sdk.video.exo.k1;
import com.vallania.sdk.video.exo.source.s;

import java.util.Collections;
import java.util.Map;

import xu.z0;

import zu.c_2;

public final class DeferredTask implements Runnable {

    // 0: forwards to k1; 1: records a non-fatal exception
    public final int kind;
    public final Object extra;
    public final Object receiver;
    public final Object argument;

    public DeferredTask(k1 receiver, com.vallania.sdk.video.guava.i argument, s extra) {
        this.kind = 0;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    public DeferredTask(xu.i0_2 receiver, Throwable throwable) {
        this.kind = 1;
        // Kind 1 always attaches an empty map as the event's extra metadata.
        Map map = Collections.EMPTY_MAP;
        this.receiver = receiver;
        this.argument = throwable;
        this.extra = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> ((k1) this.receiver).a((com.vallania.sdk.video.guava.i)this.argument, (s)this.extra);
            default -> {
                xu.i0_2 owner = (xu.i0_2) this.receiver;
                Throwable throwable = (Throwable) this.argument;
                Map map = (Map) this.extra;
                xu.b0_2 controller = owner.g;
                Thread thread = Thread.currentThread();
                // Thread and time are captured when run() executes, not when the task was built.
                long currentTimeMillis = System.currentTimeMillis();
                xu.m0_2 handler = controller.n;
                // Skips writing only when a handler exists and its e flag is set; a missing
                // handler never blocks the write.
                if (handler == null || !handler.e.get()) {
                    // Integer division truncates, so 12345 ms becomes 12 s.
                    long timestampSeconds = currentTimeMillis / 1000;
                    String sessionId = controller.f();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        c_2 metadata = new c_2(sessionId, timestampSeconds, map);
                        z0 eventWriter = controller.m_2;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        eventWriter.g(throwable, thread, "error", metadata, false);
                    }
                }
            }
        }
    }
}
