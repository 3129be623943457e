package io.bidmachine.rendering.utils.taskmanager;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Holds the handler of the main looper.
 */
public final class MainThreadHandlerHolder {

    @NonNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
