/*
 * Hosts banners inside a given FrameLayout and adds a click-protection layer sized to the banner
 * height. In a main-thread scope it feeds visibility changes into the click-protection controller.
 * It mirrors the controller's state onto the protection view and forwards click issues to the
 * weakly held banner. Views are added through MainThreadExecutor, and actions are posted to the
 * protection view.
 */
package app.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.MainThread
import androidx.annotation.Px

import java.lang.ref.WeakReference

import bannerconfig.BannerConfig
import clickprotect.ClickProtectionContainerView
import clickprotect.ClickProtectionController
import clickprotect.ClickProtectionDependencies
import clickprotect.ClickProtectionEvent
import clickprotect.ClickProtectionState
import containeraction.ContainerAction
import locator.ServiceLocator
import session.SessionTracker
import threading.MainThreadExecutor

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@MainThread
internal class BannerContainerImpl(
    @JvmField val frameLayout: FrameLayout,
    @Px private val bannerHeight: Int,
    @Px private val verticalOffsetPx: Int,
    override val position: BannerPosition,
    stateHolder: BannerStateHolder,
    initialConfig: BannerConfig,
    serviceLocator: ServiceLocator,
    sessionTracker: SessionTracker,
) : BannerContainer {

    var job: Job? = null

    internal val controller = ClickProtectionController(
        ClickProtectionState.Initial,
        initialConfig,
        ClickProtectionDependencies(serviceLocator),
        sessionTracker
    )

    /**
     * Main-thread supervisor scope; a failed collector is logged by BannerExceptionHandler and
     * does not cancel the others.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + BannerExceptionHandler(CoroutineExceptionHandler.Key)
    )

    /**
     * Weak references let the view and the banner be collected, so every get must handle null.
     */
    private var viewRef = WeakReference<View>(null)
    internal var bannerRef = WeakReference<Banner>(null)

    private val containerView: ClickProtectionContainerView

    init {
        // These collectors run in this container's own scope.
        scope.launch {
            // Each visibility value becomes a click-protection visibility event.
            stateHolder.visibility.collect { visibility ->
                setVisibility(visibility)
            }
        }

        // Dispatchers.Main queues these launches rather than running them at once, so
        // updateContainer first runs after init has set containerView.
        controller.state
            .onEach { updateContainer() }
            .launchIn(scope)

        // Click issues are dropped when no banner is held.
        controller.clickIssues
            .onEach { (issue, time1s) ->
                bannerRef.get()?.reportEvent(BannerEvent.CCProtectionClickEvent(issue, time1s))
            }
            .launchIn(scope)

        val newContainer = ClickProtectionContainerView(frameLayout.context)
        val containerLayout = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            bannerHeight,
            position.gravity
        )
        // The vertical offset becomes the top margin for TOP and the bottom margin for BOTTOM; for
        // example, 48 px at TOP gives margins 0, 48, 0, 0. Other positions get no margin.
        containerLayout.setMargins(
            0,
            if (position == BannerPosition.TOP) verticalOffsetPx else 0,
            0,
            if (position != BannerPosition.BOTTOM) 0 else verticalOffsetPx
        )
        newContainer.layoutParams = containerLayout
        frameLayout.addView(newContainer)
        // The handler's invoke takes Any?, so the unchecked cast to a ClickType listener holds at
        // runtime; kind 0 routes clicks through this container's controller.
        @Suppress("UNCHECKED_CAST")
        newContainer.setContainerClickListener(
            BannerActionHandler(this, 0) as (ClickProtectionContainerView.ClickType) -> Unit
        )
        containerView = newContainer
    }

    /**
     * Reads the controller's current state rather than the emitted value, and applies it on the
     * main thread.
     */
    private suspend fun updateContainer() = withContext(Dispatchers.Main) {
        containerView.setState(controller.state.value)
    }

    fun setVisibility(visibility: BannerVisibility) {
        when (visibility) {
            BannerVisibility.VISIBLE -> {
                controller.dispatch(ClickProtectionEvent.VisibilityChanged(true))
            }
            BannerVisibility.INVISIBLE -> {
                controller.dispatch(ClickProtectionEvent.VisibilityChanged(false))
            }
        }
    }

    override val context: Context
        get() = frameLayout.context

    override fun addContainer(view: ViewGroup) {
        // The addition is handed to MainThreadExecutor rather than done inline.
        MainThreadExecutor.execute {
            frameLayout.addView(view)
        }
    }

    override fun addView(view: View, layoutParams: FrameLayout.LayoutParams) {
        MainThreadExecutor.execute {
            // viewRef is updated inside the same queued task, just before the view is added.
            viewRef = WeakReference(view)
            frameLayout.addView(view, layoutParams)
        }
    }

    override fun runOnMain(action: ContainerAction) {
        // Queued on the protection view's message queue; the action receives this container.
        containerView.post { action.invoke(this) }
    }

    override fun addViewWrapped(view: View) {
        // Wraps content at the container's gravity.
        addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                position.gravity
            )
        )
    }
}
