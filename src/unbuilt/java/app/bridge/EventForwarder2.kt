/*
 * Adapts one untyped target to three callback interfaces. Each method casts target to the type it
 * needs and forwards its argument, so only the method that matches target's actual type succeeds;
 * the others throw ClassCastException.
 */
package app.bridge

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.util.ListenerSet
import app.consent.ShouldBlockPredicate
import com.vallania.sdk.video.exo.b0_2
import com.vallania.sdk.video.exo.h1
import com.vallania.sdk.video.exo.util.m
import com.vallania.sdk.video.exo.x1_2
import functions.Condition

internal class EventForwarder2(val target: Any) : m, ListenerSet.Event<Player.Listener>, Condition {
    override fun a(p0: Any?) {
        b0_2.a(this.target as h1, p0 as x1_2)
        return
    }

    override fun invoke(p0: Player.Listener) {

        SimpleBasePlayer.t(this.target as SimpleBasePlayer.State,p0)
        return
    }

    override fun test(p0: Any): Boolean {
        val b : ShouldBlockPredicate = target as ShouldBlockPredicate
        // The result is cast to Boolean, so a null or non-Boolean return throws instead of
        // counting as false.
        return b.invoke(p0) as Boolean
    }

}
