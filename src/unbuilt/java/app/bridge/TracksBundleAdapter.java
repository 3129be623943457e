/*
 * k.a delegates to u0_2.a, fromBundle rebuilds Tracks, and appendPair formats values into a
 * builder.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.u0_2;

public final class TracksBundleAdapter implements k, Bundleable.Creator {
    @Override public l a(Bundle b) { return u0_2.a(b); }
    @Override public Bundleable fromBundle(Bundle b) { return Tracks.a(b); }
    /**
     * Appends i1, s, i2, e in order; i1=1, s="-", i2=5, e=")" gives "1-5)", and a null Integer
     * appends "null".
     */
    public static void appendPair(StringBuilder sb, Integer i1, String s, Integer i2, String e) {
        sb.append(i1); sb.append(s); sb.append(i2); sb.append(e);
    }
}
