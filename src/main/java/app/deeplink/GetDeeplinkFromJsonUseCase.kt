package app.deeplink

import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import branch.BranchJson
import com.dalterel.deeplink.main.business.BranchException
import com.dalterel.deeplink.main.business.InvalidFacebookAdDeeplinkException
import app.analytics.events.AnalyticsEvent
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.logging.LogRegistry.Logger
import mapping.UglItemMapper
import org.json.JSONObject
import io.branch.referral.BranchError
import java.net.URLDecoder
import java.util.regex.Pattern

class GetDeeplinkFromJsonUseCase(
    private val listCollector: ListCollector,
    private val marketingParams: MarketingParamsSource,
    private val marketingStore: DeeplinkResultMapper,
    private val paramMapping: BranchParamMapping,
    private val trackingMapping: AtcUtmKeyMap,
    private val customerIdExtractor: UglItemMapper,
    analyticsTracker: CompositeAnalyticsTracker
) : DeeplinkResolver {

    private val analyticsTracker: AnalyticsTracker = analyticsTracker

    // Keys read from the Branch json document and from the deeplink
    object ParamName {
        object Branch {
            const val location: String = "\$deeplink_path"
            const val deeplinkType: String = "~feature"

            const val customerIdUglQuery: String = "lystCustomerID"

            const val noPage: String = "\$web_only"
        }
    }

    /**
     * Returns null on a Branch error or missing json, otherwise the url to open, with Branch
     * marketing params appended when possible.
     */
    override suspend fun resolveDeeplink(branchJson: JSONObject?, error: BranchError?): String? {
        // An error wins over any json passed alongside it: it is logged and nothing is resolved.
        error?.let {
            val exception = BranchException(it.message, it.errorCode)
            Logger.error("DeeplinkReceived", exception)
            return null
        }

        branchJson ?: return null

        val deeplink = BranchJson.getString(branchJson, ParamName.Branch.location)
        val deeplinkType = BranchJson.getString(branchJson, ParamName.Branch.deeplinkType)

        val originalUrl = BranchJson.getString(branchJson, "\$original_url")
        val referringLink = BranchJson.getString(branchJson, "~referring_link")
        val channel = BranchJson.getString(branchJson, "~channel")
        val campaign = BranchJson.getString(branchJson, "~campaign")
        val feature = deeplinkType
        val affiliate = BranchJson.getString(branchJson, "+non_branch_link")

        (listCollector.items as AnalyticsTracker).track(
            AnalyticsEvent.ReceivedBranchDeeplink(
                deeplink,
                originalUrl,
                referringLink,
                channel,
                campaign,
                feature,
                affiliate,
                branchJson
            )
        )

        // Extract key/values from Branch JSON document and store them as context.
        // Iterate over the Branch JSON document keys, keep those that have a mapped context key,
        // and store their values under that context key.
        val branchContextMapping: LinkedHashMap<String, String> = branchJson.keys().asSequence()
            .fold(LinkedHashMap()) { acc, branchJsonKey ->
                val keyMap = paramMapping.keyMap as Map<*, *>
                if (keyMap.containsKey(branchJsonKey)) {
                    val contextMapKey = keyMap[branchJsonKey] as String
                    val value = branchJson.getString(branchJsonKey)
                    // Several Branch keys mapped to the same context key overwrite each other, so
                    // the last one iterated wins.
                    acc[contextMapKey] = value
                }
                acc
            }
        // An empty mapping skips setContext, leaving any existing context untouched.
        if (branchContextMapping.isNotEmpty()) {
            (paramMapping.source as AnalyticsTracker).setContext(branchContextMapping)
        }

        // A $web_only flag forces this fallback even when a deeplink path is present.
        if (deeplink == null || BranchJson.getString(branchJson, ParamName.Branch.noPage) != null) {
            // Without a deeplink, an original (web) url leaves nothing to resolve
            if (originalUrl != null && BranchJson.getString(branchJson, ParamName.Branch.noPage) == null) {
                return null
            }

            // or try to extract a Facebook ad placeholder url
            val url = affiliate ?: return null

            // The greedy group captures everything after "product_url=", further "&" params
            // included; "product_url=a%2Fb" yields "a%2Fb".
            val placeholderUrl = Pattern.compile("^exampleapp://fbads\\?product_url=(.*)$").matcher(url)
            val destinationUrl: String? = if (placeholderUrl.find(0)) placeholderUrl.group(1) else null

            // In case it's a valid FB Ad placeholder, follow the embedded URL
            // or it is from another source, report it
            if (destinationUrl.isNullOrBlank()) {
                // A non-matching or blank placeholder still returns the raw affiliate url rather
                // than null.
                Logger.error("DeeplinkReceived", InvalidFacebookAdDeeplinkException(url))
                analyticsTracker.track(AnalyticsEvent.ReceivedUnknownDeeplink(branchJson))
                return url
            }

            // Decode the URL embedded in the FB ad placeholder
            return try {
                URLDecoder.decode(destinationUrl, "UTF-8")
            } catch (e: IllegalArgumentException) {
                Logger.errorWithMessage("DeeplinkReceived", e, "Invalid encoding in placeholder url: $destinationUrl")
                destinationUrl
            }
        }

        // Append the utm and atc params of the Branch document to the deeplink, if it is a valid url
        val deeplinkUrl: HttpUrl? = try {
            deeplink.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            Logger.errorWithMessage("DeeplinkReceived", e, "Invalid Url when appending marketing params: $deeplink")
            null
        }
        // If toHttpUrl threw above, the deeplink is returned as is, without the Branch marketing params.
        val finalDeepLinkUri: String = deeplinkUrl?.let { url ->
            val branchMarketingParams = branchJson.keys().asSequence()
                .filter { key -> key.startsWith("utm", ignoreCase = true) || key.startsWith("atc", ignoreCase = true) }
                .map { key -> key to branchJson.getString(key) }
                .toList()
            val builder = url.newBuilder()
            branchMarketingParams.forEach { (key, value) -> builder.addQueryParameter(key, value) }
            builder.build().toString()
        } ?: deeplink

        val builtUrl: HttpUrl? = try {
            finalDeepLinkUri.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            Logger.errorWithMessage("DeeplinkReceived", e, "Invalid Url when storing marketing params: $finalDeepLinkUri")
            null
        }

        // Store the atc and utm query parameters of the deeplink as super properties
        builtUrl?.apply {
            val atcUtmProperties: Map<String, String> = queryParameterNames
                .filter { bKey -> bKey.startsWith("atc") || bKey.startsWith("utm") }
                .fold(mutableMapOf()) { atcUtmMap, key ->
                    val value = queryParameter(key)
                    if (value != null) atcUtmMap[key] = value
                    atcUtmMap
                }

            if (atcUtmProperties.isNotEmpty()) (marketingStore.source as AnalyticsTracker).setSuperProperties(atcUtmProperties)
        }

        // Track the open with the mapped query parameters of the deeplink
        val uri: HttpUrl? = try {
            finalDeepLinkUri.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Open is tracked with an empty map on failure, so each resolved deeplink yields
            // exactly one Open event.
            (trackingMapping.source as AnalyticsTracker).track(AnalyticsEvent.Open(emptyMap()))
            null
        }

        uri?.run {
            val trackingMap = queryParameterNames.fold(mutableMapOf<Any, String>()) { acc, param ->
                if (trackingMapping.keyMap.containsKey(param)) {
                    val value = queryParameter(param)
                    val key = trackingMapping.keyMap[param]!!
                    if (value != null) acc[key] = value
                }
                acc
            }
            (trackingMapping.source as AnalyticsTracker).track(AnalyticsEvent.Open(trackingMap))
        }

        // OpenShared is tracked only when a lystCustomerID value is found.
        val userId: String? = try {
            finalDeepLinkUri.toHttpUrl().queryParameter(ParamName.Branch.customerIdUglQuery)
        } catch (e: IllegalArgumentException) {
            Logger.errorWithMessage("DeeplinkReceived", e, "Invalid Url to extract the UserID: $finalDeepLinkUri")
            null
        }
        userId?.let { customerId ->
            analyticsTracker.track(AnalyticsEvent.OpenShared(customerId))
        }

        // Returned even when every later step failed on this string.
        return finalDeepLinkUri
    }

}
