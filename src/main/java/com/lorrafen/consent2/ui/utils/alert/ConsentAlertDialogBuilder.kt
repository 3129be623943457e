package com.lorrafen.consent2.ui.utils.alert

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds the consent pages' dialogs, in the consent theme of their context.
 */
class ConsentAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
