/*
 * A coroutine body that resolves a named element on a RenderingController and checks that it is a
 * ProgressTarget. If so, it passes to MainThreadRunner a ProgressCoroutineAction carrying the
 * fraction, start time and duration. A missing name or wrong type is logged, and the body ends
 * with Unit without any progress update. No path suspends.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ProgressTarget;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.ContextUtils;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.CoroutineScope;

public final class ProgressCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final RenderingController host;
    public final String name;
    /**
     * startTime, $duration and $fraction are fixed at construction. They are copied unchanged into
     * each instance made by create, and then into the action.
     */
    public final long startTime;
    public final long $duration;
    public final float $fraction;

    public ProgressCoroutine(RenderingController renderingController, String str, Continuation continuation, long startTime, long duration, float fraction) {
        super(2, continuation);
        this.host = renderingController;
        this.name = str;
        this.startTime = startTime;
        this.$duration = duration;
        this.$fraction = fraction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        long duration = this.$duration;
        float fraction = this.$fraction;
        // The continuation comes before the three numbers in the constructor. Reordering them here
        // would still compile and would swap the values.
        ProgressCoroutine progressCoroutine = new ProgressCoroutine(this.host, this.name, continuation, this.startTime, duration, fraction);
        progressCoroutine.scope = value;
        return progressCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProgressCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
        if (find == null) {
            RenderingController.logNotFound(renderingController, "progress", targetName);
            return unit;
        }
        // A null from safeCast counts as a wrong type, and the ProgressTarget simple name goes
        // into the log.
        cast = ContextUtils.safeCast(ProgressTarget.class, find);
        Object target = cast;
        if (target == null) {
            RenderingController.logWrongType(renderingController, "progress", targetName, ProgressTarget.class.getSimpleName());
            return unit;
        }
        // The values are passed to the action as startTime, duration, fraction. The action
        // forwards them to updateProgress in a different order.
        long duration = this.$duration;
        float fraction = this.$fraction;
        long startTime = this.startTime;
        MainThreadRunner.runOnMainThread(new ProgressCoroutineAction(target, coroutineScope, startTime, duration, fraction));
        return unit;
    }
}
