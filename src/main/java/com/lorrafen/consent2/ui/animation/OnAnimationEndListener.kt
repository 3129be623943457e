package com.lorrafen.consent2.ui.animation

import android.view.animation.Animation

/**
 * Animation listener that runs [action] when the animation ends.
 */
class OnAnimationEndListener(private val action: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = action()

    override fun onAnimationRepeat(animation: Animation) = Unit
}
