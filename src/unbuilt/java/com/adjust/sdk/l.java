/*
 * Runnable that, by b, either hands c to ActivityHandler.y or calls release(null) on c as a
 * DefaultDrmSession. A c of the wrong class throws when run.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.drm.DefaultDrmSession;

public final class l implements Runnable {
    public final Object c;
    public final int b;

    public l(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler.y((ActivityHandler) c);
                return;
            default:
                ((DefaultDrmSession) c).release(null);
                return;
        }
    }
}
