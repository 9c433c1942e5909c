/*
 * Mirrors the filter-tree node shape without Parcelable support: a value, type, label, three flags
 * and child nodes of the same type.
 */
package app.filters2

data class AdvancedFilterResponseResult(

    val value: String,
    val type: String,
    val label: String,

    val children: List<AdvancedFilterResponseResult>,
    val available: Boolean,
    val active: Boolean,
    val preFilter: Boolean
) {

    // Fields are hashed and printed in declaration order of the response, not constructor order.
    override fun hashCode(): Int {
        // Mixes in all seven properties with multiplier 31, matching what the generated equals
        // compares. Children hash recursively through List.hashCode.
        var result = value.hashCode()
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (if (preFilter) 1 else 0)
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdvancedFilterResponseResult(value=$value, available=$available, active=$active, type=$type, " +
            "label=$label, preFilter=$preFilter, children=$children)"
    }
}
