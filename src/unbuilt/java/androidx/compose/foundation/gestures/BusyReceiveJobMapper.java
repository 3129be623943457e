/*
 * Wraps MouseWheelScrollingLogic$busyReceive$2$job$1.c as a one-argument function whose argument
 * must be a Long or null.
 */
package androidx.compose.foundation.gestures;

import functions.OneArgFunction;

public final class BusyReceiveJobMapper implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.c((Long) obj);
    }
}
