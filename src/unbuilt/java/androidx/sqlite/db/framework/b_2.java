/*
 * Wraps a SupportSQLiteQuery in a four-argument function whose parameters follow
 * SQLiteDatabase.CursorFactory.newCursor: database, driver, edit table and query. It forwards
 * them, together with the stored query, to FrameworkSQLiteDatabase.m.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.FourArgFunction;

public final class b_2 implements FourArgFunction {
    /**
     * Captured once at construction and passed to m on every invoke.
     */
    public final SupportSQLiteQuery b;

    public b_2(SupportSQLiteQuery supportSQLiteQuery) {
        this.b = supportSQLiteQuery;
    }

    @Override // functions.FourArgFunction
    public final Object invoke(Object database, Object driver, Object table, Object query) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        SQLiteCursorDriver cursorDriver = (SQLiteCursorDriver) driver;
        String editTable = (String) table;
        SQLiteQuery sqLiteQuery = (SQLiteQuery) query;
        return FrameworkSQLiteDatabase.m(this.b, sqLiteDatabase, cursorDriver, editTable, sqLiteQuery);
    }
}
