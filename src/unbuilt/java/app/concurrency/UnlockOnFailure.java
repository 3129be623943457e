/*
 * One-argument callback that unlocks the mutex with the captured waiter's token, whatever
 * Throwable it is given. Unlike ResetAndUnlock, it writes no state before unlocking.
 */
package app.concurrency;

import functions.OneArgFunction;

import core.Unit;

public final class UnlockOnFailure implements OneArgFunction {
    public final Mutex mutex;
    public final Mutex.Waiter state;

    public UnlockOnFailure(Mutex mutex, Mutex.Waiter waiter) {
        this.mutex = mutex;
        this.state = waiter;
    }

    @Override
    public final Object invoke(Object th2) {
        Throwable th3 = (Throwable) th2;
        Mutex.Waiter waiter = this.state;
        this.mutex.unlock(waiter.token);
        return Unit.INSTANCE;
    }
}
