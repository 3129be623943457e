/*
 * Stops the system enforcing a contrast scrim behind a window's navigation bar.
 */
package insets;

import android.view.Window;

public final class NavigationBarHelper {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
