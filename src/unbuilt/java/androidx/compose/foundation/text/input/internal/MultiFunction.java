/*
 * One-argument function with three branches keyed by index: 0 passes a TextFieldBuffer to
 * ImeEditCommand_androidKt.g, 1 passes an f3_2 to hj_2.a, and 2 or any other value passes a
 * MediaFile to vj_2.a. Results depend only on the index and the argument.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.chartboost.sdk.impl.vj_2;
import com.chartboost.sdk.internal.vast.MediaFile;
import com.inmobi.media.f3_2;
import com.inmobi.media.hj_2;

import functions.OneArgFunction;

public final class MultiFunction implements OneArgFunction {

    public final int index;

    public MultiFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ImeEditCommand_androidKt.g((TextFieldBuffer) obj);
            case 1:
                return hj_2.a((f3_2) obj);
            default:
                return vj_2.a((MediaFile) obj);
        }
    }
}
