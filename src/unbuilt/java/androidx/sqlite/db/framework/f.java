/*
 * A zero-argument function that picks one of two static calls by the kind set at construction. It
 * passes the stored target to that call and returns its result.
 */
package androidx.sqlite.db.framework;

import functions.NoArgFunction;

import net.pubnative.adapters.applovin.AppLovinMediationVerveCustomNetworkAdapter;

public final class f implements NoArgFunction {

    // Selects which target invoke() dispatches to.
    public final int b;

    /**
     * Cast when invoke runs: to a FrameworkSQLiteOpenHelper when kind is 0, otherwise to the
     * mediation adapter.
     */
    public final Object c;

    public f(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return FrameworkSQLiteOpenHelper.b((FrameworkSQLiteOpenHelper) this.c);
            // Every kind other than 0, including negative values, lands here.
            default:
                return AppLovinMediationVerveCustomNetworkAdapter.c((AppLovinMediationVerveCustomNetworkAdapter) this.c);
        }
    }
}
