/*
 * Callbacks an ad format reports over its lifecycle: preparation done or failed, started, paused,
 * resumed, error, a result carrying an error, and finished; each callback receives the AdformAd it
 * concerns.
 */
package io.bidmachine.rendering.internal.adform;

import io.bidmachine.util.AdError2;

public interface AdformListener {
    void onPrepared(AdformAd ad);

    void onPrepareFailed(AdformAd ad, AdError2 error);

    void onStarted(AdformAd ad);

    void onPaused(AdformAd ad);

    void onError(AdformAd ad, AdError2 error);

    void onResumed(AdformAd ad);

    void onResult(AdformAd ad, AdError2 error);

    void onFinished(AdformAd ad);
}
