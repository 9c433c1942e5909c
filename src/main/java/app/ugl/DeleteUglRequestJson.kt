/*
 * Request body whose only field, serialized as "state", defaults to "deleted".
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class DeleteUglRequestJson(@SerializedName("state") val state: String = "deleted")
