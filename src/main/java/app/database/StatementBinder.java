/*
 * Closeable sink for indexed long, null and string parameter values.
 */
package app.database;

import java.io.Closeable;

public interface StatementBinder
    extends Closeable
{

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
