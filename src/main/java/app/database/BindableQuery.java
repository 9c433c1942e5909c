package app.database;

import sqlite.SqlProgram;

/**
 * Pairs SQL text with the step that binds its arguments to a compiled program.
 */
public interface BindableQuery
{

    void bind(SqlProgram statement);

    String sql();
}
