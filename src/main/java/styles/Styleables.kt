package styles

import com.dalterel.lystapp.R

/** The attribute sets the design views read, in the order of the indices the views read them at. */
object Styleables {
    /** SearchBarSmallView: 0 end icon text, 1 hint, 2 placeholder. */
    @JvmField
    val SEARCH_BAR_SMALL_VIEW: IntArray = R.styleable.SearchBarSmallView

    /** NotificationCard: 0 created label, 1 photo, 2 original price, 3 sale price, 4 sale price shown, 5 not seen, 6 title. */
    @JvmField
    val NOTIFICATION_CARD: IntArray = R.styleable.NotificationCard

    /** GroupedNotificationCard: 0 created label, 1 photo, 2 type, 3 original price, 4 sale price, 5 sale price shown, 6 title. */
    @JvmField
    val GROUPED_NOTIFICATION_CARD: IntArray = R.styleable.GroupedNotificationCard
}
