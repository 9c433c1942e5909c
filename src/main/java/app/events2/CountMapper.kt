package app.events2

/**
 * COUNT(*) always returns exactly one non-null row, so the !! holds.
 */
object CountMapper : (cv.b_2) -> Long {
    override fun invoke(cursor: cv.b_2): Long {
        return cursor.getLong(0)!!
    }
}
