package com.lorrafen.consent2.ui.animation

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.animation.AnimationUtils
import com.unity3d.player.R

/**
 * Fades the consent screen's views in and out, and tells the screen's orientation, which picks the
 * page animations (slide from the bottom in landscape, fade in portrait).
 */
class AnimationsHelper(val context: Context) {

    val isLandscapeOrientation: Boolean
        get() = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Makes the view visible with a fade in. A view that is already visible is left as it is.
     */
    fun showView(view: View) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.eb_consent_fade_in))
    }

    /**
     * Fades the view out and sets it GONE, then runs [onHidden]. A view that is not visible is
     * hidden already, so [onHidden] runs at once.
     */
    fun hideView(view: View, onHidden: (() -> Unit)?) {
        if (view.visibility != View.VISIBLE) {
            onHidden?.invoke()
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.eb_consent_fade_out)
        animation.setAnimationListener(OnAnimationEndListener {
            view.visibility = View.GONE
            onHidden?.invoke()
        })
        view.startAnimation(animation)
    }
}
