/*
 * k.a delegates to offline.b_2.a, and apply opens a buffered reader on a Path using UTF-8, the
 * charset Files.newBufferedReader uses by default.
 */
package app.bridge;

import android.os.Bundle;

import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOFunction;

public final class ReaderBundleAdapter implements k, IOFunction {
    @Override public l a(Bundle b) { return com.vallania.sdk.video.exo.offline.b_2.a(b); }
    @Override public Object apply(Object p) throws IOException { return Files.newBufferedReader((java.nio.file.Path) p); }
}
