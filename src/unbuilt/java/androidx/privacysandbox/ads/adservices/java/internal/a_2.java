/*
 * One two-field holder serves three interfaces, and what b and c hold depends on which method
 * runs. As a future resolver, b is an AsyncResult; as a lazy supplier, b is an a0_2 and c an
 * estimated price; as a task Continuation, b is a RequestTracker and c a String key. Each instance
 * must be built with the types its method casts to, or that method throws ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.bidmachine.ads.networks.gam_dynamic.a0_2;
import io.bidmachine.ads.networks.gam_dynamic.u;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.b_2;

import coroutines.AsyncResult;

import requests.RequestTracker;

public final class a_2 implements CallbackToFutureAdapter.Resolver, b_2, Continuation {

    public final Object b;

    public final Object c;

    public a_2(Object first, Object second) {
        this.b = first;
        this.c = second;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Forwards both fields and the completer to CoroutineAdapterKt.a, and returns its result
        // as the resolver's tag.
        return CoroutineAdapterKt.a((AsyncResult) this.b, this.c, completer);
    }

    @Override // io.bidmachine.utils.lazy.b_2
    public Object get() {
        a0_2 listener = (a0_2) this.b;
        Waterfall.Result.EstimatedPrice price = (Waterfall.Result.EstimatedPrice) this.c;
        // The text is built only when get() is called, from the listener's d field and the price.
        return androidx.constraintlayout.motion.widget.b_2.b("onPaidEvent (", u.a(listener.d), ", ", u.b(price), ")");
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        RequestTracker tracker = (RequestTracker) this.b;
        String key = (String) this.c;
        // The removal runs under the tracker's monitor, so it is serialized with other code
        // synchronized on the same tracker.
        synchronized (tracker) {
            tracker.pendingRequests.remove(key);
        }
        // Returns the incoming task itself, so the chained result is the original task whether it
        // succeeded or failed.
        return task;
    }
}
