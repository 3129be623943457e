/*
 * Captures the arguments of a clickable modifier with long-click support. When called with a
 * Modifier, a Composer and an int, it replays them into ClickableKt.c together with those three
 * values and returns the result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import functions.Function0;
import functions.ThreeArgFunction;

public final class ClickableComposable implements ThreeArgFunction {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onLongClickLabel;
    public final String $onclickLabel;
    public final Role $role;
    public final String $this_composed;
    public final boolean hasLongClick;

    /**
     * The constructor's parameter order differs from the argument order used in invoke(). A change
     * to either must keep each field going to the same position of ClickableKt.c.
     */
    public ClickableComposable(boolean enabled, String thisComposed, Role role, Function0 onClick, Function0 onLongClick, Function0 onLongClickLabel, String onclickLabel, boolean hasLongClick) {
        this.$enabled = enabled;
        this.$this_composed = thisComposed;
        this.$role = role;
        this.$onclickLabel = onclickLabel;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.hasLongClick = hasLongClick;
        this.$onLongClickLabel = onLongClickLabel;
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        // The third argument is unboxed, so passing null throws NullPointerException.
        int intValue = (Integer) p2;
        return ClickableKt.c(this.$enabled, this.$this_composed, this.$role, this.$onclickLabel, this.$onClick, this.$onLongClick, this.hasLongClick, this.$onLongClickLabel, modifier, composer, intValue);
    }
}
