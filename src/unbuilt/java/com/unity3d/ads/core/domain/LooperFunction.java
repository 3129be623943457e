/*
 * With kind 0, invoke() forwards the target to HandleInvocationsFromAdViewer.M. For any other kind
 * it returns a new Handler on the looper of a HandlerThreadProvider's thread.
 */
package com.unity3d.ads.core.domain;

import android.os.Handler;
import android.os.HandlerThread;

import h40.a_2;

import threads.HandlerThreadProvider;

public final class LooperFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public LooperFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.M((HandleInvocationsFromAdViewer) this.target);
            default:
                HandlerThreadProvider holder = (HandlerThreadProvider) this.target;
                // Each call yields a fresh Handler. getLooper() blocks until a started thread's
                // looper exists and returns null for a thread that isn't alive.
                return new Handler(((HandlerThread) holder.handlerThread.getValue()).getLooper());
        }
    }
}
