/*
 * A zero-argument function that returns the result of FrameworkSQLiteDatabase.l() on each call.
 */
package androidx.sqlite.db.framework;

import functions.NoArgFunction;

public final class d implements NoArgFunction {
    @Override // functions.NoArgFunction
    public final Object invoke() {
        return FrameworkSQLiteDatabase.l();
    }
}
