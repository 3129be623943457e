/*
 * Only the light-status-bar bit, mask 8, is taken from i; other appearance flags stay unchanged.
 */
package insets;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
