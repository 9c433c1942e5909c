/*
 * Opens the product-details navigation graph with the shared default navigation options. The
 * arguments travel as a parcelable in a Bundle under a fixed key. Each open helper builds a
 * ProductDetailsArgs from its parameters and hands it to navigate, so every entry point reaches
 * the same destination. The helpers differ only in which fields they fill; the rest keep their
 * null defaults.
 */
package productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import com.dalterel.lystapp.R
import app.navigation2.EventMarker
import kotlinx.parcelize.Parcelize
import navigation.NavigationOptions

class ProductDetailsNavigator : EventMarker {

    fun navigate(
        navController: NavController,
        args: ProductDetailsArgs
    ) {
        val navOptions = NavigationOptions.defaultNavOptions
        val bundle = Bundle()
        // The receiving side must read its arguments with this same key string, or it will not
        // find them.
        bundle.putParcelable("KEY_ARGS", args)

        navController.navigate(
            R.id.product_details_nav_graph,
            bundle,
            navOptions
        )
    }

    /**
     * The only entry point that fills every field, including home content name, automation flag
     * and nudge type.
     */
    fun openProductDetails(
        navController: NavController,
        productSlug: String,
        originFeedType: String,
        referrerFeedType: String,
        homeContentName: String?,
        homeContentIsAutomated: Boolean,
        nudgeType: String?
    ) = navigate(
        navController = navController,
        args = ProductDetailsArgs(
            slug = productSlug,
            originFeedType = originFeedType,
            referrerFeedType = referrerFeedType,
            homeContentName = homeContentName,
            homeContentIsAutomated = homeContentIsAutomated,
            nudgeType = nudgeType
        )
    )

    /**
     * Feed types are required here, while home content, automation flag and nudge type stay null.
     */
    fun openProductDetailsFromFeed(
        navController: NavController,
        productSlug: String,
        originFeedType: String,
        referrerFeedType: String
    ) = navigate(
        navController = navController,
        args = ProductDetailsArgs(
            slug = productSlug,
            originFeedType = originFeedType,
            referrerFeedType = referrerFeedType,
        )
    )

    /**
     * Same as the feed variant, except that both feed types may be null.
     */
    fun openProductDetailsFromHome(
        navController: NavController,
        productSlug: String,
        originFeedType: String?,
        referrerFeedType: String?
    ) = navigate(
        navController = navController,
        args = ProductDetailsArgs(
            slug = productSlug,
            originFeedType = originFeedType,
            referrerFeedType = referrerFeedType,
        )
    )

    /**
     * Parcelize generates the Parcelable code that lets these args go into the Bundle. Every field
     * except slug defaults to null, so an unset homeContentIsAutomated stays distinct from false.
     */
    @Parcelize
    data class ProductDetailsArgs(
        val slug: String,
        val originFeedType: String? = null,
        val referrerFeedType: String? = null,
        val homeContentName: String? = null,
        val homeContentIsAutomated: Boolean? = null,
        val nudgeType: String? = null,
    ) : Parcelable
}
