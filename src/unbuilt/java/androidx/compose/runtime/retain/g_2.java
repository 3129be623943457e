/*
 * No-argument function whose selector picks one of five results built from the stored object.
 * Branch 3 turns a repository's current config flow into a shared flow. It maps the config, pairs
 * the mapped flow with a reference to the shared flow's emit, and hands that pairing to the
 * application-wide scope. It then returns the shared flow immediately.
 */
package androidx.compose.runtime.retain;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e_2;
import com.ogury.ad.internal.td_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import app.flows.ConfigMappedFlow;
import app.flows.MappedFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.scope.ApplicationScope;

import app.config.ConfigRepository;
import app.config.EmitReference;

import v40.c1_2;
import v40.i;
import v40.i1;
import v40.k;
import v40.o1_2;
import v40.q1_2;

public final class g_2 implements Function0 {

    public final Object c;

    public final int b;

    public g_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.c;
        switch (this.b) {
            case 0:
                return RetainedEffectKt.b((Function1) obj);
            case 1:
                return e_2.a((e_2) obj);
            case 2:
                return ServiceProvider.h3((ServicesRegistry) obj);
            case 3:
                ConfigRepository repository = (ConfigRepository) obj;
                // Shared flow that replays only the latest emitted value.
                o1_2 sharedFlow = q1_2.b(1, 0, u40.a_2.DROP_OLDEST, 2);
                // The config flow is read once here, so the mapped chain is built on this snapshot
                // of configFlow's value.
                i config = (i) repository.configFlow.getValue();
                MappedFlow mappedFlow = new MappedFlow(config, 1);
                ConfigMappedFlow configMappedFlow = new ConfigMappedFlow(mappedFlow, repository, 1);
                // The bound reference targets sharedFlow's emit method, so values reach the
                // returned flow through it. The work is tied to the application scope rather than
                // to the caller.
                k.q(new c1_2(new EmitReference(2, sharedFlow, i1.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), configMappedFlow), ApplicationScope.instance);
                return sharedFlow;
            default:
                return td_2.j((td_2) obj);
        }
    }
}
