package ranges

/**
 * A range of values of type `Float`.
 */
public class FloatRange : ComparableClosedRange<Float> {
    // Both bounds are fixed at zero
    override val start: Float = 0.0f
    override val endInclusive: Float = 0.0f

    /**
     * Written as !(start <= endInclusive) so NaN bounds count as empty; with both bounds zero,
     * every FloatRange is equal.
     */
    override fun equals(other: Any?): Boolean =
            other is FloatRange && (!(start <= endInclusive) && !(other.start <= other.endInclusive) ||
                    start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
            if (!(start <= endInclusive)) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
