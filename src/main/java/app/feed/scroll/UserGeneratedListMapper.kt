package app.feed.scroll

import android.view.View
import app.usergenerated.UserGeneratedListPageResult
import app.util2.StringResolver
import com.dalterel.lystapp.R
import javax.inject.Inject
import userlists.UiUserGeneratedList
import userlists.UiUserGeneratedListAnalyticsData

/**
 * Turns a loaded page of the user's lists into the rows the lists page shows: the title, up to three
 * product images, a product count line and the ids that open the list's feed.
 */
class UserGeneratedListMapper @Inject constructor() {
    fun map(strings: StringResolver, result: UserGeneratedListPageResult.Success): List<UiUserGeneratedList> =
        result.items.map {
            val count = it.productImages?.size ?: 0
            UiUserGeneratedList(
                title = it.title,
                productImages = it.productImages,
                descriptionText = strings.formatQuantity(R.plurals.ugl_feed_products_count, count, count),
                analyticsData = UiUserGeneratedListAnalyticsData(
                    domain = it.analyticsResult.domain,
                    analyticsType = it.analyticsResult.type,
                    id = it.analyticsResult.id,
                ),
            )
        }

    companion object {
        /** Turns a section's chevron to show whether the section is open. */
        fun animateChevron(chevron: View, expanded: Boolean) {
            chevron.animate().rotation(if (expanded) 180f else 0f).start()
        }

        /** Fades a view in to opaque, or out to transparent (the address form's loaders and form). */
        fun fadeIn(view: View) = view.animate().alpha(1f).start()

        fun fadeOut(view: View) = view.animate().alpha(0f).start()
    }
}
