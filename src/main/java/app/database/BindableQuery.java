/*
 * Pairs a SQL string with a method that binds that query's arguments to a compiled program.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface BindableQuery
{

    void bind(SupportSQLiteProgram statement);

    String sql();
}
