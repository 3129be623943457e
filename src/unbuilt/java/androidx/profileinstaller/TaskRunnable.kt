/*
 * Lets a single Runnable class run one of several tasks, choosing the call by idx and casting the
 * delegate to the type that call expects.
 */
package androidx.profileinstaller

import android.content.Context
import com.amazon.device.ads.DTBAdRequest
import com.applovin.impl.sdk.l
import disposables.DisposableHandle
import kotlin.jvm.internal.t0_2

// Runs the task selected by idx on the given delegate.
class TaskRunnable(
  @JvmField val delegate: Any?,
  @JvmField val idx: Int
) : Runnable {
  override fun run() {
    // Indices 0 to 2 select fixed calls. Any other idx, negative ones included, treats the
    // delegate as t0_2 and disposes its b field if it is non-null.
    when (idx) {
      0 -> ProfileInstallerInitializer.a(delegate as Context?)
      1 -> DTBAdRequest.a(delegate as DTBAdRequest?)
      2 -> l.l(delegate as l?)
      else -> ((delegate as t0_2).b as DisposableHandle?)?.dispose()
    }
  }
}
