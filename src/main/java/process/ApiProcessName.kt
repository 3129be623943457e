/*
 * Returns the current process name through the API 28 platform call and ignores both pid and
 * context.
 */
package process

import android.annotation.TargetApi
import android.app.Application
import android.content.Context

@TargetApi(28)
class ApiProcessName : ProcessNameSource {
    override fun resolveProcessName(pid: Int, context: Context): String {
        return Application.getProcessName()
    }
}
