/*
 * Selector-driven no-argument function that returns a composer-derived value, a registry-derived
 * value, or an instance holder for the stored Context.
 */
package androidx.compose.runtime;

import android.content.Context;

import app.instance.InstanceHolder;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {

    public final Object c;

    public final int b;

    public m(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                return ComposerImpl.a((ComposerImpl) obj);
            case 1:
                return ServiceProvider.X2((ServicesRegistry) obj);
            default:
                Context context = (Context) obj;
                // Any selector other than 0 or 1 treats the stored object as a Context and asks
                // the holder's companion for the matching instance.
                return InstanceHolder.Companion.get(context);
        }
    }
}
