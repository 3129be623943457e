/*
 * Looks up target through AdController.findElement and, when it is an AdformAd, schedules a
 * HideTask via MainThreadRunner.runOnMainThread with the animation and both ResumeInvoker
 * callbacks. Unlike the other action lambdas here, it settles onFinished on the failure paths: a
 * missing element or one of the wrong type is logged under hide, and onFinished is invoked at
 * once. On the success path onFinished is not called here; it travels to HideTask instead. The
 * body never suspends and returns Unit.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.internal.event.ResumeInvoker;
import io.bidmachine.rendering.model.animation.AnimationParams;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.ContextUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideCoroutine extends SuspendLambda implements Function2 {

    /**
     * completion sits between target and animation in the parameter list, and create must keep
     * this order when copying.
     */
    public HideCoroutine(AdController controller, String target, ResumeInvoker onFinished, Continuation completion, AnimationParams animation, ResumeInvoker onAnimationEnd) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.onFinished = onFinished;
        this.animation = animation;
        this.onAnimationEnd = onAnimationEnd;
    }

    /**
     * Builds a fresh instance with the same captured values and the new completion, then stores
     * the scope for invokeSuspend to read.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        HideCoroutine hideCoroutine = new HideCoroutine(this.controller, this.target, this.onFinished, completion, this.animation, this.onAnimationEnd);
        hideCoroutine.scope = obj;
        return hideCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HideCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
        ResumeInvoker onFinished = this.onFinished;
        if (obj == null) {
            AdController.logElementNotFound(controller, "hide", target);
            // Invoked before returning, so completion is signalled even though nothing was hidden;
            // the type-mismatch branch below does the same.
            onFinished.invoke();
            return Unit.INSTANCE;
        }
        Object adapterInterface = ContextUtils.castOrNull(AdformAd.class, obj);
        if (adapterInterface == null) {
            AdController.logElementTypeMismatch(controller, "hide", target, AdformAd.class.getSimpleName());
            onFinished.invoke();
            return Unit.INSTANCE;
        }
        // onFinished and onAnimationEnd pass through untouched; HideTask decides when, or whether,
        // each one fires.
        MainThreadRunner.runOnMainThread(new HideTask(adapterInterface, scope, onFinished, this.animation, this.onAnimationEnd));
        return Unit.INSTANCE;
    }

    public final AdController controller;
    public final String target;
    public final ResumeInvoker onFinished;
    public final AnimationParams animation;
    public final ResumeInvoker onAnimationEnd;
    public Object scope;
}
