/*
 * Sends page console output and JavaScript dialogs to the logger instead of the UI. Console text
 * goes to the debug log with its source and line, marked alerts go to the error log, and every
 * dialog is confirmed at once.
 */
package io.bidmachine.iab.mraid

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import io.bidmachine.rendering.utils.BaseWebChromeClient

class MraidWebChromeClient : BaseWebChromeClient() {

    @SuppressLint("DefaultLocale")
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message returns false, so it is not marked as handled.
        consoleMessage?.message()?.let {
            if (logger.isLoggable(Log.DEBUG)) {
                // Uncaught ReferenceError text is left out of the debug log only, not out of the
                // error check below.
                if (!it.contains("Uncaught ReferenceError")) {
                    val sourceId: String? = consoleMessage.sourceId()
                    logDebug("JS console", {
                        val preparedSourceId = if (!sourceId.isNullOrEmpty()) " at $sourceId" else ""
                        "${consoleMessage.message()}$preparedSourceId:${consoleMessage.lineNumber()}"
                    })
                }
            }
            if (logger.isLoggable(Log.ERROR)) {
                if (it.contains("AppodealAlert")) {
                    logError("Appodeal", {
                        // Strips the marker prefix so only the payload is logged.
                        consoleMessage.message().replace("AppodealAlert:", "")
                    })
                }
            }
            // Any non-null message counts as handled, whether it was logged or not.
            return true
        }
        return false
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        logDebug("JS alert") { message.toString() }
        // Confirming without showing a dialog lets the script go on with no user input.
        result.confirm()
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        logDebug("JS confirm") { message.toString() }
        result.confirm()
        return true
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        logDebug("JS prompt") { message.toString() }
        result.confirm()
        return true
    }
}
