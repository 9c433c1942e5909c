/*
 * Closeable database surface that offers transaction control, statement compilation and cursor
 * queries driven by a BindableQuery.
 */
package app.database;

import android.database.Cursor;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqlDatabase
    extends Closeable
{

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    SupportSQLiteStatement compileStatement(String sql);

    Cursor query(BindableQuery bindableQuery);
}
