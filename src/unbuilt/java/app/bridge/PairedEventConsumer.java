/*
 * Captures a priority and two y1_2 sources, then forwards each received x1_2 together with them to
 * b0_2.a.
 */
package app.bridge;

import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.util.m;
import com.vallania.sdk.video.exo.x1_2;
import com.vallania.sdk.video.exo.y1_2;

public final class PairedEventConsumer implements m {

    public final int priority;
    public final y1_2 primarySource;
    public final y1_2 secondarySource;

    public PairedEventConsumer(y1_2 primarySource, y1_2 secondarySource, int priority) {
        this.priority = priority;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    @Override
    public final void a(Object obj) {
        y1_2 secondary = this.secondarySource;
        x1_2 listener = (x1_2) obj;
        // Argument order is priority, primary, secondary, listener; swapping the two sources would
        // change what b0_2.a receives.
        b0_2.a(this.priority, this.primarySource, secondary, listener);
    }
}
