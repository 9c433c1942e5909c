/*
 * Gson model of a status reply; error stays null when that key is absent.
 */
package checkout

import com.google.gson.annotations.SerializedName as b_2

data class DeliveryMethodStatusResponseJson constructor(
    @b_2("error")
    val error: StatusErrorResponseJson? = null,
)
