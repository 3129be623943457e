/*
 * Holds the settings of a clickable modifier without the hasLongClick flag. It forwards them, with
 * the Modifier, Composer and int it receives, to ClickableKt.d.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import functions.Function0;
import functions.ThreeArgFunction;

public final class ClickableComposableNoLongClick implements ThreeArgFunction {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onLongClickLabel;
    public final String $onclickLabel;
    public final Role $role;
    public final String $this_composed;

    /**
     * As in the long-click variant, the fields are assigned in a different order than
     * ClickableKt.d receives them. Keep the mapping intact when editing either side.
     */
    public ClickableComposableNoLongClick(boolean enabled, String thisComposed, Role role, Function0 onClick, Function0 onLongClick, Function0 onLongClickLabel, String onclickLabel) {
        this.$enabled = enabled;
        this.$this_composed = thisComposed;
        this.$role = role;
        this.$onclickLabel = onclickLabel;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onLongClickLabel = onLongClickLabel;
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // Passes onclickLabel before the two callbacks, unlike the constructor, which takes it
        // last. Unboxing the third argument throws NullPointerException if it is null.
        return ClickableKt.d(this.$enabled, this.$this_composed, this.$role, this.$onclickLabel, this.$onClick, this.$onLongClick, this.$onLongClickLabel, modifier, composer, intValue);
    }
}
