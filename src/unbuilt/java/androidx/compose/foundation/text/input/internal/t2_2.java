/*
 * Keeps a target and a tag, and invoke routes the target to one of four static calls selected by
 * the tag, casting it to the type each call takes.
 */
package androidx.compose.foundation.text.input.internal;

import com.chartboost.sdk.impl.a8_2;
import com.chartboost.sdk.impl.x7_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c_2;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import functions.Function0;

// Shared function object; b selects which body runs on c.
public final class t2_2 implements Function0 {

    public final int b;

    public final Object c;

    public t2_2(Object target, int tag) {
        this.b = tag;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch(this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.m((TextFieldDecoratorModifierNode)this.c);
            case 1:
                // The target is cast to the k type here, not to c_2, since c_2.a takes a k
                // argument.
                return c_2.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k)this.c);
            case 2:
                return HandleInvocationsFromAdViewer.J((HandleInvocationsFromAdViewer)this.c);
            default:
                // Any tag outside 0 to 2, negatives included, arrives here with an x7_2 target.
                return a8_2.a((x7_2)this.c);
        }
    }
}
