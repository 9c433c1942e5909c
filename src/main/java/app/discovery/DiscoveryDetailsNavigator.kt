/*
 * Opens the discovery details navigation graph for one item: the caller's identifiers are packed
 * into a parcelable argument object and passed to the NavController under the fixed "KEY_ARGS"
 * bundle key, with the default navigation options.
 */
package app.discovery

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import navigation.NavigationOptions
import app.navigation2.DiscoveryDetailNavigator
import com.dalterel.lystapp.R
import kotlinx.parcelize.Parcelize

class DiscoveryDetailsNavigator : DiscoveryDetailNavigator {

    override fun navigateToDetails(
        navController: NavController,
        contentPosition: String?,
        domainName: String,
        domainType: String,
        id: String
    ) {
        // Slug and origin feed type are always null on this path; the domain name, type, id and
        // content position come from the caller.
        val args = DiscoveryDetailsArgs(
            slug = null,
            domainName,
            domainType,
            id,
            contentPosition,
            null
        )

        navController.navigate(
            R.id.discovery_details_nav_graph,
            bundleOf("KEY_ARGS" to args),
            NavigationOptions.defaultNavOptions
        )
    }

    @Parcelize
    data class DiscoveryDetailsArgs(
        val slug: String?,
        val domainName: String,
        val domainType: String,
        val id: String,
        val contentPosition: String?,
        val originFeedType: String?
    ) : Parcelable
}
