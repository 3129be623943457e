/*
 * Shows a full-window dialog with a title, subtitle, action rows and a link, all taken from
 * PrivacySheetParams. The companion keeps a weak reference to the last sheet it created, so a
 * repeated show call either keeps that sheet or replaces it. The PrivacyView is created lazily and
 * filled in onCreate, which also stretches the window to full size.
 */
package io.bidmachine.rendering.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.lorrafen.art.puzzle.R
import io.bidmachine.RenderingUtils
import io.bidmachine.rendering.internal.view.privacy.PrivacyView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.ContextResolver
import java.lang.ref.WeakReference

internal class PrivacySheet(
    context: Context,

    private val params: PrivacySheetParams

) : Dialog(context, R.style.Bm_BottomSheetDialog) {

    companion object PrivacySheetPresenter {
        /**
         * The reference is weak, so the presenter does not keep a dismissed sheet or its context
         * alive.
         */
        private var currentSheet: WeakReference<PrivacySheet?> = WeakReference(null)

        fun show(context: Context, privacySheetParams: PrivacySheetParams) {
            val sheet = currentSheet.get()
            // If a sheet is showing with params equal by == to the new ones, it is left as it is.
            // If its params differ, it is dismissed and replaced. A sheet that is not showing is
            // simply replaced.
            if (sheet != null && sheet.isShowing) {
                if (sheet.params == privacySheetParams) {
                    return
                } else {
                    sheet.dismiss()
                }
            }

            val newSheet = PrivacySheet(context, privacySheetParams)
            // The reference is updated before show. If show throws, the stored sheet is not
            // showing, so the next call creates a fresh one.
            currentSheet = WeakReference(newSheet)
            try {
                newSheet.show()
            } catch (t: Throwable) {
                // Any error from show is logged and not rethrown to the caller.
                RenderingUtils.logError(t)
            }
        }
    }

    private val contentView = lazy {
        PrivacyView(context)
    }

    init {
        // Android requires window features to be requested before content is set, which is why
        // this happens in init and not in onCreate.
        window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        contentView.value.apply {
            // The close control only dismisses the dialog; the presenter's weak reference then
            // points at a sheet that is no longer showing.
            setOnCloseClickListener {
                dismiss()
            }
            setContentView(this)
        }

        window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val version = Build.VERSION.SDK_INT
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            when {
                version >= Build.VERSION_CODES.R -> {
                    androidx.core.content.pm.d.b(window)
                }
                else -> {
                    // Below API level R, these layout flags are added to the existing ones so the
                    // content can extend under the status and navigation bars.
                    val decorView = window.decorView
                    decorView.systemUiVisibility = decorView.systemUiVisibility or
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
            }
        }

        contentView.value.apply {
            setTitle(params.title)
            setSubtitle(params.subtitle)
            setActions(params.actions) { action ->
                val data = action.value
                when (action.type) {
                    PrivacySheetParams.ActionType.OPEN -> {
                        runCatching {
                            ContextResolver.createIntent(this@PrivacySheet.context, data)
                        }
                    }
                    PrivacySheetParams.ActionType.COPY -> {
                        // If the clipboard service cannot be obtained, manager is null and nothing
                        // is copied. runCatching also keeps any error from setPrimaryClip from
                        // leaving the action handler.
                        runCatching {
                            val manager = try {
                                this@PrivacySheet.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            } catch (t: Throwable) {
                                null
                            }
                            manager?.let { clipboardManager: ClipboardManager ->
                                val clip = ClipData.newPlainText("", data)
                                clipboardManager.setPrimaryClip(clip)
                            }
                        }
                    }
                }
            }
            setLink(params.linkText, params.linkUrl)
        }
    }
}
