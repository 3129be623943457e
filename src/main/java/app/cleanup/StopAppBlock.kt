package app.cleanup

import android.content.Context
import extensions.APP_BLOCK_PREFS

/**
 * The block screen's data wipe: the app's data goes, except the default whitelist, with the stored
 * consents when [clearConsents], and with the block itself unless [keepBlock].
 */
suspend fun StopAppBlock(context: Context, clearConsents: Boolean, keepBlock: Boolean) {
    val whiteList = if (keepBlock) {
        WhiteList(
            databases = emptyList(),
            prefs = listOf(WhiteListPref(name = APP_BLOCK_PREFS, fieldsForSave = emptyList())),
            files = emptyList(),
            externalFiles = emptyList()
        )
    } else {
        null
    }
    StopAppManager.stopApp(context, whiteList, clearConsents)
}
