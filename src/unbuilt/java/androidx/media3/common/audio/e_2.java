/*
 * Combines a gain-curve provider that delegates to DefaultGainProvider.c with three unrelated
 * static helpers: a GradientDrawable of a given shape, a one-entry map, and appending four values
 * to a builder.
 */
package androidx.media3.common.audio;

import android.graphics.drawable.GradientDrawable;

import java.util.HashMap;
import java.util.List;

import nv.a_2;

public final class e_2 implements DefaultGainProvider.FadeProvider {

    @Override
    public float getGainFactorAt(long startTime, long elapsedTime) {
        return DefaultGainProvider.c(startTime, elapsedTime);
    }

    public static GradientDrawable a(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }

    public static HashMap b(Class clazz, a_2 interval) {
        // Returns a new mutable map that holds only the single class-to-interval entry.
        HashMap map = new HashMap();
        map.put(clazz, interval);
        return map;
    }

    /**
     * Appends in order with no added spaces, so the caller's separator and terminator supply all
     * punctuation; each list is written through its toString.
     */
    public static void c(StringBuilder sb, List executionPaths, String separator, List dispatchModes, String terminator) {
        sb.append(executionPaths);
        sb.append(separator);
        sb.append(dispatchModes);
        sb.append(terminator);
    }
}
