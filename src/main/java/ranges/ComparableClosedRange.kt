package ranges

/**
 * A closed range of comparable values.
 */
public interface ComparableClosedRange<T: Comparable<T>> : ClosedRange<T>
