/*
 * Performs simulateClick on a named element. AdController.findElement locates target, castOrNull
 * requires a RendererAdapter, and a SimulateClickTask carrying listener is posted through
 * MainThreadRunner.runOnMainThread. A failed lookup or cast is logged under simulateClick and ends
 * the call, so this code never notifies listener on those paths. invoke pairs create, which
 * records the CoroutineScope, with a single synchronous run of invokeSuspend.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.ClickListener;
import io.bidmachine.rendering.internal.RendererAdapter;
import io.bidmachine.util.ContextUtils;
import io.bidmachine.rendering.utils.MainThreadRunner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SimulateClickCoroutine extends SuspendLambda implements Function2 {
    /**
     * Assigned in create; it holds the value given to invoke as its first argument.
     */
    public Object scope;

    public SimulateClickCoroutine(AdController controller, String target, Continuation completion, ClickListener listener) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.listener = listener;
    }

    /**
     * Returns a new copy rather than changing this one, carrying over controller, target and
     * listener.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SimulateClickCoroutine simulateClickCoroutine = new SimulateClickCoroutine(this.controller, this.target, completion, this.listener);
        simulateClickCoroutine.scope = obj;
        return simulateClickCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SimulateClickCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        scope = (CoroutineScope) this.scope;
        AdController controller = this.controller;
        String target = this.target;
        Object obj = controller.findElement(target);
        if (obj == null) {
            // A null lookup result is logged and skipped.
            AdController.logElementNotFound(controller, "simulateClick", target);
            return Unit.INSTANCE;
        }
        Object adapterInterface = ContextUtils.castOrNull(RendererAdapter.class, obj);
        if (adapterInterface == null) {
            AdController.logElementTypeMismatch(controller, "simulateClick", target, RendererAdapter.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // The click itself, and any use of listener, happen only when the task runs.
        MainThreadRunner.runOnMainThread(new SimulateClickTask(adapterInterface, scope, this.listener));
        return Unit.INSTANCE;
    }

    public final AdController controller;
    public final ClickListener listener;
    public final String target;
}
