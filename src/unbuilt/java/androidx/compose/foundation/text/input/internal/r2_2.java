/*
 * Pairs a target with a tag and, when invoked, forwards the target to one of two static helpers
 * chosen by that tag.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e_2;

import functions.Function0;

// Shared function object; b selects which body runs on c.
public final class r2_2 implements Function0 {

    public final int b;

    public final Object c;

    public r2_2(Object target, int tag) {
        this.b = tag;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch(this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.p((TextFieldDecoratorModifierNode)this.c);
            // Every tag other than 0 lands here, so the target must then be an e_2 instance.
            default:
                return e_2.e((e_2)this.c);
        }
    }
}
