/*
 * Runs the consent flow in one activity, switching between a full-screen splash and a content
 * container. onCreate first gets the Consent singleton, or relaunches the app and kills the
 * process if that fails, then installs the fragment factory and theme. It then starts the
 * ConsentViewModel and reacts to its LiveData. consentFlowReady hides the splash and reveals the
 * content. consentFlowFinished animates the content away and finishes the activity. The navigator
 * sits in the shared holder only from onResumeFragments until onPause.
 */
package com.lorrafen.consent2.ui.consent

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.lorrafen.analytics.Analytics
import com.lorrafen.consent2.Consent
import com.lorrafen.consent2.databinding.EbConsentActivityBinding
import com.lorrafen.consent2.ui.animation.AnimationsHelper
import com.lorrafen.consent2.ui.animation.OnAnimationEndListener
import com.lorrafen.consent2.ui.animation.OnAnimationStartListener
import com.lorrafen.consent2.ui.navigation.ConsentNavigatorImpl
import com.lorrafen.consent2.ui.utils.getBooleanAttr
import com.lorrafen.consent2.ui.utils.setupSystemBars
import com.unity3d.player.R
import consent.ui.ConsentFragmentFactory
import consent.ui.waitBeforeFinish
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.SessionTracker
import kotlin.system.exitProcess

open class ConsentActivity : AppCompatActivity() {

    /**
     * Unsynchronized lazy; the first access is setContentView in onCreate, on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        EbConsentActivityBinding.inflate(layoutInflater)
    }

    private lateinit var animationsHelper: AnimationsHelper
    /**
     * Assigned by fixApplicationNotInitialized. The fragment factory, view model factory and
     * navigator holder all read it, so it must be set before any of them.
     */
    private lateinit var consent: Consent

    /**
     * The factory lambda runs on first access, at viewModel.onStart in onCreate, so consent and
     * openMode are available by then.
     */
    private val viewModel by viewModels<ConsentViewModel> {
        ConsentViewModelFactory(consent, openMode)
    }

    /**
     * Needs animationsHelper, which onCreate sets before onResumeFragments first reads this.
     */
    private val navigator by lazy {
        ConsentNavigatorImpl(
            activity = this,
            animationsHelper = animationsHelper
        )
    }

    private val consentNavigatorHolder
        get() = consent.consentNavigatorHolder

    private val openMode: ConsentOpenMode
        get() = intent.getSerializableExtra(EXTRA_MODE) as? ConsentOpenMode ?: ConsentOpenMode.NORMAL

    @DrawableRes
    private fun getBgDrawableResId(): Int {
        val attr = TypedValue()
        theme.resolveAttribute(R.attr.eb_consent_background, attr, true)
        // resourceId is 0 when the theme does not set the attribute, so the library's default
        // colour is used.
        return attr.resourceId.takeIf { it > 0 } ?: R.color.eb_consent_background
    }

    @StyleRes
    private fun getConsentThemeResId(): Int {
        val attr = TypedValue()
        theme.resolveAttribute(R.attr.eb_consent_theme, attr, true)
        // Same fallback as the background: with no themed override, the default consent style is
        // used.
        return attr.resourceId.takeIf { it > 0 } ?: R.style.eb_consent_theme
    }

    /**
     * Content is animated out only if it is showing, and becomes GONE when the animation ends.
     * onConsentFlowFinished is called straight away, without waiting for either animation.
     */
    private fun onConsentFlowFinishedInternal() {
        with(binding.content.root) {
            if (visibility == View.VISIBLE) {
                val exitAnimation = AnimationUtils.loadAnimation(
                    animationsHelper.context,
                    if (animationsHelper.isLandscapeOrientation) {
                        R.anim.eb_consent_slide_out_bottom
                    } else {
                        R.anim.eb_consent_fade_out
                    }
                )
                exitAnimation.setAnimationListener(OnAnimationEndListener { visibility = View.GONE })
                startAnimation(exitAnimation)
            }
        }
        with(binding.appSplash) {
            animationsHelper.hideView(this, null)
        }
        onConsentFlowFinished()
    }

    /**
     * Overridable hook. The default hides the splash, waits off the main thread, then finishes.
     * Because it runs in lifecycleScope, the work is cancelled if the activity is destroyed first.
     */
    open fun onConsentFlowFinished() {
        lifecycleScope.launch {
            onEasyFlowFinished()
            finish()
        }
    }

    suspend fun onEasyFlowFinished() {
        with(binding.easySplash) {
            animationsHelper.hideView(this, null)
        }
        // The waitBeforeFinish call runs on Default. Execution then resumes on lifecycleScope's
        // main dispatcher, so finish() is called on the main thread.
        withContext(Dispatchers.Default) {
            waitBeforeFinish()
        }
    }

    /**
     * true shows the splash, with system bars styled by the dark-theme attribute (default false).
     * false hides the splash and reveals content once the hide completes, or at once if the splash
     * is not visible.
     */
    private fun setupFullScreenBg(isVisible: Boolean) {
        if (isVisible) {
            with(this) {
                val isDarkTheme = getBooleanAttr(R.attr.eb_consent_darkTheme, false)
                setupSystemBars(isDarkTheme)
            }
            with(binding.easySplash) {
                animationsHelper.showView(this)
            }
        } else {
            if (binding.easySplash.visibility == View.VISIBLE) {
                with(binding.easySplash) {
                    animationsHelper.hideView(this) {
                        showContent()
                    }
                }
            } else {
                // Stops any animation still pending on the splash before the content is shown.
                binding.easySplash.clearAnimation()
                showContent()
            }
        }
    }

    private fun showContent() {
        with(resources) {
            // The app splash image is shown only when the fullscreen resource flag is false.
            if (!getBoolean(R.bool.eb_consent_fullscreen)) {
                with(binding.appSplash) {
                    setImageResource(getBgDrawableResId())
                    animationsHelper.showView(this)
                }
            }
        }
        with(binding.content.root) {
            // Content turns VISIBLE when its enter animation starts. A second call, such as the
            // restore path followed by consentFlowReady, therefore does not replay the animation.
            if (visibility != View.VISIBLE) {
                val enterAnimation = AnimationUtils.loadAnimation(
                    animationsHelper.context,
                    if (animationsHelper.isLandscapeOrientation) {
                        R.anim.eb_consent_slide_in_bottom
                    } else {
                        R.anim.eb_consent_fade_in
                    }
                )
                enterAnimation.setAnimationListener(OnAnimationStartListener { visibility = View.VISIBLE })
                startAnimation(enterAnimation)
            }
        }
        setupSystemBars(null)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because the fragment factory below reads consent.
        fixApplicationNotInitialized()

        animationsHelper = AnimationsHelper(this)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Set before super.onCreate so that fragments restored from saved state are built by this
        // factory.
        supportFragmentManager.fragmentFactory = ConsentFragmentFactory(
            applicationContext,
            getSystemService(ActivityManager::class.java),
            consent,
            Analytics,
            SessionTracker.instance
        )
        // Applied before super.onCreate and setContentView so that inflated views use the consent
        // theme.
        setTheme(getConsentThemeResId())

        // Back presses go only to the view model; the default back handling is replaced.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }

        // storedPid is null without saved state and -1 if the key is absent. A rotation keeps the
        // same pid, so it takes the restore branch. A restore after process death sees a different
        // pid.
        val storedPid = savedInstanceState?.getInt(KEY_PROCESS_PID, -1)
        val currentPid = Process.myPid()
        if (storedPid != null && storedPid == currentPid) {
            // Don't show splash screen again, if we are in same process
            super.onCreate(savedInstanceState)
            viewModel.onStart(startConsentFlow = false)
            setContentView(binding.root)
            setupFullScreenBg(false)
        } else {
            // Passing null drops saved fragment state, so the flow restarts from scratch. The
            // splash shows only in NORMAL mode.
            super.onCreate(null)
            viewModel.onStart(startConsentFlow = true)
            setContentView(binding.root)
            setupFullScreenBg(openMode == ConsentOpenMode.NORMAL)
        }

        viewModel.consentFlowReady.observe(this) {
            setupFullScreenBg(false)
        }
        viewModel.consentFlowFinished.observe(this) {
            onConsentFlowFinishedInternal()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached after fragments resume and detached in onPause before super, so a paused
        // activity never stays in the holder.
        consentNavigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        consentNavigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so that onCreate can tell a same-process recreation from a restore in a new
        // process.
        outState.putInt(KEY_PROCESS_PID, Process.myPid())
    }

    /**
     * If the Consent library is not initialized yet, re-opens the launcher activity
     * and kills the current process.
     */
    private fun fixApplicationNotInitialized() {
        try {
            consent = Consent.instance
        } catch (e: IllegalArgumentException) {
            // If the package has no launch intent, nothing is started, but the process is still
            // killed.
            packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    companion object {

        private const val KEY_PROCESS_PID: String = "processPid"
        private const val EXTRA_MODE: String = "mode"

        /**
         * The open mode travels as a serializable extra and is read back by openMode.
         */
        fun start(
            activity: Activity,
            openMode: ConsentOpenMode
        ) {
            val intent = Intent(activity, ConsentActivity::class.java)
            intent.putExtra(EXTRA_MODE, openMode)
            activity.startActivity(intent, null)
        }
    }
}
