/*
 * Wraps BringIntoViewSpec_androidKt.a as a OneArgFunction, casting the argument to
 * CompositionLocalAccessorScope and returning whatever that call returns.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import functions.OneArgFunction;

public final class c0_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) t);
    }
}
