/*
 * Supplier that reads a value from a TextFieldDecoratorModifierNode for index 0. For any other
 * index it blocks on a Barrier.Waiter's latch and returns Unit once the wait ends.
 */
package androidx.compose.foundation.text.input.internal;

import core.Unit;

import functions.Function0;

import sync.Barrier;

public final class CheckedSupplier implements Function0 {

    public final int index;

    public final Object target;

    public CheckedSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            // The whole switch sits inside the try, so a failure from either branch reaches
            // rethrow unchanged and unwrapped.
            switch (this.index) {
                case 0:
                    return TextFieldDecoratorModifierNode.k((TextFieldDecoratorModifierNode) this.target);
                default:
                    ((Barrier.Waiter) this.target).latch.await();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw is never reached. It only tells the compiler
            // that the path ends, which lets checked exceptions from the await escape without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
