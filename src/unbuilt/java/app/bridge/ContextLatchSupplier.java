/*
 * One payload serves two roles: get() treats it as a Context for w_2.b, and then() treats it as a
 * CountDownLatch, counting down once whatever the task's outcome.
 */
package app.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.vallania.sdk.video.exo.w_2;
import com.vallania.sdk.video.guava.k0_2;

public final class ContextLatchSupplier implements k0_2, Continuation {
    public final Object payload;
    public ContextLatchSupplier(Object o) { payload = o; }
    @Override public Object get() { return w_2.b((android.content.Context) payload); }
    @Override public Object then(Task task) { ((java.util.concurrent.CountDownLatch) payload).countDown(); return null; }
}
