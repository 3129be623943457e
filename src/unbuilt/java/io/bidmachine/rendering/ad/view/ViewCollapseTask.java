/*
 * Task that collapses an expanded InlineAdView back into its former place. It restores the view to
 * the parent saved in its placement and clears that record. It then turns off the expanded flag on
 * the view's own state and then on its controller's, firing Collapsed on each state only when that
 * flag actually changed. The controller step runs when the view's flag changed or forced is true,
 * and the optional callback always runs last.
 */
package io.bidmachine.rendering.ad.view;

import android.view.ViewGroup;

import io.bidmachine.SdkLogger;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.controller.RenderViewController;
import io.bidmachine.rendering.internal.controller.ViewController;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.internal.state.AdStateImpl;
import io.bidmachine.util.ViewPlacement;
import io.bidmachine.util.ViewUtils;

import java.lang.ref.Reference;

import h40.a_2;

public final class ViewCollapseTask implements FailureListener {

    public final InlineAdView view;
    public final boolean forced;
    public final a_2 callback;

    public ViewCollapseTask(InlineAdView view, boolean forced, a_2 callback) {
        this.view = view;
        this.forced = forced;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdState.AdStateEvent nextEvent = AdState.AdStateEvent.Collapsed;
        ViewPlacement placement = view.placement;
        // put the view back into its former parent, then forget that parent
        Reference parentRef = placement.parentRef;
        if (parentRef != null) {
            // The parent is held only by a Reference; if get returns null, the view is not
            // re-added, but the saved placement is still cleared below.
            ViewGroup parent = (ViewGroup) parentRef.get();
            if (parent != null) {
                ViewUtils.attachToParent(view, parent, placement.layoutParams, placement.index);
            }
        }
        Reference oldParentRef = placement.parentRef;
        if (oldParentRef != null) {
            oldParentRef.clear();
        }
        placement.parentRef = null;
        placement.layoutParams = null;
        placement.index = -1;
        AdStateImpl state = view.state;
        // compareAndSet lets only one of two racing collapses fire Collapsed on the view's state;
        // if the view was not expanded, nothing fires.
        boolean changed = state.expanded.compareAndSet(true, false);
        if (changed) {
            state.handleEvent(nextEvent);
        }
        // Example: with the view not expanded and forced true, changed is false, yet the
        // controller still logs, flips its own flag only if that flag was set, and shows the
        // renderer.
        if (changed || forced) {
            ViewController controller = view.controller;
            SdkLogger.log(controller.logSource, "onCollapsed", false);
            AdStateImpl controllerState = controller.state;
            if (controllerState.expanded.compareAndSet(true, false)) {
                controllerState.handleEvent(nextEvent);
            }
            RenderViewController renderController = controller.renderer;
            if (renderController != null) {
                renderController.show();
            }
        }
        if (callback != null) {
            callback.invoke();
        }
    }
}
