/*
 * Handles the unlockVisibility action. AdController.findElement resolves target, the element must
 * be a RenderStateListener, and an UnlockVisibilityTask is queued via
 * MainThreadRunner.runOnMainThread. Unlike LockVisibilityCoroutine, which also passes a flag, it
 * carries no extra argument. invoke makes a scoped copy through create and runs invokeSuspend on
 * it once; each path returns Unit without suspending.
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

public final class UnlockVisibilityCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set by create and read once in invokeSuspend.
     */
    public Object scope;

    /**
     * Only controller and target are captured, and create copies exactly these two.
     */
    public UnlockVisibilityCoroutine(AdController controller, String target, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UnlockVisibilityCoroutine unlockVisibilityCoroutine = new UnlockVisibilityCoroutine(this.controller, this.target, completion);
        unlockVisibilityCoroutine.scope = obj;
        return unlockVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UnlockVisibilityCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed result; the Unit passed by invoke goes through without throwing.
        ResultKt.throwOnFailure(result);
        scope = (CoroutineScope) this.scope;
        AdController controller = this.controller;
        String target = this.target;
        // Lookup comes first; a missing element is logged under unlockVisibility and the call
        // ends.
        Object obj = controller.findElement(target);
        if (obj == null) {
            AdController.logElementNotFound(controller, "unlockVisibility", target);
            return Unit.INSTANCE;
        }
        Object adapterInterface = ContextUtils.castOrNull(RenderStateListener.class, obj);
        if (adapterInterface == null) {
            AdController.logElementTypeMismatch(controller, "unlockVisibility", target, RenderStateListener.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // onComplete is called by the task, not here.
        MainThreadRunner.runOnMainThread(new UnlockVisibilityTask(adapterInterface, scope));
        return Unit.INSTANCE;
    }

    public final AdController controller;
    public final String target;
}
