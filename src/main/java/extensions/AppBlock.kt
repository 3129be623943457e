package extensions

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import app.consent.block.Variant

/**
 * The preferences in which the app keeps that it is blocked; the block screen's data wipe keeps
 * them (app.cleanup.StopAppBlock).
 */
const val APP_BLOCK_PREFS = "com.lorrafen.consent.APP_BLOCK"

internal const val KEY_BLOCK_VARIANT = "variant"

/**
 * Marks the app as blocked for [variant], the age gate when null. The app has no WorkManager work
 * to stop with it.
 */
fun Activity.setAppIsBlockWithWorkManager(variant: Variant?) {
    getSharedPreferences(APP_BLOCK_PREFS, Context.MODE_PRIVATE).edit {
        putString(KEY_BLOCK_VARIANT, (variant ?: Variant.AGATE).name)
    }
}
