/*
 * Adapts one stored delegate to three callback interfaces, and each entry point casts it to the
 * type its target call expects. A delegate that does not match the interface being called throws
 * ClassCastException at that call.
 */
package androidx.media3.extractor.ts

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.util.ListenerSet
import io.bidmachine.utils.lazy.b_2

// Routes several callback interfaces to a single delegate; each interface expects its own delegate type.
class DelegatingListener(@JvmField val delegate: Any?) :
  ReorderingBufferQueue.OutputConsumer, ListenerSet.Event<Any?>, b_2 {

  override fun consume(sampleDuration: Long, payload: ParsableByteArray) {
    // The sample duration and payload are passed unchanged to SeiReader.a together with the
    // delegate.
    SeiReader.a(delegate as SeiReader?, sampleDuration, payload)
  }

  override fun get(): Any {
    // This cast is non-null, so a null or non-String delegate throws here.
    val name = delegate as String
    return "Unsupported animation effect - " + name
  }

  override fun invoke(listener: Any?) {
    SimpleBasePlayer.h(delegate as SimpleBasePlayer.State?, listener as Player.Listener?)
  }
}
