/*
 * Zero-argument callback with only an index: 0 returns DragGestureDetectorKt.b(), and any other
 * value returns WebViewAdPlayer.g(). Neither branch takes any input.
 */
package androidx.compose.foundation.gestures;

import com.unity3d.ads.adplayer.WebViewAdPlayer;

import functions.Function0;

public final class m0_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;

    public m0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.b();
            default:
                return WebViewAdPlayer.g();
        }
    }
}
