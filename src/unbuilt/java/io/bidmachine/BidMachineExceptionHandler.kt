package io.bidmachine

import android.content.Context
import kotlin.system.exitProcess

/**
 * Saves an uncaught crash to a file, then passes it on to the previous
 * handler or, if there is none, exits the process.
 */
internal class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failure while saving must not keep the crash from reaching the previous handler.
        try {
            throwable.saveCrashToFile(applicationContext)
        } catch (ignored: Throwable) {
        }
        // With no previous handler, exit code 1 ends the process.
        baseUncaughtExceptionHandler?.uncaughtException(thread, throwable) ?: exitProcess(1)
    }
}
