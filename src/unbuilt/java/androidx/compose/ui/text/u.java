/*
 * Two-argument function switched on b: 0 forwards a SaverScope and TextAlign to SaversKt.C, and
 * any other value passes a loading.Loader and an unboxed Integer to b_2.a.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextAlign;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b_2;

public final class u implements h40.p {
    public final int b;

    public u(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.b != 0) {
            // A null second argument throws NullPointerException here when it is unboxed.
            return b_2.a((loading.Loader) first, ((Integer) second).intValue());
        }
        return SaversKt.C((SaverScope) first, (TextAlign) second);
    }
}
