/*
 * Three-way dispatcher behind invoke(). Kind 0 forwards the target to
 * HandleInvocationsFromAdViewer.E, and kind 1 forwards it to InterstitialActivity.d. Any other
 * kind builds a Handler bound to the looper of a HandlerThreadHolder's thread.
 */
package com.unity3d.ads.core.domain;

import android.os.Handler;
import android.os.HandlerThread;

import com.ogury.ad.interstitial.ui.InterstitialActivity;

import h40.a_2;

import threads.HandlerThreadHolder;

public final class HandlerFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public HandlerFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.E((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return InterstitialActivity.d((InterstitialActivity) this.target);
            default:
                HandlerThreadHolder holder = (HandlerThreadHolder) this.target;
                // Each call creates a new Handler. HandlerThread.getLooper() waits until a started
                // thread has prepared its looper and returns null if the thread isn't alive, so
                // the thread must have been started.
                return new Handler(((HandlerThread) holder.handlerThread.getValue()).getLooper());
        }
    }
}
