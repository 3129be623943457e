package io.bidmachine.iab.mraid

/**
 * Lazily formats the log line for a privacy-sheet callback, including its data.
 */
class PrivacySheetLogger(private val data: String) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): String {
        return "Callback - onOpenPrivacySheet: $data"
    }
}
