/*
 * No-argument action whose kind chooses the work. 0 makes a View visible and returns Unit, 1
 * returns what a_2.c yields for the template target, and any other kind returns ni_2.c for the
 * target.
 */
package app.views;

import android.view.View;

import com.chartboost.sdk.impl.ni_2;

import functions.Function0;

import core.Unit;

public final class VisibilityOrRenderAction implements Function0 {
    public final Object target;
    public final int kind;

    public VisibilityOrRenderAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                View view = (View) target;
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return Unit.INSTANCE;
            case 1:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2 template =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2) target;
                // The target is cast per case only when invoked, so a target that does not match
                // kind fails here, not at construction.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2.c(template);
            default:
                ni_2 task = (ni_2) target;
                return ni_2.c(task);
        }
    }
}
