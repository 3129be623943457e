/*
 * Binds a ScrollingLogic and a NestedScrollScope so that each DragDelta passed to invoke reaches
 * ScrollableNode$drag$2$1.c together with both of them.
 */
package androidx.compose.foundation.gestures;

import functions.OneArgFunction;

public final class l2_2 implements OneArgFunction {

    public final NestedScrollScope b;
    public final ScrollingLogic c;

    /**
     * The constructor takes the logic first, but the static call receives the scope first, so the
     * fields are matched by type and not by parameter order.
     */
    public l2_2(ScrollingLogic scrollingLogic, NestedScrollScope nestedScrollScope) {
        this.b = nestedScrollScope;
        this.c = scrollingLogic;
    }

    @Override
    public final Object invoke(Object t) {
        ScrollingLogic scrollingLogic = this.c;
        DragEvent.DragDelta dragDelta = (DragEvent.DragDelta) t;
        return ScrollableNode$drag$2$1.c(this.b, scrollingLogic, dragDelta);
    }
}
