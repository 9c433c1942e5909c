/*
 * Gson model of one size label: the text shown and its tag, both non-null strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class SizeSchema(
    @SerializedName("display_size") val displaySize: String,
    @SerializedName("tag") val tag: String
) {
    override fun toString(): String = "SizeSchemaJson(displaySize=$displaySize, tag=$tag)"
}
