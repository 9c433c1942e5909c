/*
 * Reads the first long column of the cursor's next row and pairs it with the captured value in a
 * new z8.f_2.
 */
package app.transport.db;

import android.database.Cursor;

import app.transport.db.t_2;

public final class PersistedEventMapper implements t_2.a_2 {

    public final long value;

    public PersistedEventMapper(long j) {
        this.value = j;
    }

    @Override // d9.t_2.a_2
    public final Object apply(Object obj) {
        long j = this.value;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        return new z8.f_2(cursor.getLong(0), j);
    }
}
