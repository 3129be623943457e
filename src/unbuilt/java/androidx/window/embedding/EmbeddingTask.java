/*
 * Packages a two-object call as a Runnable so it can run later. run() dispatches on the selector:
 * 0 passes an ArrayList to a split-listener wrapper, and any other value passes an error object to
 * a native-ad callback.
 */
package androidx.window.embedding;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;

public final class EmbeddingTask implements Runnable {

    // Chooses which captured call run() performs.
    public final int selector;

    public final Object target;

    public final Object argument;

    public EmbeddingTask(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, (ArrayList) this.argument);
                return;
            default:
                // The target and argument must match the selector's types. A wrong pairing throws
                // ClassCastException when run() executes.
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.argument);
                return;
        }
    }
}
