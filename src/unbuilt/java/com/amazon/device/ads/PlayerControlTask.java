/*
 * Defers one of five actions by taskId; four of them are single calls on the target. Case 2 sets a
 * flag on an audio component's outer object once a counter reaches a threshold.
 */
package com.amazon.device.ads;

import com.google.android.exoplayer2.ui.PlayerControlView;

import sv.e_2;

public final class PlayerControlTask implements Runnable {
    public final int taskId;
    public final Object target;

    public PlayerControlTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDInterstitialController.j((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 1:
                ((PlayerControlView) this.target).hide();
                return;
            case 2:
                io.bidmachine.media3.exoplayer.audio.x_2 audioOutput = (io.bidmachine.media3.exoplayer.audio.x_2) this.target;
                // Case 2 acts only when h0 is at least 300000: it sets P0 on the object reached
                // through r.this$0 and resets h0 to 0. With h0 at 299999, nothing changes; at
                // 300000 the flag is set and the counter restarts.
                if (audioOutput.h0 >= 300000L) {
                    audioOutput.r.this$0.P0 = true;
                    audioOutput.h0 = 0L;
                }
                return;
            case 3:
                ((com.vallania.sdk.flow.components.endcard.i) this.target).l();
                return;
            // Every selector above 3 calls c on the target as an sv e_2 instance.
            default:
                ((e_2) this.target).c();
                return;
        }
    }
}
