package com.lorrafen.consent2.ui.utils.alert

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The consent pages' alert dialogs, in the Material style of the consent theme.
 */
class ConsentAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
