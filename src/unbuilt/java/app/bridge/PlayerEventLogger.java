/*
 * Groups unrelated stateless helpers: k.a through x0.a, a file search, a code-to-name lookup and
 * two small formatting utilities.
 */
package app.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzep;
import com.ironsource.sdk.utils.Logger;
import com.vallania.sdk.video.exo.k;
import com.vallania.sdk.video.exo.l;
import com.vallania.sdk.video.exo.x0;

import java.io.IOException;
import java.nio.file.Files;

import org.apache.commons.io.function.IOQuadFunction;

public final class PlayerEventLogger implements k, IOQuadFunction {
    @Override public l a(Bundle b) { return x0.a(b); }
    /**
     * b must be a boxed Integer maximum depth and d a FileVisitOption array; the returned Stream
     * should be closed to release directory handles.
     */
    @Override public Object apply(Object a, Object b, Object c, Object d) throws IOException { return Files.find((java.nio.file.Path) a, (Integer) b, (java.util.function.BiPredicate) c, (java.nio.file.FileVisitOption[]) d); }
    /**
     * Maps codes 1 through 26 to names, so 11 gives "Progress"; any other code, including 0 or
     * negatives, yields the four-letter string "null", not a null reference.
     */
    public static String eventName(int code) {
        switch (code) {
            case 1: return "Track";
            case 2: return "Open";
            case 3: return "NotifyOpen";
            case 4: return "Skip";
            case 5: return "Close";
            case 6: return "Mute";
            case 7: return "UnMute";
            case 8: return "Repeat";
            case 9: return "Show";
            case 10: return "Hide";
            case 11: return "Progress";
            case 12: return "Schedule";
            case 13: return "Start";
            case 14: return "LockVisibility";
            case 15: return "UnlockVisibility";
            case 16: return "SimulateClick";
            case 17: return "OpenPrivacySheet";
            case 18: return "ToggleStateGroups";
            case 19: return "Expand";
            case 20: return "Collapse";
            case 21: return "RequestPermission";
            case 22: return "ReportClick";
            case 23: return "Play";
            case 24: return "Pause";
            case 25: return "ChangeLayout";
            case 26: return "ChangeActivity";
        }
        return "null";
    }
    /**
     * Concatenates a, b and c into one message and logs it under tag through Logger.i.
     */
    public static void logInfo(String a, String b, String c, String tag) { Logger.i(tag, new StringBuilder(a).append(b).append(c).toString()); }
    /**
     * Adds b and c to zzep.zzC(a) rather than to a; overflow wraps silently.
     */
    public static int sumCodes(int a, int b, int c) { return zzep.zzC(a) + b + c; }
}
