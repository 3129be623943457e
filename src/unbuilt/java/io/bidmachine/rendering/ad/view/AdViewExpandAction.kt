/*
 * Moves an inline ad view into a full-screen ExpandActivity when its onFailure hook runs. First it
 * records where the view sits in its parent. Then it stores an AdViewExpandState under the view in
 * viewRegistry and starts the activity with the view's tag as the "ad_view_tag" extra. If any
 * launch step throws, it removes the registry entry, runs the animation handler's doOnEnd for the
 * view and runs an AdViewFallbackAction through an ActionRunner. Any error in that fallback is
 * swallowed.
 */
package io.bidmachine.rendering.ad.view

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import io.bidmachine.RenderingUtils
import io.bidmachine.rendering.internal.ActionRunner
import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.rendering.internal.event.EventCallbacks.ResumeInvoker
import io.bidmachine.rendering.model.animation.AnimationModel
import java.lang.ref.WeakReference

class AdViewExpandAction(
    private val view: InlineAdView,
    private val animation: AnimationModel,
    private val event: ResumeInvoker
) : FailureListener {

    override fun onFailure() {
        view.placeholderView()
        try {
            val tag = view.adViewTag.toString()
            // The entry is stored before startActivity is called, and the catch block below takes
            // it out again if the launch throws.
            viewRegistry[view] = AdViewExpandState(tag, animation, event)
            safedkContextStartActivity(
                view.context,
                RenderingUtils.createActivityIntent(view.context, ExpandActivity::class.java).apply {
                    putExtra("ad_view_tag", tag)
                }
            )
        } catch (e: Throwable) {
            // The expand activity could not be started, so fall back to the inline view
            try {
                // Removing the entry keeps a failed launch from leaving expand state behind for
                // this view.
                viewRegistry.remove(view)
                val handler = view.animationHandler
                val runner = ActionRunner(AdViewFallbackAction(view, true, event))
                handler.doOnEnd(view)
                runner()
            } catch (ignored: Throwable) {
            }
        }
    }

    // Remembers the parent, layout params and index of this view inside its parent
    private fun InlineAdView.placeholderView() {
        placeholderHolder.apply {
            (this@placeholderView.parent as? ViewGroup)
                ?.also {
                    // Only a weak reference to the parent is kept. If the view has no ViewGroup
                    // parent, nothing is recorded and any earlier values stay as they were.
                    placeholderHostView = WeakReference(it)
                    placeholderHostLayoutParams = this@placeholderView.layoutParams
                    placeholderHostViewIndex = it.indexOfChild(this@placeholderView)
                }
        }
    }

    companion object {

        @JvmStatic
        fun safedkContextStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is only logged and then ignored. Any other intent goes to
            // BrandSafetyUtils.detectAdClick under "io.bidmachine" before it is started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            context.startActivity(intent)
        }

    }

}
