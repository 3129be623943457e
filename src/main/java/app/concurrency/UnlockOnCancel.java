/*
 * Cancellation handler for a kotlinx Mutex. It casts the cause and the coroutine context and
 * ignores the middle argument. It then unlocks lock with the owner token captured at construction,
 * so the token must be the one the lock was taken with.
 */
package app.concurrency;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

public final class UnlockOnCancel implements Function3 {
    public final Mutex lock;
    public final Object token;

    public UnlockOnCancel(Mutex lock, Object obj) {
        this.lock = lock;
        this.token = obj;
    }

    @Override
    public final Object invoke(Object th2, Object obj, Object obj2) {
        Throwable th3 = (Throwable) th2;
        CoroutineContext context = (CoroutineContext) obj2;
        this.lock.unlock(this.token);
        return Unit.INSTANCE;
    }
}
