/*
 * A coroutine body that finds a named element on a RenderingController and plays it. If the
 * element exists and is Playable, a PlayCoroutineAction is passed to MainThreadRunner to call
 * play. Otherwise the problem is logged and the body ends with Unit. Every path returns Unit
 * without suspending.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Playable;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.ContextUtils;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.CoroutineScope;

public final class PlayCoroutine extends SuspendLambda implements Function2 {
    /**
     * Receives the CoroutineScope in create, and is later handed to the action along with the
     * target.
     */
    public Object scope;
    public final RenderingController host;
    public final String name;

    public PlayCoroutine(RenderingController renderingController, String str, Continuation continuation) {
        super(2, continuation);
        this.host = renderingController;
        this.name = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a new instance that copies host and name, so scope is never shared
        // between runs.
        PlayCoroutine playCoroutine = new PlayCoroutine(this.host, this.name, continuation);
        playCoroutine.scope = value;
        return playCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PlayCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object find;
        Object cast;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure, before the element is looked up.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RenderingController renderingController = this.host;
        String targetName = this.name;
        Unit unit = Unit.INSTANCE;
        find = renderingController.find(targetName);
        if (find == null) {
            RenderingController.logNotFound(renderingController, "play", targetName);
            return unit;
        }
        // When safeCast returns null, the element exists but is not Playable. That case is logged
        // as a wrong type, naming Playable's simple name.
        cast = ContextUtils.safeCast(Playable.class, find);
        Object target = cast;
        if (target == null) {
            RenderingController.logWrongType(renderingController, "play", targetName, Playable.class.getSimpleName());
            return unit;
        }
        MainThreadRunner.runOnMainThread(new PlayCoroutineAction(target, coroutineScope));
        return unit;
    }
}
