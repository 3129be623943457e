/*
 * Stateless one-argument function that passes a frame-end awaiter to the callback queue's static
 * b; any other argument type throws ClassCastException.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class p0 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
