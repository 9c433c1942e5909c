/*
 * Models recent-search entries: a used search with an optional query and type, plus two singleton
 * markers.
 */
package search

sealed class RecentSearchEntry {

  data class UsedSearch(val query: String? = null, val type: String? = null) : RecentSearchEntry()

  object RecentSearchPlaceholder : RecentSearchEntry()

  object RecentSearchLoader : RecentSearchEntry()
}
