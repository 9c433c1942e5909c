/*
 * Pairs a drawable resource id with a string resource id for the toolbar's extra action.
 */
package home.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HomeToolbarExtraActionConfig(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
)
