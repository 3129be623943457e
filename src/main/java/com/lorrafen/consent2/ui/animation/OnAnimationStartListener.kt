package com.lorrafen.consent2.ui.animation

import android.view.animation.Animation

/**
 * Animation listener that runs [action] when the animation starts.
 */
class OnAnimationStartListener(private val action: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = action()

    override fun onAnimationEnd(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit
}
