/*
 * Selector-driven no-argument function: 0 passes the stored object as a composer implementation to
 * its static b, and any other value passes it as a services registry.
 */
package androidx.compose.runtime;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {

    public final Object c;

    public final int b;

    public i(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        // The cast happens only on invoke, so a mismatched target surfaces there as
        // ClassCastException.
        switch (this.b) {
            case 0:
                return ComposerImpl.b((ComposerImpl) this.c);
            default:
                return ServiceProvider.R0((ServicesRegistry) this.c);
        }
    }
}
