/*
 * A zero-argument function that returns the result of FrameworkSQLiteDatabase.h() on each call.
 */
package androidx.sqlite.db.framework;

import functions.NoArgFunction;

public final class e_2 implements NoArgFunction {
    @Override // functions.NoArgFunction
    public final Object invoke() {
        return FrameworkSQLiteDatabase.h();
    }
}
