package app.database;

import android.database.Cursor;

import java.io.Closeable;

import sqlite.SqlStatement;

/**
 * Closeable database handle that offers transactions, compiled statements and cursor queries.
 */
public interface SqlDatabase
    extends Closeable
{

    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    SqlStatement compileStatement(String sql);

    Cursor query(BindableQuery bindableQuery);
}
