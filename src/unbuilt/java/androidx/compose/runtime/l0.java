/*
 * A three-argument function whose selector picks among three calls, each combining the stored
 * object with some of the arguments.
 */
package androidx.compose.runtime;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import h40.s;

import kotlin.jvm.functions.Function3;

import r30.w_2;

public final class l0 implements Function3 {

    public final Object c;

    public final int b;

    public l0(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.b) {
            case 0:
                // The third argument is unboxed as the change flags, so a null there throws
                // NullPointerException.
                return MovableContentKt.f((s) this.c, (w_2) first, (Composer) second, ((Integer) third).intValue());
            case 1:
                // The second and third arguments are unboxed Integers, so null values throw
                // NullPointerException.
                return AnnotatedStringKt.a((LocaleList) this.c, (String) first, ((Integer) second).intValue(), ((Integer) third).intValue());
            default:
                // This branch ignores the first and third arguments and builds a fresh object from
                // the stored target and the second argument.
                return new c50.b_2((c50.e_2) this.c, second);
        }
    }
}
