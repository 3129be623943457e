/*
 * Adapts one stored delegate to four callback interfaces, and each entry point casts it to the
 * type it needs. A delegate of the wrong type throws ClassCastException only when the mismatched
 * method is called, so each instance must be used through the interface that matches its delegate.
 */
package androidx.media3.extractor.text

import androidx.compose.animation.core.u
import androidx.media3.common.util.Consumer
import com.vallania.sdk.video.exo.b0_2
import com.vallania.sdk.video.exo.t1_2
import com.vallania.sdk.video.exo.util.m
import com.vallania.sdk.video.exo.x1_2
import app.consent.ConsentAnalyticsState
import io.bidmachine.internal.z_2
import io.bidmachine.utils.lazy.b_2
import mapping.Mapper

// Routes several callback interfaces to a single delegate; each interface expects its own delegate type.
class DelegatingCallback(@JvmField val delegate: Any?) :
  Consumer<Any?>, m, b_2, Mapper {

  override fun a(o: Any?) {
    b0_2.h(delegate as t1_2?, o as x1_2?)
  }

  override fun accept(data: Any?) {
    SubtitleExtractor.a(delegate as SubtitleExtractor?, data as CuesWithTiming?)
  }

  override fun apply(input: Any): Any? {
    val mapper = delegate as u
    // The mapper's result passes if it is null and throws if it is any type other than
    // ConsentAnalyticsState.
    return mapper.invoke(input) as ConsentAnalyticsState?
  }

  override fun get(): Any {
    // String concatenation renders the delegate with toString, or as null when it is absent.
    return "Pause session, milestone updated:\n" + (delegate as z_2?)
  }
}
