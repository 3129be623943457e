/*
 * Opens the privacy sheet with the stored parameters when the view is clicked, using a dialog
 * context found from both the clicked view's context and the view itself.
 */
package io.bidmachine.nativead.view

import android.view.View
import io.bidmachine.PrivacySheetData
import io.bidmachine.core.HandlerHolder
import io.bidmachine.rendering.view.PrivacySheet

internal class PrivacySheetClickListener(
    private val privacySheetData: PrivacySheetData
) : View.OnClickListener {

    override fun onClick(v: View) {
        PrivacySheet.show(
            HandlerHolder.findDialogContext(v.context, v),
            privacySheetData.privacySheetParams
        )
    }
}
