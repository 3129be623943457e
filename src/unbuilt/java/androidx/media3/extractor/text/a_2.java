/*
 * Maps each Cue to its serializable Bundle; any input that is not a Cue throws ClassCastException.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.text.Cue;

import mapping.Mapper;

public final class a_2 implements Mapper {
    @Override
    public final Object apply(Object obj) {
        return ((Cue) obj).toSerializableBundle();
    }
}
