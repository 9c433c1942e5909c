/*
 * Declares a Destination whose nested parcelable NewInFeedArgs carry a nullable title.
 */
package feed.navigation

import android.os.Parcelable
import app.navigation2.Destination
import kotlinx.parcelize.Parcelize

class NewInFeedDestination : Destination {

    @Parcelize
    data class NewInFeedArgs(val title: String?) : Parcelable
}
