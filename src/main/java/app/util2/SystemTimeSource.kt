/*
 * Reads the wall clock through System.currentTimeMillis.
 */
package app.util2

class SystemTimeSource : TimeSource {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun currentTimeSeconds(): Long {
        // Integer division truncates, so 1_999 ms gives 1 s.
        return System.currentTimeMillis() / 1000L
    }
}
