package app.bridge;

import android.os.Bundle;

import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.z0;

public final class Id3TagMatcher implements k, io.bidmachine.media3.extractor.metadata.id3.g_2.a_2 {
    @Override public l a(Bundle b) { return z0.a(b); }
    // Accepts "COMM" and "MLLT" frame ids; in version 2 only the first three characters are checked.
    @Override public boolean evaluate(int version, int c1, int c2, int c3, int c4) {
        // Values are ASCII codes, and && binds tighter than ||, so the version-2 relaxation
        // applies separately within each id.
        return c1 == 67 && c2 == 79 && c3 == 77 && (c4 == 77 || version == 2)
            || c1 == 77 && c2 == 76 && c3 == 76 && (c4 == 84 || version == 2);
    }
}
