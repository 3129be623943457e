/*
 * Reads /proc/<pid>/cmdline one char at a time and stops at the first NUL or at end of stream, so
 * only the first argument, the process name, is returned.
 */
package process

import android.content.Context
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

class ProcFileProcessName : ProcessNameSource {
    @Throws(Exception::class)
    override fun resolveProcessName(pid: Int, context: Context): String {
        val reader = BufferedReader(InputStreamReader(FileInputStream("/proc/" + pid + "/cmdline")))
        val sb = StringBuilder()
        var c: Int
        while (reader.read().also { c = it } > 0) {
            sb.append(c.toChar())
        }
        reader.close()
        return sb.toString()
    }
}
