/*
 * Holds two captured values and a kind code and acts as a one-argument function. invoke() passes
 * both captured values plus its argument to one of two calls. Unlike the other dispatch classes
 * here, its constructor takes the kind first.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.P;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.P$b;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2;

import functions.OneArgFunction;

public final class DrawPairFunction implements OneArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Order is kind, first, second. First and second must match the types the chosen branch casts
     * them to.
     */
    public DrawPairFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BorderModifierNode.a((Path) this.first, (Brush) this.second, (ContentDrawScope) obj);
            // Any nonzero kind selects this call.
            default:
                return P$b.a((P) this.first, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x_2) this.second, (b_2) obj);
        }
    }
}
