/*
 * Stateless adapter: k.a delegates to y0.a, and apply copies a file from one Path to another.
 */
package app.bridge;

import android.os.Bundle;

import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.y0;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOTriFunction;

public final class FileCopyBundleAdapter implements k, IOTriFunction {
    @Override public l a(Bundle b) { return y0.a(b); }
    /**
     * Argument c must be a CopyOption array, possibly empty; without REPLACE_EXISTING, Files.copy
     * fails if the target already exists.
     */
    @Override public Object apply(Object a, Object b, Object c) throws IOException { return Files.copy((java.nio.file.Path) a, (java.nio.file.Path) b, (java.nio.file.CopyOption[]) c); }
}
