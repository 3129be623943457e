package session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Session events of the whole app: 101 first start, 102 no activity in the foreground any more,
 * 103 back in the foreground, 104 no activity visible (the app went to the background).
 */
class SessionTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    private val states = MutableSharedFlow<Int>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var started = 0
    private var resumed = 0
    private var firstStart = true

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun sessionStateFlow(): Flow<Int> = states

    override fun onActivityResumed(activity: Activity) {
        if (resumed++ == 0) {
            states.tryEmit(if (firstStart) 101 else 103)
            firstStart = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (--resumed == 0) {
            states.tryEmit(102)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) {
            states.tryEmit(104)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {

        /**
         * The tracker of the app's modules, set up with them when the process starts.
         */
        @Volatile
        lateinit var instance: SessionTracker
            private set

        fun init(application: Application): SessionTracker =
            SessionTracker(application).also { instance = it }
    }
}
