/*
 * Common contract for looking up a process name by pid; implementations may throw.
 */
package process

import android.content.Context

interface ProcessNameSource {
    @Throws(Exception::class)
    fun resolveProcessName(pid: Int, context: Context): String
}
