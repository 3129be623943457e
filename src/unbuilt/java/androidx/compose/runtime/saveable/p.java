/*
 * Two-argument function that casts only the first argument to SaverScope and forwards both to
 * SaverKt.a.
 */
package androidx.compose.runtime.saveable;

public final class p implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaverKt.a((SaverScope) scope, value);
    }
}
