/*
 * Stateless adapter serving four callback interfaces, each a one-line delegation: k.a to p2_2.a,
 * whole-file reading, ThumbRating.b for Bundleable restore, and n.a writing a b_2 source into a
 * sink through d.a.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ThumbRating;
import com.vallania.sdk.video.exo.analytics.b_2;
import com.vallania.sdk.video.exo.analytics.d;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.p2_2;
import com.vallania.sdk.video.exo.util.j;
import com.vallania.sdk.video.exo.util.n;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOFunction;

public final class ByteReaderBundleAdapter implements k, Bundleable.Creator, n, IOFunction {
    @Override public l a(Bundle b) { return p2_2.a(b); }
    /**
     * Reads the entire file into one array at once, so file size is bounded by available heap.
     */
    @Override public Object apply(Object p) throws IOException { return Files.readAllBytes((java.nio.file.Path) p); }
    @Override public Bundleable fromBundle(Bundle b) { return ThumbRating.b(b); }
    @Override public void a(Object src, j sink) { d.a((b_2) src, sink); }
}
