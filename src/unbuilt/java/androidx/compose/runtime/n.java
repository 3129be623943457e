/*
 * Captures a slot writer and a remember manager so that invoke can pass them, along with the
 * unboxed slot index and the data, to a composer helper.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class n implements Function2 {

    public final RememberManager b;

    public final SlotWriter c;

    public n(SlotWriter slotWriter, RememberManager rememberManager) {
        this.b = rememberManager;
        this.c = slotWriter;
    }

    @Override
    public final Object invoke(Object slot, Object data) {
        return ComposerImplKt.b(this.b, this.c, ((Integer) slot).intValue(), data);
    }
}
