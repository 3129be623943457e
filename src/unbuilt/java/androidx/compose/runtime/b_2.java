/*
 * Combines two arithmetic and string helpers with two interface methods: one rebuilds an object
 * from a Bundle, and the other looks up an extractor constructor by class name at run time.
 */
package androidx.compose.runtime;

import android.os.Bundle;

import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l2_2;

import io.bidmachine.media3.extractor.j;

import java.lang.reflect.Constructor;

public final class b_2 implements k, j.a_2.a_3 {
    /**
     * Multiplies, then adds both offsets, so value 3, factor 4, first 1 and second 2 give 15. An
     * int overflow wraps silently.
     */
    public static int b(int value, int factor, int first, int second) {
        return (value * factor) + first + second;
    }

    /**
     * Concatenates first, then second, then the number, so (7, "a", "b") gives "ab7".
     */
    public static String c(int number, String first, String second) {
        return first + second + number;
    }

    @Override
    public com.vallania.sdk.video.exo.l a(Bundle bundle) {
        return l2_2.b(bundle);
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // forName throws if the class is absent, and asSubclass throws ClassCastException if it
        // does not extend the extractor type.
        return Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor").asSubclass(io.bidmachine.media3.extractor.n.class).getConstructor(new Class[0]);
    }
}
