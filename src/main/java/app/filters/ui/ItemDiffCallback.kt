/*
 * Compares list items for DiffUtil in one of three item families, chosen by kind: 0 for
 * FilterOption, 1 for WishlistUiEntry, and any other value for SearchBrandsEntry. areItemsTheSame
 * matches identity by a key for each subtype, and areContentsTheSame uses equality.
 * getChangePayload returns a PinAction so wishlist rows can rebind only their pin state. Items
 * outside the family chosen by kind make the casts throw.
 */
package app.filters.ui

import androidx.recyclerview.widget.DiffUtil
import search.SearchBrandsEntry
import wishlist.PinAction
import wishlist.WishlistUiEntry

internal class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // Contents are compared with each type's equals.
            0 -> oldItem as FilterOption == newItem as FilterOption
            1 -> oldItem as WishlistUiEntry == newItem as WishlistUiEntry
            else -> oldItem as SearchBrandsEntry == newItem as SearchBrandsEntry
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> {
                val oldOption = oldItem as FilterOption
                val newOption = newItem as FilterOption
                // Sections match by letter and brands by name, and a section never matches a
                // brand.
                return if (oldOption is FilterOption.Section && newOption is FilterOption.Section) {
                    oldOption.letter == newOption.letter
                } else if (oldOption is FilterOption.Brand && newOption is FilterOption.Brand) {
                    oldOption.name == newOption.name
                } else {
                    false
                }
            }
            1 -> {
                val oldEntry = oldItem as WishlistUiEntry
                val newEntry = newItem as WishlistUiEntry
                // Headers match only when fully equal, while wishlist items match by productId
                // even when other fields differ.
                return if (oldEntry is WishlistUiEntry.WishlistHeader && newEntry is WishlistUiEntry.WishlistHeader) {
                    oldEntry == newEntry
                } else if (oldEntry is WishlistUiEntry.WishlistUiItem && newEntry is WishlistUiEntry.WishlistUiItem) {
                    oldEntry.productId == newEntry.productId
                } else {
                    false
                }
            }
            else -> {
                val oldEntry = oldItem as SearchBrandsEntry
                val newEntry = newItem as SearchBrandsEntry
                return if (oldEntry is SearchBrandsEntry.SearchBrandsHeader && newEntry is SearchBrandsEntry.SearchBrandsHeader) {
                    oldEntry.headerTitle == newEntry.headerTitle
                } else if (oldEntry is SearchBrandsEntry.SearchBrandsTopResults && newEntry is SearchBrandsEntry.SearchBrandsTopResults) {
                    // Top results match on slug plus type, and other results on name plus type, so
                    // equal slugs of different types stay separate items.
                    oldEntry.slug == newEntry.slug && oldEntry.type == newEntry.type
                } else if (oldEntry is SearchBrandsEntry.SearchBrandsOtherResults && newEntry is SearchBrandsEntry.SearchBrandsOtherResults) {
                    oldEntry.name == newEntry.name && oldEntry.type == newEntry.type
                } else {
                    false
                }
            }
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // Only kind 1 yields a payload; every other kind returns null, which means no partial-bind
        // payload.
        return when (kind) {
            1 -> {
                val oldEntry = oldItem as WishlistUiEntry
                val newEntry = newItem as WishlistUiEntry
                // Items matched by areItemsTheSame for kind 1 always share a subclass, so the else
                // branch covers only mismatched calls.
                if (oldEntry::class == newEntry::class) {
                    when (oldEntry) {
                        is WishlistUiEntry.WishlistHeader -> PinAction.Unbound
                        is WishlistUiEntry.WishlistUiItem -> {
                            // Example: an old item with isPinned false and a new item equal except
                            // isPinned true gives PinBind(true). If another field also changed,
                            // the result is Unbound.
                            val isPinned = (newEntry as WishlistUiEntry.WishlistUiItem).isPinned
                            // A change in pin state alone yields PinBind with the new value. Any
                            // other change yields Unbound.
                            if (isPinned != oldEntry.isPinned && newEntry == oldEntry.copy(isPinned = isPinned)) {
                                return PinAction.PinBind(isPinned)
                            }
                            return PinAction.Unbound
                        }
                    }
                } else {
                    PinAction.Unbound
                }
            }
            else -> null
        }
    }
}
