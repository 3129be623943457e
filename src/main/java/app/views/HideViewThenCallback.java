/*
 * No-argument Kotlin function that hides a view and then runs an optional completion callback,
 * returning Unit.
 */
package app.views;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HideViewThenCallback implements Function0 {
    public final Function0 onComplete;
    public final View view;

    public HideViewThenCallback(View view, Function0 function0) {
        this.view = view;
        this.onComplete = function0;
    }

    @Override
    public final Object invoke() {
        // 8 is View.GONE, so the view is hidden and takes no layout space before the callback, if
        // one was given, runs.
        this.view.setVisibility(8);
        Function0 function0 = this.onComplete;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
