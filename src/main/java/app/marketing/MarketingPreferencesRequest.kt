/*
 * Forms the PUT body: six flags that Gson writes under snake_case keys. The properties are
 * private, so only reflection-based serialization and the generated data class members read them.
 */
package app.marketing

import com.google.gson.annotations.SerializedName as b_2

data class MarketingPreferencesRequest(
    @b_2("newsletters_email")
    private val newsLettersEmail: Boolean,
    @b_2("newsletters_push")
    private val newsLettersPush: Boolean,
    @b_2("notifications_email")
    private val notificationsEmail: Boolean,
    @b_2("notifications_push")
    private val notificationsPush: Boolean,
    @b_2("promotions_email")
    private val promotionsEmail: Boolean,
    @b_2("promotions_push")
    private val promotionsPush: Boolean
) {
    /**
     * Labels use the property names, not the JSON keys.
     */
    override fun toString(): String =
        "MarketingPreferencesRequestJson(newsLettersEmail=$newsLettersEmail, newsLettersPush=$newsLettersPush, " +
            "notificationsEmail=$notificationsEmail, notificationsPush=$notificationsPush, " +
            "promotionsEmail=$promotionsEmail, promotionsPush=$promotionsPush)"
}
