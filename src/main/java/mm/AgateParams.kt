package mm

import android.content.Context
import app.consent.block.Variant
import extensions.APP_BLOCK_PREFS
import extensions.KEY_BLOCK_VARIANT

/**
 * The age gate's parameters outlive a data wipe while the age gate blocks the app.
 */
fun shouldKeepAgateParams(context: Context): Boolean =
    context.getSharedPreferences(APP_BLOCK_PREFS, Context.MODE_PRIVATE)
        .getString(KEY_BLOCK_VARIANT, null) == Variant.AGATE.name
