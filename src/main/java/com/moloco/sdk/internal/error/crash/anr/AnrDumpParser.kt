/*
 * Turns a Java-style thread dump into per-thread records. Each line is first tested as a thread
 * header. Frame lines after a header attach to it until the next header or the end of input.
 * parseThreads produces the list, and findMainThread can then pick the thread named main from it.
 */
package com.moloco.sdk.internal.error.crash.anr

/**
 * Parses thread stack traces from an ANR thread dump.
 *
 * Extracts thread blocks and identifies the main thread.
 */
internal class AnrDumpParser {

    class ThreadInfo(
        val name: String,
        val id: Long,
        val state: String,
        val frames: List<StackFrame>,
    )

    class StackFrame(
        val className: String,
        val methodName: String,
        val fileName: String?,
        val lineNumber: Int?,
    )

    companion object {
        private const val MAIN_THREAD_NAME = "main"

        private const val NATIVE_METHOD_LABEL = "Native Method"
        private const val UNKNOWN_SOURCE_LABEL = "Unknown Source"

        /**
         * For example, "main" prio=5 tid=1 Blocked gives name main, id 1 and state Blocked. An
         * optional daemon marker is skipped.
         */
        val THREAD_HEADER_PATTERN = Regex(
            """^"(.+)"(?: daemon)? prio=\d+ tid=(\d+) (\S+)""",
        )
        /**
         * Needs leading whitespace. For example, "  at android.os.Looper.loop(Looper.java:288)"
         * gives class android.os.Looper, method loop and parenthesised text Looper.java:288.
         */
        val FRAME_PATTERN = Regex(
            """^\s+at\s+([\w.$]+)\.([\w$<>-]+)\((.*)\)\s*$""",
        )
        /**
         * Splits text such as Looper.java:288 into file and line. A negative line such as -2 also
         * matches.
         */
        val FILE_LINE_PATTERN = Regex("""^(.+):(-?\d+)$""")
    }

    /** Parses all thread blocks from a Java-style thread dump. */
    fun parseThreads(dump: String): List<ThreadInfo> {
        val threads = mutableListOf<ThreadInfo>()
        var currentHeader: MatchResult? = null
        var currentFrames = mutableListOf<StackFrame>()

        fun flushThread() {
            // Nothing is recorded before the first header, so frame-like lines at the top of the
            // dump are dropped.
            val header = currentHeader ?: return
            threads.add(
                ThreadInfo(
                    name = header.groupValues[1],
                    id = header.groupValues[2].toLongOrNull() ?: -1,
                    state = header.groupValues[3],
                    frames = currentFrames,
                ),
            )
        }

        for (line in dump.lineSequence()) {
            val headerMatch = THREAD_HEADER_PATTERN.find(line)
            if (headerMatch != null) {
                flushThread()
                currentHeader = headerMatch
                // A fresh list is made instead of clearing the old one, because the flushed
                // ThreadInfo still holds the old list.
                currentFrames = mutableListOf()
                continue
            }

            if (currentHeader != null) {
                val frameMatch = FRAME_PATTERN.find(line)
                if (frameMatch != null) {
                    val fileAndLine = frameMatch.groupValues[3]
                    val lineMatch = FILE_LINE_PATTERN.find(fileAndLine)
                    currentFrames.add(
                        StackFrame(
                            className = frameMatch.groupValues[1],
                            methodName = frameMatch.groupValues[2],
                            fileName = lineMatch?.groupValues?.get(1)
                                ?: fileAndLine.takeIf {
                                    // Without a file:line split, the raw text is kept as the file
                                    // name unless it is blank, "Native Method" or "Unknown
                                    // Source". Negative line numbers become null.
                                    it.isNotBlank() && it != NATIVE_METHOD_LABEL && it != UNKNOWN_SOURCE_LABEL
                                },
                            lineNumber = lineMatch?.groupValues?.get(2)?.toIntOrNull()?.takeIf { it >= 0 },
                        ),
                    )
                }
            }
        }
        // Flush the last thread
        flushThread()

        // Ends with a flush, so the final thread is included even though no header follows it.
        return threads
    }

    /** Returns the main thread, or null if absent. */
    fun findMainThread(threads: List<ThreadInfo>): ThreadInfo? =
        threads.find { it.name == MAIN_THREAD_NAME }
}
