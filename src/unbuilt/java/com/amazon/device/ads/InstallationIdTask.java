/*
 * Chooses among four deferred calls by taskId; the first three each make a single call on the
 * target. The default branch refreshes an installation entry held by an e_2 object: it picks a
 * refresh path from the entry's status, hands the new entry to f, notifies listeners when the
 * registered id changes, caches that id, and finally reports either an error through j or the new
 * entry through k. Both the listener walk and the id cache take the e_2 object's own lock.
 */
package com.amazon.device.ads;

import android.text.TextUtils;

import com.inmobi.media.e5_2;
import com.unity3d.ads.IUnityAdsInitializationListener;

import java.io.IOException;
import java.util.HashSet;

import sv.e_2;

import uv.a_2;
import uv.c_2;

public final class InstallationIdTask implements Runnable {
    public final int taskId;
    public final Object target;

    public InstallationIdTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDInterstitialController.e((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 1:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 2:
                e5_2.a((e5_2) this.target);
                return;
            default:
                e_2 installations = (e_2) this.target;
                a_2 previous = installations.e();
                a_2 updated;
                try {
                    // Entries in REGISTER_ERROR or UNREGISTERED go through i. Any other status is
                    // refreshed through d only when d_3.a accepts the previous entry; otherwise
                    // the task returns with no call to f, no listeners notified and nothing
                    // reported.
                    if (previous.f() != c_2.a_2.REGISTER_ERROR && previous.f() != c_2.a_2.UNREGISTERED) {
                        if (!installations.d_3.a(previous)) {
                            return;
                        }
                        updated = installations.d(previous);
                    } else {
                        updated = installations.i(previous);
                    }
                } catch (sv.g_2 e) {
                    installations.j(e);
                    return;
                }
                installations.f(updated);
                synchronized (installations) {
                    // Notify listeners when the registered id changed or was not registered before
                    if (updated.h() && !TextUtils.isEmpty(updated.b)
                            && (!TextUtils.equals(previous.b, updated.b) || !previous.h())) {
                        for (tv.a_2 listener : (HashSet<tv.a_2>) installations.k) {
                            listener.a();
                        }
                    }
                }
                // The id from field b is copied into field j under the same lock that guards the
                // listener walk, and only when h() is true.
                if (updated.h()) {
                    String str = updated.b;
                    synchronized (installations) {
                        installations.j = str;
                    }
                }
                // A REGISTER_ERROR entry reports a fresh sv.g_2 through j, NOT_GENERATED or
                // ATTEMPT_MIGRATION reports the IOException below, and every other status reaches
                // k with the updated entry.
                if (updated.f() == c_2.a_2.REGISTER_ERROR) {
                    installations.j(new sv.g_2());
                } else {
                    c_2.a_2 status = updated.c;
                    if (status == c_2.a_2.NOT_GENERATED || status == c_2.a_2.ATTEMPT_MIGRATION) {
                        installations.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    } else {
                        installations.k(updated);
                    }
                }
                return;
        }
    }
}
