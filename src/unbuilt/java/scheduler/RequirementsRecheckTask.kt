package scheduler

import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.inmobi.media.ka_2

import kotlin.jvm.internal.t0_2

// Merged callback: index 0 rechecks the watcher's network requirements, any other index runs the InMobi task.
class RequirementsRecheckTask(val arg: Any, val index: Int) : Runnable {
    override fun run() {
        if (this.index != 0) {
            // Any nonzero index takes this body, and arg must then be a t0_2.
            ka_2.a(this.arg as t0_2)
            return
        }
        val outer = this.arg as RequirementsWatcher.b_2
        val watcher = outer.`this$0`
        // Skips the recheck when the watcher has no network callback set.
        if (watcher.networkCallback != null) {
            watcher.recheckNotMetNetworkRequirements()
        }
    }
}
