/*
 * Adapts one untyped delegate to two interfaces. apply invokes the delegate and casts the result
 * to MappedState. invoke casts the delegate to another type and passes two of its fields to the
 * listener's onPlayWhenReadyChanged.
 */
package consent

import androidx.compose.foundation.lazy.grid.i

import common.MappedState

import io.bidmachine.media3.common.z_2
import io.bidmachine.media3.exoplayer.j1

class PlayWhenReadyAdapter(
    val delegate: Any,
) : x20.f<Any, MappedState>, io.bidmachine.media3.common.util.o.a_2<z_2.c_2> {

    override fun apply(
        playerState: Any
    ): MappedState {
        return (delegate as i).invoke(playerState) as MappedState
    }

    override fun invoke(
        eventListener: z_2.c_2
    ) {
        val playbackInfo = delegate as j1
        eventListener.onPlayWhenReadyChanged(
            playbackInfo.l,
            playbackInfo.m
        )
    }
}
