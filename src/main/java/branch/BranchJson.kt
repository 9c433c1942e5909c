package branch

import org.json.JSONObject

/**
 * Reads the values of a Branch session's referring params.
 */
object BranchJson {
    /**
     * The value under key as a string, or null when the key is absent or holds JSON null.
     */
    fun getString(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.getString(key) else null
}
