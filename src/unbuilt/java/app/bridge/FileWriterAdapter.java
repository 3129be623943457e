/*
 * The one-argument apply wraps a util.d in a new analytics.d; the three-argument apply opens a
 * buffered writer for a Path with the given Charset and OpenOptions.
 */
package app.bridge;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOTriFunction;

public final class FileWriterAdapter implements com.vallania.sdk.video.guava.d, IOTriFunction {
    @Override public Object apply(Object src) { return new com.vallania.sdk.video.exo.analytics.d((com.vallania.sdk.video.exo.util.d) src); }
    @Override public Object apply(Object a, Object b, Object c) throws IOException { return Files.newBufferedWriter((java.nio.file.Path) a, (java.nio.charset.Charset) b, (java.nio.file.OpenOption[]) c); }
}
