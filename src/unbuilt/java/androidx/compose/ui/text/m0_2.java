package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.LocaleList;

public final class m0_2 implements h40.p {
    public final int b;

    public m0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only 0 selects the LocaleList saver; every other selector folds elements into a context.
        switch (this.b) {
            case 0:
                return SaversKt.M((SaverScope) first, (LocaleList) second);
            default:
                // Adds the element to the accumulated context
                w30.h context = (w30.h) first;
                w30.h.a_2 element = (w30.h.a_2) second;
                // Elements of this type are never added themselves; the copy returned by l() is
                // passed to plus.
                if (element instanceof s40.a0_2) {
                    return context.plus((w30.h) ((s40.a0_2) element).l());
                }
                return context.plus(element);
        }
    }
}
