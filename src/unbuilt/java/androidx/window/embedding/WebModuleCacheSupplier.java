/*
 * Supplier that passes a stored target object to one of four actions by mode:
 * SafeActivityEmbeddingComponentProvider.U for 0, Rk.l for 1, td_2.l for 2, and otherwise building
 * an OkHttp disk cache from a Context.
 */
package androidx.window.embedding;

import android.content.Context;

import com.inmobi.media.Rk;
import com.ogury.ad.internal.td_2;

import java.io.File;

import okhttp3.Cache;

public final class WebModuleCacheSupplier implements h40.a_2 {

    public final int mode;
    /**
     * Its type must match the mode; the casts in invoke are its only check.
     */
    public final Object field;

    public WebModuleCacheSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.U((SafeActivityEmbeddingComponentProvider) this.field);
            case 1:
                return Rk.l((Rk) this.field);
            case 2:
                return td_2.l((td_2) this.field);
            default:
                // 1 MiB HTTP cache in the app's cache directory
                Cache cache = new Cache(new File(((Context) this.field).getCacheDir(), "modules-web"), 1048576L);
                return cache;
        }
    }
}
