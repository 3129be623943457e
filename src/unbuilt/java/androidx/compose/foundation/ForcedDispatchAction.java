/*
 * Wraps a target and a kind code into a zero-argument function with eight branches. Seven branches
 * forward the target to a static call and return its result, and the fallback runs the target as
 * an Action. The branch chosen by kind decides which type the target must have.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;
import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import actions.Action;

import functions.Function0;

public final class ForcedDispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public ForcedDispatchAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScrollState.c((ScrollState) this.target);
            case 1:
                return TextFieldSelectionManager_androidKt.h((TextFieldSelectionManager) this.target);
            case 2:
                return SafeActivityEmbeddingComponentProvider.c0((SafeActivityEmbeddingComponentProvider) this.target);
            case 3:
                return ServiceProvider.e2((ServicesRegistry) this.target);
            case 4:
                return Rk.c((Rk) this.target);
            case 5:
                return od_2.a((od_2) this.target);
            case 6:
                return td_2.a((td_2) this.target);
            // Kinds 7 and up, and negative kinds, run the Action for its side effect and return
            // Unit, so callers get no value from them.
            default:
                ((Action) this.target).run();
                return common.Unit.INSTANCE;
        }
    }
}
