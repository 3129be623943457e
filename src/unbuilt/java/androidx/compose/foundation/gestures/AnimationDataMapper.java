/*
 * Exposes AnimationDataConverter.b as a one-argument function; each argument is cast to
 * AnimationData first.
 */
package androidx.compose.foundation.gestures;

import functions.OneArgFunction;

public final class AnimationDataMapper implements OneArgFunction {
    @Override
    public final Object invoke(Object c) {
        return AnimationDataConverter.b((AnimationData) c);
    }
}
