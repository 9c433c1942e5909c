/*
 * Holds the six marketing opt-in flags, three message kinds across push and email, that
 * ShopApi.updateNotifications sends as its PUT body; every property is a non-null Boolean, so all
 * six keys are always written.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class MarketingPushRequest(
    @SerializedName("newsletters_push")
    val newsletterPush: Boolean,
    @SerializedName("notifications_push")
    val notificationsPush: Boolean,
    @SerializedName("promotions_push")
    val promotionsPush: Boolean,
    @SerializedName("newsletters_email")
    val newsletterEmail: Boolean,
    @SerializedName("notifications_email")
    val notificationsEmail: Boolean,
    @SerializedName("promotions_email")
    val promotionsEmail: Boolean
) {
    /**
     * The label text is fixed, so renaming a property leaves the logged names unchanged.
     */
    override fun toString(): String =
        "MarketingPushRequestJson(newsLettersPush=$newsletterPush, notificationsPush=$notificationsPush, " +
            "promotionsPush=$promotionsPush, newsLettersEmail=$newsletterEmail, " +
            "notificationsEmail=$notificationsEmail, promotionsEmail=$promotionsEmail)"
}
