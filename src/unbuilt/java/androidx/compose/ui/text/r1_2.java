/*
 * Serves two roles: as a text inclusion strategy it defers to TextInclusionStrategy.Companion.a,
 * and as a listener event it calls onRenderedFirstFrame on the Player.Listener it is given.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

public final class r1_2 implements TextInclusionStrategy, ListenerSet.Event {
    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.a(rect, rect2);
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
