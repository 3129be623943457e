/*
 * Two-argument function that casts its inputs to SaverScope and SaveableStateHolderImpl, then
 * returns SaveableStateHolderImpl.d of them.
 */
package androidx.compose.runtime.saveable;

public final class k implements h40.p {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaveableStateHolderImpl.d((SaverScope) scope, (SaveableStateHolderImpl) value);
    }
}
