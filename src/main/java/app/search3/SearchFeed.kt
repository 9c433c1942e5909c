/*
 * Declares a feed source whose nested Parcelable arguments carry a search query and its advanced
 * filters.
 */
package app.search3

import app.filters2.AdvancedFilters
import app.navigation2.FeedSource
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class SearchFeed : FeedSource {

	@Parcelize
	data class QueryFeedArgs(
		val query : String,
		val filters : List<AdvancedFilters>,
	) : Parcelable

}
