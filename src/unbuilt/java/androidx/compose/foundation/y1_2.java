/*
 * Zero-argument callback selected by index in five branches: 0 through 3 cast the captured target
 * to ScrollNode, TextFieldSelectionManager, Rk and od_2, and any other value casts it to td_2.
 * Each branch calls a static method on that target and returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;
import com.ogury.ad.internal.td_2;

import functions.Function0;

public final class y1_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    /**
     * The caller must pair the target with the right index, since a mismatch only surfaces as a
     * ClassCastException inside invoke.
     */
    public y1_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ScrollNode.d((ScrollNode) this.c);
            case 1:
                return TextFieldSelectionManagerKt.d((TextFieldSelectionManager) this.c);
            case 2:
                return Rk.r((Rk) this.c);
            case 3:
                return od_2.m((od_2) this.c);
            default:
                return td_2.q((td_2) this.c);
        }
    }
}
