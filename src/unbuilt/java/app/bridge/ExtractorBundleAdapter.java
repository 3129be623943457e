/*
 * Stateless adapter: k.a delegates to r2_2.a, fromBundle restores a Timeline.Period, and
 * createExtractors supplies one extractor.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.r2_2;

import io.bidmachine.media3.extractor.n;
import io.bidmachine.media3.extractor.r_2;

import java.util.Map;

public final class ExtractorBundleAdapter implements k, Bundleable.Creator, r_2 {
    @Override public l a(Bundle b) { return r2_2.a(b); }
    /**
     * Builds a new single-element array on each call, so callers never share extractor instances.
     */
    @Override public n[] createExtractors() { return new n[]{new io.bidmachine.media3.extractor.flv.b_2()}; }
    @Override public Bundleable fromBundle(Bundle b) { return Timeline.Period.a(b); }
    /**
     * Wraps k and v in an r30.q_2 pair and hands it to s30.m0_2.c.
     */
    public static Map pairToMap(String k, String v) { return s30.m0_2.c(new r30.q_2<>(k, v)); }
}
