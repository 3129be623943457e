package com.lorrafen.consent2.ui.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorrafen.consent2.ui.animation.AnimationsHelper
import com.unity3d.player.R
import routing.NavigationEvent
import routing.NavigationRouter

/**
 * Shows the consent flow's pages in the ConsentActivity's page container. The first page is the
 * root; each later page goes on the fragment back stack, so Back returns to the page under it.
 */
class ConsentNavigatorImpl(
    private val activity: FragmentActivity,
    private val animationsHelper: AnimationsHelper
) : NavigationRouter {

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Set by the first open of this navigator, whose transaction may still be pending.
     */
    private var hasOpened = false

    override fun navigate(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.Open -> open(event)
            NavigationEvent.Back -> fragmentManager.popBackStack()
            is NavigationEvent.IntentLaunch -> activity.startActivity(event.intent)
            NavigationEvent.Start -> if (fragmentManager.backStackEntryCount > 0) {
                val root = fragmentManager.getBackStackEntryAt(0)
                fragmentManager.popBackStack(root.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    private fun open(event: NavigationEvent.Open) {
        // Pages slide in from the bottom in landscape and fade in portrait, like the content.
        val (enter, exit) = if (animationsHelper.isLandscapeOrientation) {
            R.anim.eb_consent_slide_in_bottom to R.anim.eb_consent_slide_out_bottom
        } else {
            R.anim.eb_consent_fade_in to R.anim.eb_consent_fade_out
        }
        // A page restored with the activity, or opened before, is the root already.
        val isRoot = !hasOpened && fragmentManager.findFragmentById(R.id.fragmentContainer) == null
        hasOpened = true
        val name = event.screen.java.name
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(enter, exit, enter, exit)
            // The page is created through the activity's fragment factory.
            replace(R.id.fragmentContainer, event.screen.java, event.args, name)
            if (!isRoot) {
                addToBackStack(name)
            }
        }.commit()
    }
}
