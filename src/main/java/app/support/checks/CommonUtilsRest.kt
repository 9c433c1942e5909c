/*
 * Groups static helpers that share no state: two state markers, a binary search over a list sorted
 * by an adjusted key plus the insertion point taken from it, a clamped subtraction on a packed
 * value, a bitmap builder that branches on platform version, and an error logger. The logger walks
 * a throwable's stack frames, matches each frame's class name against package prefixes in a lazily
 * filled shared map, stores each matched feature in shared preferences, and can send the matched
 * names as a JSON array.
 */
package app.support.checks

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Size
import android.util.SizeF
import app.analytics.events.CheckoutOrder
import app.analytics.events.PurchaseIntentSession
import app.consent.ConsentDialogFactory
import app.consent.customisation.CookiesConsentCustomisationFragment
import app.feed.listeners.FeedPillUI
import app.feed5.ContextData
import app.feed5.HomeTabAnalyticsData
import app.feed5.Links
import app.filters2.AdvancedFilterResponseResult
import app.filters2.SearchTarget
import app.hilt.CookiesConsentFragment
import app.navigation2.FeatureFragmentFactory
import app.search.ProductResult
import app.ui.common.GarteNixCustomisationFragment
import app.ugl.feed.UglProductResult
import app.util.ApplicationUnwrapper
import app.util.EnumOrdinals
import app.util2.StringResolver
import app.wishlist5.WishlistItem
import app.gartenix.GarteNixFragment
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.dalterel.lystapp.R
import feed.model.ContextResult
import feed.model.HomeTabAnalyticsDataResult
import java.io.Serializable
import java.lang.reflect.Field
import org.json.JSONArray
import ugl.feed.FeedUi
import wishlist.PriceInfo
import wishlist.UiPriceInfo
import wishlist.WishlistUiEntry


// First-commit members of CommonUtils that the build leaves out (this file is listed in
// build-excludes.txt), kept here unchanged. They are inlined internals of libraries that are not on
// the class path (Compose runtime state, slot table, geometry and bitmaps) or, for
// logFacebookError, the body of Facebook's ExceptionAnalyzer.execute (loggingEnabled is
// CommonUtils.loggingEnabled); nothing in the project calls them. CommonUtils.kt holds the members
// the app uses, and its logFacebookError hands on to ExceptionAnalyzer.execute.
class CommonUtilsRest {

    companion object {

        @JvmField
        val STATE_NONE = uw.u_2("NONE")

        @JvmField
        val STATE_PENDING = uw.u_2("PENDING")

        fun isSpecified(l: Long) = l != y0.c_2.d

        /**
         * The list must be sorted ascending by adjusted key. Returns a matching index, or
         * -(insertion point + 1) when there is no match; with duplicate keys, any of the matching
         * indexes may come back. Example: keys [2, 5, 9], i = 6 gives mid 1 (5 < 6, low = 2), then
         * mid 2 (9 > 6, high = 1), so it returns -3.
         */
        fun binarySearchByKey(list: ArrayList<j0.c_2>, i: Int, state: Int): Int {
            var low = 0
            var high = list.size - 1

            while (low <= high) {
                // Shifting right without sign halves the sum correctly even when low + high passes
                // Int.MAX_VALUE, so mid never turns negative.
                val mid = (low + high) ushr 1
                // A negative key is shifted up by state before comparing, e.g. a = -3 with state =
                // 10 compares as 7; the list's order must hold for these adjusted keys.
                val key = (list[mid].a).let { if (it < 0) it + state else it }
                val cmp = key.compareTo(i)

                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            // An empty list skips the loop (high = -1) and yields -1, which means insertion point
            // 0.
            return -(low + 1)
        }

        /**
         * Subtracts f from both values read out of l and clamps each at zero, so shrinking by more
         * than a value gives 0 rather than a negative result.
         */
        fun deflateSize(f: Float, l: Long): Long {
            return g.c_2.a(
                Math.max(0.0f, y0.a_2.b(l) - f),
                Math.max(0.0f, y0.a_2.c(l) - f)
            )
        }

        /**
         * colorSpace is passed on only on API 26 and up; the older branch turns config into a
         * Bitmap.Config and sets hasAlpha on the new bitmap afterwards.
         */
        fun createBitmap(width: Int, height: Int, config: Int = 0, hasAlpha: Boolean = true, colorSpace: a1.j_2 = a1.d_2.c): z0.d_2 {
            val bitmapConfig = z0.e_2.b(config)
            return z0.d_2(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    z0.j_2.a(width, height, config, hasAlpha, colorSpace)
                } else {
                    Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig).apply { setHasAlpha(hasAlpha) }
                },
            )
        }

        /**
         * Turns a search result back into a position: -3 from the example above becomes 2, and a
         * found index is returned as it is.
         */
        fun insertionPoint(list: ArrayList<j0.c_2>, i: Int, state: Int): Int {
            val searchByKey = binarySearchByKey(list, i, state)
            return if (searchByKey < 0) -(searchByKey + 1) else searchByKey
        }

        @JvmStatic
        fun logFacebookError(e: Throwable?) {
            // With logging off or a null throwable nothing is recorded or sent.
            if (loggingEnabled && e != null) {
                // A set, so each feature is reported once however many frames match it.
                val sdkFeatures: MutableSet<String> = HashSet()
                for (element in e.stackTrace) {
                    val className = element.className
                    // The feature-to-package mapping is filled on first use
                    val featureMapping = synchronized(b8.n_2.a) {
                        val mapping = b8.n_2.b
                        if (mapping.isEmpty()) {
                            mapping[b8.n_2.b_2.AAM] = arrayOf("com.facebook.appevents.aam.")
                            mapping[b8.n_2.b_2.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            mapping[b8.n_2.b_2.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                            mapping[b8.n_2.b_2.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                            mapping[b8.n_2.b_2.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                            mapping[b8.n_2.b_2.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            mapping[b8.n_2.b_2.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                            mapping[b8.n_2.b_2.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            mapping[b8.n_2.b_2.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            mapping[b8.n_2.b_2.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                            mapping[b8.n_2.b_2.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            mapping[b8.n_2.b_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            mapping[b8.n_2.b_2.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        }
                        mapping
                    }

                    var reportType = b8.n_2.b_2.Unknown
                    for ((key, value) in featureMapping) {
                        // The first feature with a case-sensitive prefix match on the frame's
                        // class name is taken.
                        if (value.any { prefix -> className.startsWith(prefix, false) }) {
                            reportType = key
                            break
                        }
                    }

                    // Frames matching no prefix stay Unknown and leave no trace; each matching
                    // frame rewrites its feature's preference entry, and apply() writes it
                    // asynchronously.
                    if (reportType != b8.n_2.b_2.Unknown) {
                        // reportType found
                        l7.v_2.a()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                            .edit()
                            .putString(reportType.toString() + "FBSDKFeature", "15.1.0")
                            .apply()
                        sdkFeatures.add(reportType.toString())
                    }
                }

                // The names go out as one JSON array only when the l7.q0_2.b() check passes and at
                // least one frame matched.
                if (l7.q0_2.b() && sdkFeatures.isNotEmpty()) {
                    val errorReport = JSONArray(sdkFeatures)
                    d8.b_2(errorReport).c()
                }
            }
        }
    }
}
