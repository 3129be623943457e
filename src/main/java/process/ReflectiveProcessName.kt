/*
 * Gets the current process name by reflectively calling ActivityThread's static
 * currentProcessName; pid and context are ignored, and a missing class or method throws.
 */
package process

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("PrivateApi")
class ReflectiveProcessName : ProcessNameSource {
    @Throws(Exception::class)
    override fun resolveProcessName(pid: Int, context: Context): String {
        return Class.forName("android.app.ActivityThread")
            .getMethod("currentProcessName")
            .invoke(null) as String
    }
}
