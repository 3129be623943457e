/*
 * Three-argument callback that hands a mutex over for a waiter. It records the waiter's token in
 * the mutex's state field through stateUpdater, then unlocks with that same token.
 */
package app.concurrency;

import functions.Function3;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import core.Unit;

import coroutines.CoroutineContext;

public final class ResetAndUnlock implements Function3 {
    public final Mutex mutex;
    public final Mutex.Waiter state;

    public ResetAndUnlock(Mutex mutex, Mutex.Waiter waiter) {
        this.mutex = mutex;
        this.state = waiter;
    }

    @Override
    public final Object invoke(Object th2, Object obj, Object obj2) {
        Throwable th3 = (Throwable) th2;
        Unit unit = (Unit) obj;
        CoroutineContext context = (CoroutineContext) obj2;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Mutex.stateUpdater;
        Mutex.Waiter waiter = this.state;
        // The write comes first so the mutex already holds waiter.token when unlock receives it. A
        // field updater set is a volatile write, so other threads see it.
        atomicReferenceFieldUpdater.set(this.mutex, waiter.token);
        this.mutex.unlock(waiter.token);
        return Unit.INSTANCE;
    }
}
