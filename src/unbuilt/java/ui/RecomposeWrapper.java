/*
 * Two-argument function that renders ScreenContent with the wrapped content, taking the Composer
 * from its first argument.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import h40.p;

import r30.i0_2;

public final class RecomposeWrapper implements p {
    public final p $content;
    public final int $$changedInstance;

    public RecomposeWrapper(int i, p content) {
        this.$content = content;
        this.$$changedInstance = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 1 set, then pass through updateChangedFlags before render
        // receives them.
        ScreenContent.render(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedInstance | 1), this.$content);
        return i0_2.a;
    }
}
