/*
 * Shows the resolved AdformAd, passing the animation and the completion invoker to show. If show
 * throws, the failure invoker is called and the same throwable is rethrown to the caller.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.internal.event.ResumeInvoker;
import io.bidmachine.rendering.model.animation.Animation;

import kotlinx.CoroutineScope;

public final class ShowCoroutineAction implements FailureListener {
    public final Object ad;
    public final ResumeInvoker $onFailure;
    public final Animation $animation;
    public final ResumeInvoker $onComplete;
    public final CoroutineScope scope;

    public ShowCoroutineAction(Object obj, CoroutineScope coroutineScope, ResumeInvoker resumeInvoker, Animation animation, ResumeInvoker resumeInvoker2) {
        this.ad = obj;
        this.$onFailure = resumeInvoker;
        this.$animation = animation;
        this.$onComplete = resumeInvoker2;
        this.scope = coroutineScope;
    }

    @Override
    public final void execute() {
        Object obj = this.ad;
        // The boolean passed to show is fixed to true for every show made through this action.
        try {
            ((AdformAd) obj).show(true, this.$animation, this.$onComplete);
        } catch (Throwable th) {
            // Report the failure, then let the original error propagate
            try {
                // The inner try stops an exception from onFailure itself from replacing the
                // throwable that show raised.
                this.$onFailure.invoke();
            } catch (Throwable unused) {
            }
            throw th;
        }
    }
}
