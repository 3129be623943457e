/*
 * Runs work on the main thread, executing it straight away when already there and otherwise
 * posting it to the shared main-thread handler.
 */
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.utils.taskmanager.MainThreadHandlerHolder;
import io.bidmachine.util.Cancellable;

public final class MainThreadRunner {

    @NonNull
    public static final MainThreadHandlerHolder taskManager = new MainThreadHandlerHolder();

    public static void runOnMainThread(@NonNull Runnable runnable) {
        // Clear the cancelled state before the task is run or posted
        try {
            if (runnable instanceof Cancellable) {
                ((Cancellable) runnable).setCancelled(false);
            }
        } catch (Throwable ignored) {
        }
        // On a thread without a looper, myLooper returns null, which never matches the main
        // looper, so the runnable is posted rather than run inline.
        Looper looper = Looper.myLooper();
        Handler mainHandler = MainThreadHandlerHolder.mainHandler;
        if (looper == mainHandler.getLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
