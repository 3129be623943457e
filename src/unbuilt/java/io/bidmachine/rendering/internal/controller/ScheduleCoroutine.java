/*
 * A coroutine body that finds a named element on a RenderingController and schedules it with a
 * delay. If the element exists and is Schedulable, a ScheduleCoroutineAction holding the delay is
 * passed to MainThreadRunner. A missing name or wrong type is logged under "schedule", and the
 * body returns Unit without scheduling. No path suspends.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Schedulable;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.ContextUtils;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.CoroutineScope;

public final class ScheduleCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final RenderingController host;
    public final String name;
    /**
     * The delay is carried unchanged from construction through create into
     * ScheduleCoroutineAction, where it becomes the argument to schedule. There is no range check,
     * so zero or negative values pass straight through.
     */
    public final long $delay;

    public ScheduleCoroutine(RenderingController renderingController, String str, Continuation continuation, long delay) {
        super(2, continuation);
        this.host = renderingController;
        this.name = str;
        this.$delay = delay;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String targetName = this.name;
        long delay = this.$delay;
        // Each launch builds a new instance with the same host, name and delay; only scope
        // differs.
        ScheduleCoroutine scheduleCoroutine = new ScheduleCoroutine(this.host, targetName, continuation, delay);
        scheduleCoroutine.scope = value;
        return scheduleCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScheduleCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object find;
        Object cast;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is looked up.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RenderingController renderingController = this.host;
        String targetName = this.name;
        Unit unit = Unit.INSTANCE;
        find = renderingController.find(targetName);
        if (find == null) {
            RenderingController.logNotFound(renderingController, "schedule", targetName);
            return unit;
        }
        // A null from safeCast means the element is not Schedulable, and it is logged as a wrong
        // type.
        cast = ContextUtils.safeCast(Schedulable.class, find);
        Object target = cast;
        if (target == null) {
            RenderingController.logWrongType(renderingController, "schedule", targetName, Schedulable.class.getSimpleName());
            return unit;
        }
        MainThreadRunner.runOnMainThread(new ScheduleCoroutineAction(target, coroutineScope, this.$delay));
        return unit;
    }
}
