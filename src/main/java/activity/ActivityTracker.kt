/*
 * Registers itself for the application's activity lifecycle callbacks on construction. It turns
 * created, resumed, paused and destroyed into coded events on a shared flow, and keeps a weak
 * reference to the last resumed activity. Callbacks write with tryEmit, so they never suspend. The
 * flow has no replay, so a collector sees only the events that come after it subscribes.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.lang.ref.WeakReference

/**
 * Follows the app's activities. State codes: 100 created, 101 resumed, 102 paused, 103 destroyed.
 */
class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    private class ActivityState(val activity: Activity, val code: Int)

    /**
     * With no replay and DROP_OLDEST, tryEmit always succeeds: once 16 events wait for a slow
     * collector, the oldest ones are dropped.
     */
    private val states = MutableSharedFlow<ActivityState>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Held weakly, so keeping it here does not keep a finished activity alive.
     */
    private var current: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The activity resumed last, until it is destroyed. */
    fun currentActivity(): Activity? = current?.get()

    /** The activities that reach one of the given states, from now on. */
    fun activityStateFlow(vararg codes: Int): Flow<Activity> =
        states.filter { it.code in codes }.map { it.activity }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        states.tryEmit(ActivityState(activity, 100))
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        states.tryEmit(ActivityState(activity, 101))
    }

    override fun onActivityPaused(activity: Activity) {
        states.tryEmit(ActivityState(activity, 102))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the current one, so destroying an older
        // activity after another has resumed keeps the newer one.
        if (current?.get() === activity) {
            current = null
        }
        states.tryEmit(ActivityState(activity, 103))
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
