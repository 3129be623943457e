/*
 * A one-argument function with two behaviours picked by the selector. With 0, it hands the stored
 * object and the argument to a composer helper. With any other value, it treats the stored object
 * as a consent manager, may refresh it and ignores the argument.
 */
package androidx.compose.runtime;

import request.Source;

import kotlin.Unit;

import app.consent.ConsentManagerImpl;

import kotlin.jvm.functions.Function1;

public final class l implements Function1 {

    public final Object c;

    public final int b;

    public l(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return ComposerImpl.e(this.c, obj);
            default:
                ConsentManagerImpl consentManagerImpl = (ConsentManagerImpl) this.c;
                // Only server-sourced state is acted on here.
                if (consentManagerImpl.settings.getSource() == Source.SERVER) {
                    // A server-sourced consent is loaded when available and fetched otherwise.
                    // Other sources do nothing, and the method still returns Unit.
                    if (consentManagerImpl.isAvailable()) {
                        consentManagerImpl.load();
                    } else {
                        consentManagerImpl.fetch();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
