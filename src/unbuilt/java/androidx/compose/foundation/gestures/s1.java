/*
 * Zero-argument callback with a captured target: index 0 treats it as a DeltaChannel for
 * MouseWheelScrollingLogic.b, and any other index treats it as an AndroidGetIsAdActivity for that
 * type's static a method.
 */
package androidx.compose.foundation.gestures;

import com.unity3d.ads.core.domain.AndroidGetIsAdActivity;

import functions.Function0;

public final class s1 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public s1(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return MouseWheelScrollingLogic.b((channels.DeltaChannel) this.c);
            default:
                return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) this.c);
        }
    }
}
