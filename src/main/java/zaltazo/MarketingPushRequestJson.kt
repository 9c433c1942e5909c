/*
 * Body for the notifications PUT. Gson writes each private field under the snake_case key given by
 * the imported SerializedName annotation. There is one push flag and one email flag for each of
 * newsletters, notifications and promotions.
 */
package zaltazo

import com.google.gson.annotations.SerializedName as b_2

data class MarketingPushRequestJson(

        @b_2("newsletters_push")
        private val newsLettersPush: Boolean,

        @b_2("notifications_push")
        private val notificationsPush: Boolean,

        @b_2("promotions_push")
        private val promotionsPush: Boolean,

        @b_2("newsletters_email")
        private val newsLettersEmail: Boolean,

        @b_2("notifications_email")
        private val notificationsEmail: Boolean,

        @b_2("promotions_email")
        private val promotionsEmail: Boolean
)
