/*
 * Runnable that stores a kind, a target and one argument. When run, it either dispatches a Unity
 * load success with a String or calls Bi.a with them.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

import h40.l;

public final class UnityLoadTask implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public UnityLoadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 0 reaches the load-success dispatch. Every other kind falls to the default
        // branch, whose casts throw ClassCastException if the stored types differ.
        switch (this.kind) {
            case 0:
                UnityBridgeCallbacks.LoadDispatch.dispatchLoadSuccess((MolocoUnityLoadCallback) this.target, (String) this.argument);
                return;
            default:
                Bi.a((l) this.target, (Ai) this.argument);
                return;
        }
    }
}
