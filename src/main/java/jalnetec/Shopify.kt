/*
 * Holds a retailer id and renders it as Google Pay gateway parameters under gateway "shopify".
 */
package jalnetec

import org.json.JSONException
import org.json.JSONObject

data class Shopify(
    private val retailerId: String
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put("gateway", "shopify")
            .put("gatewayMerchantId", retailerId)
    }
}
