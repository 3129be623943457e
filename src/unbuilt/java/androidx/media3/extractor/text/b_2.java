/*
 * Maps each CuesWithTiming through CuesWithTimingSubtitle.a; any other input type throws
 * ClassCastException.
 */
package androidx.media3.extractor.text;

import mapping.Mapper;

public final class b_2 implements Mapper {
    @Override
    public final Object apply(Object obj) {
        return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
    }
}
