package app.cleanup

import android.content.Context
import android.os.Process

/**
 * Cleans the application up after the person had their data deleted: everything the app keeps
 * goes, consents included (apart from the whitelist of [StopAppManager]), and the app ends.
 */
class ApplicationCleanupManager(private val context: Context) {

    suspend fun cleanup() {
        StopAppManager.stopApp(context, null, true)
        Process.killProcess(Process.myPid())
    }
}
