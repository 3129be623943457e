/*
 * accept builds a sample from each timed cue group and appends it to the target's list. It then
 * passes the sample to the target's d method, unless a seek time is set and the group ends before
 * it. apply and get delegate to the target.
 */
package io.bidmachine

import androidx.compose.foundation.layout.v3_2
import functions.MapFunction
import io.bidmachine.media3.common.util.h
import io.bidmachine.media3.extractor.text.d
import io.bidmachine.media3.extractor.text.e_2
import io.bidmachine.media3.extractor.text.n
import io.bidmachine.utils.lazy.LazyValue

class SubtitleCueSink(
    @JvmField val target: Any?,
) : LazyValue<Any?>, h<Any?>, MapFunction<Any, Any?> {

    override fun accept(value: Any?) {
        val extractor = target as n
        val timedCues = value as e_2
        val startTimeUs = timedCues.b
        val cues = timedCues.a
        val data = d.a(timedCues.c, cues)
        val sample = n.a_2(startTimeUs, data)
        extractor.c.add(sample)
        val seekTimeUs = extractor.j
        // Samples that end before the seek position are kept but not written yet.
        if (seekTimeUs != -9223372036854775807L && timedCues.b + timedCues.c < seekTimeUs) {
            return
        }
        extractor.d(sample)
    }

    override fun apply(value: Any): Any? {
        return (target as v3_2).invoke(value)
    }

    override fun get(): Any? {
        return AdResponseAdProcessCallback.computeSinkValue(target as AdResponse)
    }
}
