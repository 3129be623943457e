/*
 * Resolves target through AdController.findElement for the lockVisibility action and, if the
 * element is a RenderStateListener, schedules a LockVisibilityTask holding flag via
 * MainThreadRunner.runOnMainThread. invoke builds a new instance through create, which stores the
 * CoroutineScope, and immediately calls invokeSuspend with Unit. The body has no suspension point
 * and returns Unit on all three paths: not found, wrong type, or scheduled.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.ContextUtils;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.rendering.utils.RenderStateListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LockVisibilityCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    /**
     * The arity of 2 matches Function2, whose invoke takes the scope and the completion.
     */
    public LockVisibilityCoroutine(AdController controller, String target, Continuation completion, boolean flag) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LockVisibilityCoroutine lockVisibilityCoroutine = new LockVisibilityCoroutine(this.controller, this.target, completion, this.flag);
        lockVisibilityCoroutine.scope = obj;
        return lockVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LockVisibilityCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result is a failure; invoke passes Unit, so that path never throws here.
        ResultKt.throwOnFailure(result);
        scope = (CoroutineScope) this.scope;
        AdController controller = this.controller;
        String target = this.target;
        Object obj = controller.findElement(target);
        if (obj == null) {
            AdController.logElementNotFound(controller, "lockVisibility", target);
            return Unit.INSTANCE;
        }
        // A null from castOrNull is reported as a type mismatch naming RenderStateListener.
        Object adapterInterface = ContextUtils.castOrNull(RenderStateListener.class, obj);
        if (adapterInterface == null) {
            AdController.logElementTypeMismatch(controller, "lockVisibility", target, RenderStateListener.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // flag is passed unchanged, and LockVisibilityTask hands it to onStateChanged.
        MainThreadRunner.runOnMainThread(new LockVisibilityTask(adapterInterface, scope, this.flag));
        return Unit.INSTANCE;
    }

    public final boolean flag;
    public final AdController controller;
    public final String target;
}
