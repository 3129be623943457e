/*
 * Defines the on-disk crash format shared by the handler and the reporter. saveCrashToFile writes
 * one UTF-8 text file per crash under filesDir/bidmachine/crashes, and parseCrash turns such text
 * back into the map that CrashTracker reports. Each line holds key=value with one of the four keys
 * below.
 */
@file:JvmName("CrashTrackerKt")

package io.bidmachine

import android.content.Context
import com.safedk.android.internal.partials.BidMachineFilesBridge
import io.bidmachine.util.file.FileUtils
import java.io.File
import java.io.IOException

private const val CRASH_DIR_NAME = "bidmachine/crashes"
private const val CRASH_FILE_PARAMETER_DELIMITER: Char = '='
private const val CRASH_FILE_KEY_START_MS = "startMs"
private const val CRASH_FILE_KEY_FINISH_MS = "finishMs"
private const val CRASH_FILE_KEY_MESSAGE = "message"
private const val CRASH_FILE_KEY_EXTENDED_MESSAGE = "extendedMessage"

private const val CRASH_DEFAULT_MESSAGE = "Exception"
private const val CRASH_DEFAULT_EXTENDED_MESSAGE = "Unknown"

internal fun Context.crashDir(): File = File(filesDir, CRASH_DIR_NAME)

internal fun Context.crashFiles(): Array<File> = crashDir().listFiles() ?: emptyArray()

/**
 * Splits each line at its first '=' only, so "message=a=b" gives key "message" and value "a=b".
 * Lines without '=', such as the empty last line, are dropped, and a repeated key keeps its last
 * value.
 */
internal fun String.parseCrash(): Map<String, String> {
    return lineSequence().mapNotNull { line ->
        val delimiterIndex = line.indexOf(CRASH_FILE_PARAMETER_DELIMITER)
        if (delimiterIndex < 0) return@mapNotNull null
        line.substring(0, delimiterIndex) to line.substring(delimiterIndex + 1)
    }.toMap()
}

@Throws(IOException::class)
internal fun Throwable.saveCrashToFile(applicationContext: Context) {
    // mkdirs creates both nested directories; if the directory can't be made, the crash is not
    // saved and no error is raised.
    val parentDir = File(applicationContext.filesDir, CRASH_DIR_NAME)
        .let { if (FileUtils.isDirectory(it) || it.mkdirs()) it else null }
        ?: return

    val sessionStartMs = SessionManager.get().sessionStartTime
    val finishMs = System.currentTimeMillis()
    // The throwable's own class and message go to "message" and its cause goes to
    // "extendedMessage". For example, a bare RuntimeException with no message and no cause yields
    // "java.lang.RuntimeException" and "Unknown".
    val type = toErrorMessage()?.takeUnless { it.isBlank() } ?: CRASH_DEFAULT_MESSAGE
    val message = cause.toErrorMessage()?.takeUnless { it.isBlank() } ?: CRASH_DEFAULT_EXTENDED_MESSAGE
    val content = buildString {
        append("$CRASH_FILE_KEY_START_MS$CRASH_FILE_PARAMETER_DELIMITER$sessionStartMs")
        append("\n$CRASH_FILE_KEY_FINISH_MS$CRASH_FILE_PARAMETER_DELIMITER$finishMs")
        append("\n$CRASH_FILE_KEY_MESSAGE$CRASH_FILE_PARAMETER_DELIMITER$type")
        append("\n$CRASH_FILE_KEY_EXTENDED_MESSAGE$CRASH_FILE_PARAMETER_DELIMITER$message")
        appendLine()
    }
    // The file is named after the finish time in milliseconds, and use closes the stream even if
    // the write throws.
    BidMachineFilesBridge.fileOutputStreamCtor(File(parentDir, "crash_$finishMs.txt")).use { stream ->
        stream.write(content.toByteArray(Charsets.UTF_8))
    }
}

/**
 * Class name of the throwable followed by its message, or null if the
 * throwable is null or the text can't be built.
 */
private fun Throwable?.toErrorMessage(): String? = runCatching {
    if (this == null) null else buildString {
        append(this@toErrorMessage.javaClass.name)
        if (this@toErrorMessage.message.isNullOrEmpty().not()) {
            append(": ").append(this@toErrorMessage.message)
        }
    }
}.getOrNull()
