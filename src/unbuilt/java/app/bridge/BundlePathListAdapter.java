/*
 * Combines three unrelated callbacks in one stateless object: k.a delegates to p0.b, apply lists a
 * directory's entries, and fromBundle delegates to StarRating.b.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.p0;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOFunction;

public final class BundlePathListAdapter implements k, Bundleable.Creator, IOFunction {
    @Override public l a(Bundle b) { return p0.b(b); }
    /**
     * The argument must be a java.nio.file.Path; the returned Stream keeps the directory open
     * until the caller closes it.
     */
    @Override public Object apply(Object p) throws IOException { return Files.list((java.nio.file.Path) p); }
    @Override public Bundleable fromBundle(Bundle b) { return StarRating.b(b); }
}
