package app.feed6

import android.os.Parcelable
import app.filters2.AdvancedFilters
import app.navigation2.NavigationDestination
import kotlinx.parcelize.Parcelize

class CategoryFeedContainer
    : NavigationDestination {

  // @Parcelize generates the Parcel code, so any field added here must be of a type it can write.
  @Parcelize
  data class CategoryFeedArgs(val title: String?,
                              val filters: List<AdvancedFilters>,
                              val originFeedType: String?,
                              val feedSlug: String?) : Parcelable
}
