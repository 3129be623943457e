/*
 * Stateless adapter: util.m calls onRenderedFirstFrame on each x1_2 listener, get() returns
 * AdRequest.h(), and proxied method calls go to AtomManager.b with proxy, method and arguments
 * unchanged.
 */
package app.bridge;

import com.vallania.sdk.video.exo.util.m;
import com.vallania.sdk.video.exo.x1_2;

import io.bidmachine.AdRequest;
import io.bidmachine.utils.lazy.b_2;

import java.lang.reflect.Method;

import net.pubnative.lite.sdk.utils.AtomManager;
import net.pubnative.lite.sdk.utils.ProxyUtils;

public final class ProxyAdRequestAdapter implements m, b_2, ProxyUtils.ProxyMethodHandler {
    @Override public void a(Object listener) { ((x1_2) listener).onRenderedFirstFrame(); }
    @Override public Object get() { return AdRequest.h(); }
    @Override public Object handleMethod(Object proxy, Method method, Object[] args) { return AtomManager.b(proxy, method, args); }
}
