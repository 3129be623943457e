/*
 * On each invoke(), supplies whatever the tracker companion's static accessor returns.
 */
package androidx.window.layout;

import functions.NoArgFunction;

public final class WindowInfoTrackerSupplier implements NoArgFunction {
    @Override
    public final Object invoke() {
        return WindowInfoTracker.Companion.a();
    }
}
