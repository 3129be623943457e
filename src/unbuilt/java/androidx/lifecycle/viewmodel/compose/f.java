/*
 * Adapts one stored object to two interfaces. As a property delegate it forwards the reference and
 * property to SavedStateHandleSaverKt.b; as an int supplier it reads through
 * UncheckedFilterInputStream.f.
 */
package androidx.lifecycle.viewmodel.compose;

import kotlin.reflect.KProperty;

import org.apache.commons.io.function.IOIntSupplier;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class f implements k40.c_2, IOIntSupplier {
    public final Object stream;

    public f(Object stream) {
        this.stream = stream;
    }

    @Override  // k40/c_2
    public Object getValue(Object thisRef, KProperty property) {
        return SavedStateHandleSaverKt.b(this.stream, thisRef, property);
    }

    @Override  // org/apache/commons/io/function/IOIntSupplier
    public int getAsInt() {
        // getAsInt requires the stored object to be an UncheckedFilterInputStream; any other
        // object throws ClassCastException here.
        return UncheckedFilterInputStream.f((UncheckedFilterInputStream) this.stream);
    }
}
