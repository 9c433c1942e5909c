package ranges

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    /**
     * Any two empty ranges are equal, whatever their bounds.
     */
    override fun equals(other: Any?): Boolean =
            other is CharRange && (first > last && other.first > other.last ||
                    first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, so hashCode agrees with equals.
     */
    override fun hashCode(): Int =
            if (first > last) -1 else 31 * first.code + last.code

    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
