/*
 * No-argument function keyed by selector b over the held target c: 0 calls
 * MultiParagraphIntrinsics.a, 1 calls ServiceProvider.r with c as a registry, 2 builds a
 * ResultHolder from a SourceHolder, and any other value calls kf_2.a.
 */
package androidx.compose.ui.text;

import com.chartboost.sdk.impl.kf_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import h40.a_2;

public final class h implements a_2 {
    public final int b;
    public final Object c;

    public h(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) this.c);
            case 1:
                return ServiceProvider.r((ServicesRegistry) this.c);
            case 2:
                sources.SourceHolder holder = (sources.SourceHolder) this.c;
                // source() and provider.get() are read when invoke runs, not at construction, so
                // each call uses the holder's values at that moment.
                return new results.ResultHolder<>(holder.source(), holder.key, holder.context, holder.provider.get(), holder.options);
            default:
                return kf_2.a((com.chartboost.sdk.impl.m1) this.c);
        }
    }
}
