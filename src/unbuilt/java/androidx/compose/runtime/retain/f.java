/*
 * No-argument function whose selector picks one of four results built from the stored object.
 * Branch 2 assembles a config value flow from a repository.
 */
package androidx.compose.runtime.retain;

import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.config.ConfigErrorHandler;
import app.config.ConfigRepository;
import app.config.ConfigValueFlow;

import v40.i;
import v40.k;
import v40.v_2;

public final class f implements Function0 {

    public final Object c;

    public final int b;

    public f(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.c;
        switch (this.b) {
            case 0:
                return RetainedEffectKt.c((Function1) obj);
            case 1:
                return ServiceProvider.B0((ServicesRegistry) obj);
            case 2:
                ConfigRepository repository = (ConfigRepository) obj;
                // Reads the stored "config" string preference, which defaults to empty when unset,
                // as a flow and passes it with the repository's dispatcher to k.p.
                i flow = k.p(repository.preferences.getString("config", "").asFlow(), repository.dispatcher);
                ConfigValueFlow valueFlow = new ConfigValueFlow(flow, repository);
                // The value flow is wrapped together with a new error handler built from 3 and
                // null.
                return new v_2(valueFlow, new ConfigErrorHandler(3, null));
            default:
                return td_2.k((td_2) obj);
        }
    }
}
