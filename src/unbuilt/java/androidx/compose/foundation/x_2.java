/*
 * Groups three static helpers with an exoplayer listener callback, which forwards each listener
 * and its FlagSet to DefaultAnalyticsCollector.g.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import functions.TwoArgFunction;

public final class x_2 implements ListenerSet.IterationFinishedEvent {

    public static int a(float f2) {
        // Takes d() from the object that c_2.n() returns and passes it, with f2, to v0.a,
        // returning that int.
        return com.mbridge.msdk.foundation.tools.v0.a(com.mbridge.msdk.foundation.controller.c_2.n().d(), f2);
    }

    /**
     * Appends in place with no separator: prefix "w=", value 12 and suffix "px" add w=12px to
     * builder.
     */
    public static void b(int value, String prefix, String suffix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * The content runs before endNode, so whatever it emits goes into the node being closed. The
     * boolean returned is the trace state, not a result of the content.
     */
    public static boolean c(Composer composer, int i, TwoArgFunction twoArgFunction) {
        twoArgFunction.invoke(composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public void invoke(Object listener, FlagSet flags){
        DefaultAnalyticsCollector.g((AnalyticsListener) listener, flags);
    }
}
