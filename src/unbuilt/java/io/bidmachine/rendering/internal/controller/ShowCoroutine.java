/*
 * Looks up a named element on a RenderingController and, if it is an AdformAd, passes to
 * MainThreadRunner a ShowCoroutineAction that shows it with the given animation. Unlike the play,
 * pause and other coroutines here, a failed lookup or type check also calls the $onFailure
 * invoker. This way whoever waits on it is resumed even when nothing is shown. $onComplete is only
 * passed through to the ad's show call. No path suspends.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.internal.event.ResumeInvoker;
import io.bidmachine.rendering.model.animation.Animation;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.ContextUtils;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.CoroutineScope;

public final class ShowCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final RenderingController host;
    public final String name;
    /**
     * Invoked on each failure path in this body. It is also invoked from ShowCoroutineAction when
     * show throws.
     */
    public final ResumeInvoker $onFailure;
    public final Animation $animation;
    public final ResumeInvoker $onComplete;

    /**
     * The constructor takes onFailure before the continuation and onComplete last. Both invokers
     * share a type, so a swapped order at any call site would compile and would mix them up.
     */
    public ShowCoroutine(RenderingController renderingController, String str, ResumeInvoker resumeInvoker, Continuation continuation, Animation animation, ResumeInvoker resumeInvoker2) {
        super(2, continuation);
        this.host = renderingController;
        this.name = str;
        this.$onFailure = resumeInvoker;
        this.$animation = animation;
        this.$onComplete = resumeInvoker2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Animation animation = this.$animation;
        ResumeInvoker onComplete = this.$onComplete;
        ShowCoroutine showCoroutine = new ShowCoroutine(this.host, this.name, this.$onFailure, continuation, animation, onComplete);
        showCoroutine.scope = value;
        return showCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object find;
        Object cast;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RenderingController renderingController = this.host;
        String targetName = this.name;
        Unit unit = Unit.INSTANCE;
        find = renderingController.find(targetName);
        ResumeInvoker resumeInvoker = this.$onFailure;
        // Both failure branches log first and then call onFailure before returning Unit. Each
        // failed run calls it exactly once here.
        if (find == null) {
            RenderingController.logNotFound(renderingController, "show", targetName);
            resumeInvoker.invoke();
            return unit;
        }
        cast = ContextUtils.safeCast(AdformAd.class, find);
        Object target = cast;
        if (target == null) {
            RenderingController.logWrongType(renderingController, "show", targetName, AdformAd.class.getSimpleName());
            resumeInvoker.invoke();
            return unit;
        }
        // On success, onFailure is not called in this body. It travels with the action in case
        // show throws there.
        MainThreadRunner.runOnMainThread(new ShowCoroutineAction(target, coroutineScope, resumeInvoker, this.$animation, this.$onComplete));
        return unit;
    }
}
