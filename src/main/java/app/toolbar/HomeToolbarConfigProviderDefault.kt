/*
 * Picks the toolbar setup for a navigation destination by matching its route string, and returns a
 * HomeToolbarConfig or null. The when tests routes from top to bottom and the first match wins. A
 * route that matches nothing, including a null route, falls through to a default built from the
 * label. Only the product details branch queries a feature flag, so only its share action can
 * change at runtime; every other branch is fixed.
 */
package app.toolbar

import com.dalterel.lystapp.R
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import home.toolbar.HomeToolbarConfig
import home.toolbar.HomeToolbarExtraActionConfig
import androidx.navigation.NavDestination

internal class HomeToolbarConfigProviderDefault(
    private val fensalorConfiguration: FeatureFlagQuery
) : ToolbarConfigProvider {

    // Destinations are matched by route; the label is used as the toolbar title where one is shown.
    override suspend fun getToolbarConfigForDestination(destination: NavDestination): HomeToolbarConfig? =
        when {
            // The home tab gets no title, and its first three flags are set.
            destination.route == "home_tab_fragment" -> {
                HomeToolbarConfig(
                    null,
                    true,
                    true,
                    true,
                    null,
                    false
                )
            }
            // Both routes share one config; the title is null whenever the label is null.
            destination.route == "landingfrag" || destination.route == "mylystfrag" -> {
                HomeToolbarConfig(
                    destination.label?.toString(),
                    false,
                    true,
                    true,
                    null,
                    false
                )
            }
            // The share action is attached only when the PDP_SHARE flag query returns true;
            // otherwise the extra action slot stays null.
            destination.route == "product_details" -> {
                val hasShare = fensalorConfiguration.isEnabled(ConsentPurpose.PDP_SHARE)
                val shareOption = if (hasShare) {
                    HomeToolbarExtraActionConfig(
                        R.drawable.ic_share,
                        R.string.share_product
                    )
                } else {
                    null
                }
                HomeToolbarConfig(
                    destination.label?.toString(),
                    false,
                    false,
                    false,
                    shareOption,
                    true
                )
            }
            // The feed route always carries a delete action with the bin icon, whatever the flags
            // say.
            destination.route == "ugl_feed_nav_fragment" -> {
                HomeToolbarConfig(
                    null,
                    false,
                    false,
                    false,
                    HomeToolbarExtraActionConfig(
                        R.drawable.ic_bin,
                        R.string.ugl_feed_menu_delete
                    ),
                    true
                )
            }
            // Returning null gives this route no toolbar config, which the nullable return type of
            // the interface allows.
            destination.route == "search_brand_nav" -> {
                null
            }
            else -> {
                HomeToolbarConfig(
                    destination.label?.toString(),
                    false,
                    false,
                    false,
                    null,
                    true
                )
            }
        }
}
