/*
 * Declares an ArgsDestination whose nested parcelable SalesFeedArgs carry a nullable title for the
 * screen.
 */
package feed.navigation

import android.os.Parcelable
import app.navigation2.ArgsDestination
import kotlinx.parcelize.Parcelize

class SalesFeedDestination : ArgsDestination {
    @Parcelize
    data class SalesFeedArgs(val title: String?) : Parcelable
}
