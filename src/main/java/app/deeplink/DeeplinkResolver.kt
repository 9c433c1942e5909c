package app.deeplink

import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Turns the result of a Branch session start into the url to open, or null when there is none.
 */
interface DeeplinkResolver {
    suspend fun resolveDeeplink(branchJson: JSONObject?, error: BranchError?): String?
}
