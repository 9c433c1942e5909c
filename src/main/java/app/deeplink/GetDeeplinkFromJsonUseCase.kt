package app.deeplink

import app.analytics2.AnalyticsTracker
import analytics.DefaultAnalyticsTracker
import branch.BranchJson
import com.dalterel.deeplink.main.business.BranchException
import com.dalterel.deeplink.main.business.InvalidFacebookAdDeeplinkException
import app.analytics.events.AnalyticsEvent
import fx.s
import app.logging.LogRegistry.Logger
import mapping.UglItemMapper
import org.json.JSONObject
import ov.f_2
import java.net.URLDecoder
import java.util.regex.Pattern

class GetDeeplinkFromJsonUseCase(
    private val listCollector: ListCollector<AnalyticsTracker>,
    private val marketingParams: MarketingParamsSource<AnalyticsTracker>,
    private val marketingStore: DeeplinkResultMapper<AnalyticsTracker>,
    private val paramMapping: BranchParamMapping<AnalyticsTracker>,
    private val trackingMapping: AtcUtmKeyMap<AnalyticsTracker>,
    private val customerIdExtractor: UglItemMapper<AnalyticsTracker>,
    analyticsTracker: DefaultAnalyticsTracker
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
    override suspend fun resolveDeeplink(branchJson: JSONObject?, error: f_2?): String? {
        // An error wins over any json passed alongside it: it is logged and nothing is resolved.
        error?.let {
            val exception = BranchException(it.a, it.b)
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

        listCollector.source.track(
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
        val branchContextMapping: Map<String, String> = branchJson.keys().asSequence()
            .fold(mutableMapOf()) { acc, branchJsonKey ->
                if (paramMapping.keyMap.containsKey(branchJsonKey)) {
                    val contextMapKey = paramMapping.keyMap[branchJsonKey]!!
                    val value = branchJson.getString(branchJsonKey)
                    // Several Branch keys mapped to the same context key overwrite each other, so
                    // the last one iterated wins.
                    acc[contextMapKey] = value
                }
                acc
            }
        // An empty mapping skips setContext, leaving any existing context untouched.
        if (branchContextMapping.isNotEmpty()) {
            paramMapping.source.setContext(branchContextMapping)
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
            return URLDecoder.decode(destinationUrl, "UTF-8")
        }

        // Append the utm and atc params of the Branch document to the deeplink, if it is a valid url
        val deeplinkUrl: s? = try {
            s.c(deeplink)
        } catch (e: IllegalArgumentException) {
            Logger.errorWithMessage("DeeplinkReceived", e, "Invalid Url when appending marketing params: $deeplink")
            null
        }
        // If s.c threw above, the deeplink is returned as is, without the Branch marketing params.
        val finalDeepLinkUri: String = deeplinkUrl?.let { url ->
            val branchMarketingParams = branchJson.keys().asSequence()
                .filter { key -> key.startsWith("utm", ignoreCase = true) || key.startsWith("atc", ignoreCase = true) }
                .map { key -> key to branchJson.getString(key) }
                .toList()
            val builder = url.f()
            branchMarketingParams.forEach { (key, value) -> builder.b(key, value) }
            builder.c().j
        } ?: deeplink

        val builtUrl: s? = try {
            s.c(finalDeepLinkUri)
        } catch (e: IllegalArgumentException) {
            Logger.errorWithMessage("DeeplinkReceived", e, "Invalid Url when storing marketing params: $finalDeepLinkUri")
            null
        }

        // Store the atc and utm query parameters of the deeplink as super properties
        builtUrl?.apply {
            val atcUtmProperties: Map<String, String> = h()
                .filter { bKey -> bKey.startsWith("atc") || bKey.startsWith("utm") }
                .fold(mutableMapOf()) { atcUtmMap, key ->
                    val value = g(key)!!
                    atcUtmMap[key] = value
                    atcUtmMap
                }

            if (atcUtmProperties.isNotEmpty()) marketingStore.source.setSuperProperties(atcUtmProperties)
        }

        // Track the open with the mapped query parameters of the deeplink
        val uri: s? = try {
            s.c(finalDeepLinkUri)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Open is tracked with an empty map on failure, so each resolved deeplink yields
            // exactly one Open event.
            trackingMapping.source.track(AnalyticsEvent.Open(emptyMap()))
            null
        }

        uri?.run {
            val trackingMap = h().fold(mutableMapOf<Any, String>()) { acc, param ->
                if (trackingMapping.keyMap.containsKey(param)) {
                    val value = g(param)!!
                    val key = trackingMapping.keyMap[param]!!
                    acc[key] = value
                }
                acc
            }
            trackingMapping.source.track(AnalyticsEvent.Open(trackingMap))
        }

        // OpenShared is tracked only when a lystCustomerID value is found.
        val userId: String? = try {
            s.c(finalDeepLinkUri).g(ParamName.Branch.customerIdUglQuery)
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
