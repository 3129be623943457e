/*
 * One-argument function: index 0 passes a List to LegacyTextInputMethodRequest.c. Any non-zero
 * index, negative included, casts the argument to Descriptor and returns e_2.a of it.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.internal.error.crash.model.e_2;

import java.util.List;

import descriptors.Descriptor;

import functions.OneArgFunction;

public final class DescriptorFunction implements OneArgFunction {

    public final int index;

    public DescriptorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.index != 0) {
            return e_2.a((Descriptor) obj);
        } 
        return LegacyTextInputMethodRequest.c((List) obj);
    }
}
