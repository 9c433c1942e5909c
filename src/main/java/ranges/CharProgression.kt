package ranges

import a1.g_2

/**
 * A progression of values of type `Char`.
 *
 */
public open class CharProgression
/**
 * Creates a range from the specified [start] value to the specified [endInclusive] value with the step 1.
 */
internal constructor(
        start: Char,
        endInclusive: Char) : Iterable<Char> {

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = g_2.k(start.code, endInclusive.code, 1).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = 1

    // Each call builds a new iterator from first, last and step, so the progression can be
    // iterated any number of times.
    final override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
