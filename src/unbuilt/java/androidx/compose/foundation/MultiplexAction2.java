/*
 * Packs a target and a kind code into a zero-argument function. Three kinds forward the target to
 * a static call and return its result. Kind 2 instead asks the target Model's controller to
 * refresh and returns Unit.
 */
package androidx.compose.foundation;

import com.chartboost.sdk.impl.ni_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import common.Lazy;

import functions.Function0;

import model.Model;

public final class MultiplexAction2 implements Function0 {
    public final int kind;
    public final Object target;

    public MultiplexAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MagnifierNode.b((MagnifierNode) this.target);
            case 1:
                return ServiceProvider.t1((ServicesRegistry) this.target);
            case 2:
                ((Model) this.target).controller.refresh();
                return common.Unit.INSTANCE;
            default:
                return ni_2.c((Lazy) this.target);
        }
    }
}
