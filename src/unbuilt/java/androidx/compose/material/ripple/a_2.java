/*
 * Adapts four static calls to a no-argument function. The constructor stores a target object and a
 * selector, and each invoke casts the target to the type that the chosen branch expects and
 * returns that call's result.
 */
package androidx.compose.material.ripple;

import com.chartboost.sdk.impl.f6_2;
import com.inmobi.media.Ej;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {

    public final Object c;

    public final int b;

    public a_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 each pick their own branch. Any other value, including a negative one,
        // falls to the default, and a mismatched target throws ClassCastException only here.
        switch (this.b) {
            case 0:
                return AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.c);
            case 1:
                return ServiceProvider.E0((ServicesRegistry) this.c);
            case 2:
                return Ej.b((Ej) this.c);
            default:
                return f6_2.i((f6_2) this.c);
        }
    }
}
