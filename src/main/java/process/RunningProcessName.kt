/*
 * Finds the name for pid among the activity manager's running app processes, returning an empty
 * string when the list is null or no entry matches.
 */
package process

import android.content.Context
import services.SystemServices

class RunningProcessName : ProcessNameSource {
    override fun resolveProcessName(pid: Int, context: Context): String {
        val runningProcesses = SystemServices.activityManager(context).runningAppProcesses ?: return ""
        return runningProcesses.firstOrNull { pid == it.pid }?.processName ?: ""
    }
}
