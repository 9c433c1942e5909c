/*
 * Models the kinds of pill that the quick filters adapter shows. The interface is sealed, so every
 * when over it must cover each kind. MoreFilters writes its own equality and hash, while the
 * others use data class equality, which the adapter's diff callback relies on.
 */
package app.feed.listeners

sealed interface FeedPillUI {
    class MoreFilters(val label: String, val active: Boolean, val position: Int) : FeedPillUI {
        /**
         * Always true and not a constructor parameter, so it never tells two instances apart in
         * equals.
         */
        val isGolden = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreFilters) return false
            return label == other.label && active == other.active && isGolden == other.isGolden &&
                position == other.position
        }

        override fun hashCode(): Int {
            // Folds each field in with a factor of 31; for label "a" (hash 97), active true and
            // position 2 it gives 97*31=3007, then 3008*31=93248, then 93249*31=2890719, then
            // 2890721.
            var result = label.hashCode() * 31
            result = (result + if (active) 1 else 0) * 31
            result = (result + if (isGolden) 1 else 0) * 31
            // A position of 0 means no position and hashes to 0
            return result + position
        }

        override fun toString(): String =
            "MoreFilters(label=$label, active=$active, isGolden=$isGolden, position=$position)"
    }

    data class SortBy(val label: String) : FeedPillUI

    data class QuickFilter(val value: String, val label: String, val available: Boolean, val type: String,
                      val preFilter: Boolean, val active: Boolean, val level: Int, val state: QuickFilterAction) : FeedPillUI

    data class Filter(val type: FilterType, val label: String, val active: Boolean, val counter: String? = null, val hasChevron: Boolean = true) : FeedPillUI {
        enum class FilterType {
            SALE, CATEGORY, BRANDS, SIZE, PRICE, COLOR
        }
    }
}
