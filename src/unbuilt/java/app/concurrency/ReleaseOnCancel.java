package app.concurrency;

import functions.Function3;

import core.Unit;

import coroutines.CoroutineContext;

/**
 * Cancellation callback that releases the resource on every call. The throwable, value and context
 * are ignored.
 */
public final class ReleaseOnCancel implements Function3 {
    public final Resource resource;

    public ReleaseOnCancel(Resource resource) {
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object th2, Object obj, Object obj2) {
        Throwable th3 = (Throwable) th2;
        Unit unit = (Unit) obj;
        CoroutineContext context = (CoroutineContext) obj2;
        this.resource.release();
        return Unit.INSTANCE;
    }
}
