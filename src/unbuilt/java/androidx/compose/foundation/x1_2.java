/*
 * Zero-argument callback with a captured target and a six-way index switch. Indices 0 to 4 cast
 * the target to ScrollNode, TextFieldSelectionManager, ServicesRegistry, Rk and od_2 in turn, and
 * every other value casts it to td_2. Each branch returns its static method's result. Because the
 * target is held as Object, a mismatched pairing only shows up inside invoke, as a
 * ClassCastException.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;
import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class x1_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public x1_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ScrollNode.b((ScrollNode) this.c);
            case 1:
                return TextFieldSelectionManagerKt.e((TextFieldSelectionManager) this.c);
            case 2:
                return ServiceProvider.T1((ServicesRegistry) this.c);
            case 3:
                return Rk.q((Rk) this.c);
            case 4:
                return od_2.n((od_2) this.c);
            // Index 5 and any out-of-range value, such as -1, end up here.
            default:
                return td_2.o((td_2) this.c);
        }
    }
}
