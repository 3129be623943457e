/*
 * Registers a back-invocation callback on the given dispatcher at priority 0, which is the
 * platform's default priority level.
 */
package androidx.compose.foundation.text.input.internal;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
    	onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
