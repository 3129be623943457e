/*
 * Starts a named element with an action string. target is looked up through
 * AdController.findElement and checked against Startable, and a StartTask holding action is
 * scheduled with MainThreadRunner.runOnMainThread. A missing or mistyped element is logged with
 * the action name start, and nothing runs. invoke clones the lambda with create, which records the
 * scope, then runs invokeSuspend once; the body does not suspend.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.ContextUtils;
import io.bidmachine.rendering.utils.MainThreadRunner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    /**
     * action is passed on as given; nothing here checks it for null or empty.
     */
    public StartCoroutine(AdController controller, String target, Continuation completion, String action) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.action = action;
    }

    /**
     * Fresh instance per invoke, with the same controller, target and action and the new
     * completion.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StartCoroutine startCoroutine = new StartCoroutine(this.controller, this.target, completion, this.action);
        startCoroutine.scope = obj;
        return startCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StartCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            AdController.logElementNotFound(controller, "start", target);
            return Unit.INSTANCE;
        }
        // Type check against Startable; on a mismatch the log names that type.
        Object adapterInterface = ContextUtils.castOrNull(io.bidmachine.rendering.internal.Startable.class, obj);
        if (adapterInterface == null) {
            AdController.logElementTypeMismatch(controller, "start", target, io.bidmachine.rendering.internal.Startable.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // Scheduling is the last step, reached only when both checks pass.
        MainThreadRunner.runOnMainThread(new StartTask(adapterInterface, scope, this.action));
        return Unit.INSTANCE;
    }

    public final String action;
    public final AdController controller;
    public final String target;
}
