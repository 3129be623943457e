/*
 * get() builds a fresh o on each call, and apply returns a file's size in bytes through
 * Files.size.
 */
package app.bridge;

import com.google.android.gms.internal.measurement.zzada;
import com.vallania.sdk.video.exo.o;
import com.vallania.sdk.video.guava.k0_2;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOFunction;

public final class FileSizeSupplier implements k0_2, IOFunction {
    @Override public Object apply(Object p) throws IOException { return Files.size((java.nio.file.Path) p); }
    @Override public Object get() { return new o(); }
    /**
     * Adds b, c and d to zzada.zzE(a), not to a itself; int addition can overflow silently.
     */
    public static int sumSizes(int a, int b, int c, int d) { return zzada.zzE(a) + b + c + d; }
}
