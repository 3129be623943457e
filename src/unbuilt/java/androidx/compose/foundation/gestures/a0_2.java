/*
 * Adapts AnimationDataConverter.a to the OneArgFunction interface by casting its argument to
 * AnimationVector4D before the call.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import functions.OneArgFunction;

public final class a0_2 implements OneArgFunction {

    @Override
    public final Object invoke(Object t) {
        return AnimationDataConverter.a((AnimationVector4D) t);
    }
}
