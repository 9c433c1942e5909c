/*
 * Clock abstraction giving the current time in milliseconds and in seconds.
 */
package app.util2

interface TimeSource {
    fun currentTimeMillis(): Long

    fun currentTimeSeconds(): Long
}
