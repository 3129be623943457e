/*
 * Holds a target object and an integer tag, and on each invoke call picks one of four bodies by
 * that tag and casts the target to the type that body needs; a tag paired with the wrong target
 * type fails with ClassCastException only when invoked.
 */
package androidx.compose.foundation.text.input.internal;

import com.chartboost.sdk.impl.xl_2;

import functions.Function0;

import source.Source;

import provider.ProviderCallback;
import provider.ProviderContext;
import provider.Providers;

import app.consent.block.BlockAppViewModel;

import base.Unit;

import coroutines.CoroutineDispatcher;

import coroutines.CoroutineScope;

// Shared function object; b selects which body runs on c.
public final class q2_2 implements Function0 {

    public final int b;

    public final Object c;

    public q2_2(Object target, int tag) {
        this.b = tag;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch(this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.a((TextFieldDecoratorModifierNode)this.c);
            case 1:
                ((BlockAppViewModel)this.c).state.store.clear();
                // Clearing the store has to come first, since killing the current process ends it
                // before anything after this call could run.
                android.os.Process.killProcess(android.os.Process.myPid());
                return Unit.INSTANCE;
            case 2:
                ProviderContext context = (ProviderContext)this.c;
                Source primary = context.source();
                CoroutineScope scope = context.scope;
                Source fallback = context.fallbackSource();
                // A null fallback source is passed on as null rather than dereferenced.
                return Providers.create(primary, scope, fallback != null ? fallback.value() : null, new ProviderCallback(context));
            default:
                return xl_2.a((CoroutineDispatcher)this.c);
        }
    }
}
