/*
 * Function object whose kind picks what invoke computes from target. Kind 0 measures the usable
 * screen size of a DeviceInfo's context and returns it formatted, while other kinds cast target to
 * other types and delegate.
 */
package ads.provider

import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import com.inmobi.media.Xn
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import services.SystemServices

class DeviceInfoSupplier(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                val context = (target as DeviceInfo).context
                var point: Point? = null
                if (Build.VERSION.SDK_INT >= 30) {
                    val windowManager = SystemServices.windowManager(context.applicationContext)
                    val metrics = windowManager?.currentWindowMetrics
                    if (metrics != null) {
                        // Usable area: window bounds without navigation bar and display cutout insets.
                        val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                        )
                        // getInsetsIgnoringVisibility counts the bars even while they are hidden;
                        // for example, bounds of 1080x2400 with an 80 px top cutout and a 126 px
                        // bottom bar give 1080x2194.
                        val horizontalInsets = insets.left + insets.right
                        val verticalInsets = insets.top + insets.bottom
                        val bounds = metrics.bounds
                        point = Point(bounds.width() - horizontalInsets, bounds.height() - verticalInsets)
                    }
                } else {
                    // Before API 30, Display.getSize fills the point with the app-usable display
                    // size.
                    val windowManager = SystemServices.windowManager(context)
                    if (windowManager != null) {
                        val display = windowManager.defaultDisplay
                        point = Point()
                        display.getSize(point)
                    }
                }
                // point stays null when no window manager or metrics are available, and that
                // formats as "unknown".
                DeviceInfo.formatSize(point)
            }
            // Any kind other than 0 or 1 takes the else branch; a target of the wrong type throws
            // ClassCastException.
            1 -> ServiceProvider.c0(target as ServicesRegistry)
            else -> Xn.l((target as Xn))
        }
    }
}
