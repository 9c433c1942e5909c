/*
 * Maps a cursor's first column to a non-null Long for the single COUNT(*) row of countUnsent.
 */
package app.events2

import com.squareup.sqldelight.db.SqlCursor

object CountMapper : (SqlCursor) -> Long {
    override fun invoke(cursor: SqlCursor): Long {
        return cursor.getLong(0)!!
    }
}
