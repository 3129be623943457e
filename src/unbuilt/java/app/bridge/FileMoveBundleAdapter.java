/*
 * Stateless adapter combining s0.a for k, a Timeline.Window restore, a file move, and a
 * string-building helper.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOTriFunction;

public final class FileMoveBundleAdapter implements k, Bundleable.Creator, IOTriFunction {
    @Override public l a(Bundle b) { return com.vallania.sdk.video.exo.s0.a(b); }
    /**
     * c must be a CopyOption array; each argument is cast, so a wrong type throws
     * ClassCastException before any move happens.
     */
    @Override public Object apply(Object a, Object b, Object c) throws IOException { return Files.move((java.nio.file.Path) a, (java.nio.file.Path) b, (java.nio.file.CopyOption[]) c); }
    @Override public Bundleable fromBundle(Bundle b) { return Timeline.Window.a(b); }
    /**
     * Appends s1, i, s2, s3 in that order; with i=3, s1="a", s2="b", s3="c" it appends "a3bc".
     */
    public static void appendParts(int i, String s1, String s2, String s3, StringBuilder sb) {
        sb.append(s1); sb.append(i); sb.append(s2); sb.append(s3);
    }
}
