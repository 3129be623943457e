/*
 * Defers one of four display or service lookups, picked by the selector when invoke() runs. The
 * two screen branches format dimensions as "WIDTHxHEIGHT" strings, but they differ: one measures
 * through ScreenUtils and falls back to "unknown", and the other reads the physical mode of
 * display 0 with no fallback.
 */
package ads.provider;

import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.inmobi.media.Xn;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import devices.ScreenUtils;
import functions.NoArgFunction;
import screen.ScreenSizeSource;

public final class DisplayResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public DisplayResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Display.Mode mode;
        Display.Mode mode2;
        Integer width;
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                Point size = ScreenUtils.getScreenSize(((DeviceInfo2) target).context);
                if (size != null) {
                    // A size of 1080 by 2400 becomes "1080x2400". A null size from ScreenUtils
                    // falls through to "unknown".
                    String str = size.x + "x" + size.y;
                    if (str != null) {
                        return str;
                    }
                }
                return "unknown";
            case 1:
                return ServiceProvider.W1((ServicesRegistry) target);
            case 2:
                return Xn.d((Xn) target);
            default:
                // Display 0 is Display.DEFAULT_DISPLAY, so this reports the physical mode size of
                // the built-in display rather than the app window's size.
                Display display = ((ScreenSizeSource) target).context.getSystemService(DisplayManager.class).getDisplay(0);
                Integer num = null;
                // Width and height each call getMode() on their own, so each side becomes null
                // whenever the display or its mode is absent.
                if (display == null || (mode = display.getMode()) == null) {
                    width = null;
                } else {
                    width = Integer.valueOf(mode.getPhysicalWidth());
                }
                if (display != null && (mode2 = display.getMode()) != null) {
                    num = Integer.valueOf(mode2.getPhysicalHeight());
                }
                // String concatenation prints a null side as "null", giving for example
                // "nullxnull" when no display is found.
                return width + "x" + num;
        }
    }
}
