/*
 * Runs the changeActivity action for one named element. AdController.findElement resolves target,
 * the result must be an ActivityRenderer, and a ChangeActivityTask carrying flag is handed to
 * MainThreadRunner.runOnMainThread. Kotlin calls invoke, which clones this lambda through create
 * (keeping the CoroutineScope) and then runs invokeSuspend once. Every path ends in a plain Unit
 * return, so the body completes within that single call.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ActivityRenderer;
import io.bidmachine.util.ContextUtils;
import io.bidmachine.rendering.utils.MainThreadRunner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChangeActivityCoroutine extends SuspendLambda implements Function2 {
    /**
     * Filled only by create; invokeSuspend casts it to CoroutineScope and passes it on to the
     * task.
     */
    public Object scope;

    public ChangeActivityCoroutine(AdController controller, String target, Continuation completion, boolean flag) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Copies controller, target and flag into a new instance tied to completion, so each invoke
     * works on its own copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ChangeActivityCoroutine changeActivityCoroutine = new ChangeActivityCoroutine(this.controller, this.target, completion, this.flag);
        changeActivityCoroutine.scope = obj;
        return changeActivityCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ChangeActivityCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            // No element under that name: the call is logged and dropped, and nothing is
            // scheduled.
            AdController.logElementNotFound(controller, "changeActivity", target);
            return Unit.INSTANCE;
        }
        Object activityRenderer = ContextUtils.castOrNull(ActivityRenderer.class, obj);
        if (activityRenderer == null) {
            AdController.logElementTypeMismatch(controller, "changeActivity", target, ActivityRenderer.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // The renderer's methods are called only inside the task, never in this body.
        MainThreadRunner.runOnMainThread(new ChangeActivityTask(activityRenderer, scope, this.flag));
        return Unit.INSTANCE;
    }

    public final boolean flag;
    public final AdController controller;
    public final String target;
}
