/*
 * Keeps a weak reference to the most recently started or resumed activity in CurrentActivity, and
 * posts one task through HandlerHolder on every resume and one on every pause. ActivityCallbacks
 * only acts after it has been registered with an Application. Created, stopped, destroyed and
 * save-state events are ignored.
 */
package io.bidmachine

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.bidmachine.core.HandlerHolder
import io.bidmachine.util.CurrentActivity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object ActivityLifecycleTracker {

    @JvmField
    val registered = AtomicBoolean(false)

    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // runCatching swallows any failure, so a lifecycle callback never throws back into the
            // framework.
            runCatching {
                // The weak reference does not keep the activity alive after it goes away.
                CurrentActivity.activityRef = WeakReference(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            runCatching {
                CurrentActivity.activityRef = WeakReference(activity)
                // The reference is updated before the resume task is posted.
                HandlerHolder.post(ActivityResumedTask())
            }
        }

        override fun onActivityPaused(activity: Activity) {
            runCatching {
                HandlerHolder.post(ActivityPausedTask())
            }
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }

}
