package io.bidmachine.iab.mraid

// kind 0 traces a handled JS command, any other kind traces its target
internal class CommandTraceLog(private val value: String?, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> "handleJsCommand - $value"
        else -> "target - $value"
    }
}
