/*
 * Cancellation handler for a kotlinx Semaphore. When invoked with a cause, a value and a coroutine
 * context, it casts all three, uses none of them, and gives one permit back to resource.
 */
package app.concurrency;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Semaphore;

public final class ReleaseOnCancel implements Function3 {
    public final Semaphore resource;

    public ReleaseOnCancel(Semaphore resource) {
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
