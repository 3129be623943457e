/*
 * Defers one of five calls by taskId, each taking only the target. The targets span an OM session
 * manager, player UI controls, an HLS component, a flow component callback and an endcard object.
 */
package com.amazon.device.ads;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.components.endcard.t;
import com.vallania.sdk.flow.f;

public final class MediaPlaybackTask implements Runnable {
    public final int taskId;
    public final Object target;

    public MediaPlaybackTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DtbOmSdkSessionManager.h((DtbOmSdkSessionManager) this.target);
                return;
            // Case 1 calls start on the object in field m of the x_2 target; case 2 calls a on the
            // target with no arguments.
            case 1:
                ((com.google.android.exoplayer2.ui.x_2) this.target).m.start();
                return;
            case 2:
                ((io.bidmachine.media3.exoplayer.hls.m.a_2) this.target).a();
                return;
            case 3:
                f.a((IComponent.ComponentCallback) this.target);
                return;
            // Every selector above 3 calls a(true) on the target as an endcard t instance.
            default:
                ((t) this.target).a(true);
                return;
        }
    }
}
