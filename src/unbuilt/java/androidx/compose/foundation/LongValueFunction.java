/*
 * Exposes MagnifierNode$onAttach$1.c as a one-argument function over a boxed Long.
 */
package androidx.compose.foundation;

import functions.OneArgFunction;

public final class LongValueFunction implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return MagnifierNode$onAttach$1.c((Long) p0);
    }
}
