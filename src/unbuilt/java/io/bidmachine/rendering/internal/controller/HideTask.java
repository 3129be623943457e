/*
 * Hides an AdformAd by calling setVisibility(false, animation, onAnimationEnd). onAnimationEnd
 * goes to the renderer, and onFinished is invoked only if that call throws. In that case any
 * exception from onFinished itself is dropped, so the original error is the one that propagates.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.internal.event.ResumeInvoker;
import io.bidmachine.rendering.model.animation.AnimationParams;

import kotlinx.coroutines.CoroutineScope;

public final class HideTask implements FailureListener {

    public HideTask(Object renderer, CoroutineScope scope, ResumeInvoker onFinished, AnimationParams animation, ResumeInvoker onAnimationEnd) {
        this.renderer = renderer;
        this.onFinished = onFinished;
        this.animation = animation;
        this.onAnimationEnd = onAnimationEnd;
        this.scope = scope;
    }

    @Override
    public final void run() {
        Object renderer = this.renderer;
        ResumeInvoker onFinished = this.onFinished;
        ResumeInvoker onAnimationEnd = this.onAnimationEnd;
        AnimationParams animation = this.animation;
        // On success this task leaves onFinished uncalled; only the failure branch below invokes
        // it.
        try {
            ((AdformAd) renderer).setVisibility(false, animation, onAnimationEnd);
        }
        catch (Throwable error) {
            // Report completion even though hiding failed, then rethrow.
            try {
                onFinished.invoke();
            }
            catch (Throwable ignored) {
            }
            // Rethrows the setVisibility failure unchanged, so the caller of run still sees it.
            throw error;
        }
    }

    public final AnimationParams animation;
    public final ResumeInvoker onAnimationEnd;
    public final ResumeInvoker onFinished;
    public final Object renderer;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;
}
