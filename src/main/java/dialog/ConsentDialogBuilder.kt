package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.lorrafen.consent2.ui.utils.alert.ConsentAlertDialogBuilder

/**
 * The consent alert dialog builder in the form GdprDialogHandler uses.
 */
internal class ConsentDialogBuilder(context: Context) {

    private val builder = ConsentAlertDialogBuilder(context)

    fun title(@StringRes titleId: Int) = apply { builder.setTitle(titleId) }

    fun message(@StringRes messageId: Int) = apply { builder.setMessage(messageId) }

    fun positiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener) =
        apply { builder.setPositiveButton(textId, listener) }

    /**
     * [listener] runs however the dialog closes, after any button's own listener, with no button (0).
     */
    fun onDismiss(listener: DialogInterface.OnClickListener) =
        apply { builder.setOnDismissListener { listener.onClick(it, 0) } }

    fun nonCancelable() = apply { builder.setCancelable(false) }

    fun show(): AlertDialog = builder.show()
}
