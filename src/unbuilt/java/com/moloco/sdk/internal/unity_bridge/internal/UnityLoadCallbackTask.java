/*
 * Runnable that captures a target and two arguments. When run, it makes one of two calls chosen by
 * kind: a Unity load-failure dispatch, or a UserAgentProvider call with a Context and
 * SharedPreferences.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.smaato.sdk.ng.UserAgentProvider;

public final class UnityLoadCallbackTask implements Runnable {

    public final int kind;

    public final Object target;

    public final Object firstArgument;

    public final Object secondArgument;

    public UnityLoadCallbackTask(Object target, Object firstArgument, Object secondArgument, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 dispatches the failure with the String and MolocoAdError. Every other kind, not
        // only 1, takes the default branch. The stored objects must match the casts of the chosen
        // branch, or run throws ClassCastException.
        switch (this.kind) {
            case 0:
                UnityBridgeCallbacks.LoadDispatch.dispatchLoadFailure((MolocoUnityLoadCallback) this.target, (String) this.firstArgument, (MolocoAdError) this.secondArgument);
                return;
            default:
                UserAgentProvider.a((UserAgentProvider) this.target, (Context) this.firstArgument, (SharedPreferences) this.secondArgument);
                return;
        }
    }
}
