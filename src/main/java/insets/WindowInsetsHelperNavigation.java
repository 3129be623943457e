/*
 * Updates only the light-navigation-bar appearance bit, mask 16, from i, leaving every other
 * appearance flag as it was.
 */
package insets;

import android.view.WindowInsetsController;

public final class WindowInsetsHelperNavigation {
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }
}
