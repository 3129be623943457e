/*
 * Lets BorderKt.b be passed around as a one-argument function over a ContentDrawScope.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import functions.OneArgFunction;

public final class BorderDrawFunction implements OneArgFunction {
    @Override
    public final Object invoke(Object p0) {
        return BorderKt.b((ContentDrawScope) p0);
    }
}
