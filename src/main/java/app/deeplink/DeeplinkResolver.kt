package app.deeplink

import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Turns the result of a Branch session start into the url to open, or null when there is none.
 */
interface DeeplinkResolver {
    suspend fun resolveDeeplink(branchJson: JSONObject?, error: BranchError?): String?

    /**
     * The splash asks for this install's dynamic link before it goes on. No dynamic-link service
     * is on the class path (Branch and the Facebook deferred link come through the session
     * callback instead), so there is none.
     */
    suspend fun getDynamicLink(): String? = null
}
