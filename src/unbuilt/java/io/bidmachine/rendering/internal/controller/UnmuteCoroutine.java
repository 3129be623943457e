/*
 * Carries out unmute for a named element. findElement on AdController resolves target, the element
 * must be a VolumeRenderer, and an UnmuteTask with volume is passed to
 * MainThreadRunner.runOnMainThread. Lookup and type failures are logged under unmute and stop
 * there. invoke builds a copy via create, which keeps the CoroutineScope, and runs invokeSuspend
 * once; the body never suspends.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.VolumeRenderer;
import io.bidmachine.util.ContextUtils;
import io.bidmachine.rendering.utils.MainThreadRunner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnmuteCoroutine extends SuspendLambda implements Function2 {
    public Object scope;

    /**
     * volume is a boxed Integer and is never unboxed here, so a null travels through to
     * VolumeRenderer.unmute unchanged.
     */
    public UnmuteCoroutine(AdController controller, String target, Continuation completion, Integer volume) {
        super(2, completion);
        this.controller = controller;
        this.target = target;
        this.volume = volume;
    }

    /**
     * Copies controller, target and volume into a new instance bound to completion.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UnmuteCoroutine unmuteCoroutine = new UnmuteCoroutine(this.controller, this.target, completion, this.volume);
        unmuteCoroutine.scope = obj;
        return unmuteCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UnmuteCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            AdController.logElementNotFound(controller, "unmute", target);
            return Unit.INSTANCE;
        }
        Object adapterInterface = ContextUtils.castOrNull(VolumeRenderer.class, obj);
        if (adapterInterface == null) {
            // The mismatch is logged with the VolumeRenderer type name.
            AdController.logElementTypeMismatch(controller, "unmute", target, VolumeRenderer.class.getSimpleName());
            return Unit.INSTANCE;
        }
        // All volume handling is left to the renderer's unmute.
        MainThreadRunner.runOnMainThread(new UnmuteTask(adapterInterface, scope, this.volume));
        return Unit.INSTANCE;
    }

    public final AdController controller;
    public final String target;
    public final Integer volume;
}
