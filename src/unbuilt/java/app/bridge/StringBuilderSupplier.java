/*
 * k.a delegates to b1_2.a, get() returns IOUtils.a(), and concatenate joins a string with a
 * builder's contents.
 */
package app.bridge;

import android.os.Bundle;

import com.vallania.sdk.video.exo.b1_2;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOSupplier;

public final class StringBuilderSupplier implements k, IOSupplier {
    @Override public l a(Bundle b) { return b1_2.a(b); }
    @Override public Object get() { return IOUtils.a(); }
    /**
     * Appends sb's current text after s, so "x" and a builder holding "yz" give "xyz"; sb itself
     * is left unchanged.
     */
    public static String concatenate(String s, StringBuilder sb) { return new StringBuilder(s).append((Object) sb).toString(); }
}
