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

class CommonUtils() : ObjectConstructor<Any>, FeatureFragmentFactory, ConsentDialogFactory {

    constructor(i: Int) : this()

    override fun createSearchFragment(isCancelable: Boolean, showFooter: Boolean) = CookiesConsentCustomisationFragment().apply {
        // The footer flag travels in the fragment arguments under EXTRA_SHOW_FOOTER.
        arguments = toBundle(Pair<String, Any?>("EXTRA_SHOW_FOOTER", showFooter))
        this.isCancelable = isCancelable
    }

    override fun createBrandFragment(isCancelable: Boolean, showFooter: Boolean) = GarteNixCustomisationFragment().apply {
        arguments = toBundle(Pair<String, Any?>("EXTRA_SHOW_FOOTER", showFooter))
        this.isCancelable = isCancelable
    }

    /**
     * This consent dialog cannot be dismissed without a choice.
     */
    override fun createWishlistFragment() = CookiesConsentFragment().apply {
        isCancelable = false
    }

    /**
     * Each call returns a new, empty map.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    override fun createProfileFragment() = GarteNixFragment().apply {
        isCancelable = false
    }

    companion object {

        @JvmField
        val ATTRS_DRAWABLE_STATE = intArrayOf(android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration)

        @JvmField
        val ATTRS_ID_DRAWABLE = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val ATTRS_TRANSITION = intArrayOf(android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible)

        @JvmField
        val ATTRS_KEYLINES = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        @JvmField
        val ATTRS_LAYOUT_PARAMS = intArrayOf(android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline)

        @JvmField
        val STATE_NONE = uw.u_2("NONE")

        @JvmField
        val STATE_PENDING = uw.u_2("PENDING")

        fun newCheckoutRequest(purchaseIntentSessionId: String) = PurchaseIntentSession(purchaseIntentSessionId, "checkout", "native")

        fun firebasePerformanceUrl(projectNum: String, appId: String) = String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectNum, appId)

        /**
         * Narrowing to float can lose precision before packing.
         */
        fun packDoubleAsFloat(value: Double) = packFloatInto(value.toFloat(), 4294967296L)

        /**
         * x goes in the high 32 bits and y in the low 32. y's bits are masked because toLong()
         * sign-extends a negative float's bits. For x = 1f, y = -1f the result is
         * 0x3F800000BF800000.
         */
        fun packFloats(x: Float, y: Float): Long {
            val xBits: Long = x.toBits().toLong()

            val yBits: Long = y.toBits().toLong()
            return yBits and 4294967295L or (xBits shl 32)
        }

        fun packIntAsFloat(value: Int) = packFloatInto(value.toFloat(), 4294967296L)

        fun isSpecified(l: Long) = l != y0.c_2.d

        /**
         * True only when bits 32..39 are all zero. Values packed with typeBits 1 shl 32 return
         * false.
         */
        fun isSrgb(l: Long) = (l and 1095216660480L) == 0L

        /**
         * Keeps only the float's 32 bits in the low half and ORs typeBits above them. 1.5f with
         * typeBits 1 shl 32 gives 0x13FC00000.
         */
        fun packFloatInto(value: Float, typeBits: Long): Long = typeBits or (value.toBits().toLong() and 4294967295L)

        /**
         * Returns a new list and leaves the input unchanged. Only Filter pills of type BRANDS are
         * removed.
         */
        fun excludeBrands(list: ArrayList<FeedPillUI>) = ArrayList<FeedPillUI>().apply {
            list.forEach { pill ->
                if (!(pill is FeedPillUI.Filter && pill.type == FeedPillUI.Filter.FilterType.BRANDS)) {
                    add(pill)
                }
            }
        }

        /**
         * Same as excludeBrands, but removes SALE filter pills.
         */
        fun excludeSale(list: ArrayList<FeedPillUI>) = ArrayList<FeedPillUI>().apply {
            list.forEach { pill ->
                if (!(pill is FeedPillUI.Filter && pill.type == FeedPillUI.Filter.FilterType.SALE)) {
                    add(pill)
                }
            }
        }

        /**
         * The list must be sorted ascending by adjusted key: a negative key counts as key + state.
         * Returns the index on a match, otherwise -(insertionPoint + 1), so an empty list gives
         * -1.
         */
        fun binarySearchByKey(list: ArrayList<j0.c_2>, i: Int, state: Int): Int {
            var low = 0
            var high = list.size - 1

            while (low <= high) {
                // ushr keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val key = (list[mid].a).let { if (it < 0) it + state else it }
                val cmp = key.compareTo(i)

                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Shrinks both components of l by f, clamped at zero. 10x4 deflated by 6 gives 4x0.
         */
        fun deflateSize(f: Float, l: Long): Long {
            return g.c_2.a(
                Math.max(0.0f, y0.a_2.b(l) - f),
                Math.max(0.0f, y0.a_2.c(l) - f)
            )
        }

        fun mapToViewItems(items: List<WishlistItem>) = ArrayList<WishlistUiEntry.WishlistUiItem>().apply {
            addAll(
                items.map { item ->
                    val id = item.productId
                    val designerSlug = item.designerSlug
                    val designerName = item.designerName
                    val slug = item.slug
                    val title = item.title
                    val image = item.image
                    val price = item.price
                    val priceInfo = item.priceInfo.let { info -> PriceInfo(info?.amount, info?.currencyCode) }
                    val onSale = item.onSale
                    val salePrice = item.salePrice
                    val saleInfo = item.saleInfo.let { info -> PriceInfo(info?.amount, info?.currencyCode) }
                    val discount = item.discount
                    val isPinned = item.isPinned
                    val inStock = item.inStock
                    val freeShipping = item.freeShipping
                    val category = item.category
                    val subcategory = item.subcategory
                    // Hidden only for an in-stock item with a non-empty discount other than "0%".
                    // Otherwise the price info is shown.
                    val priceInfoVis = if (discount.isNotEmpty() && "0%" != discount && item.inStock) {
                        UiPriceInfo.Hidden
                    } else {
                        UiPriceInfo.Shown
                    }
                    // 0 means no nudge, otherwise the ordinal shifted by one
                    val nudgeType = if (item.nudgeType != 0) {
                        // Ordinals above 3 throw NoWhenBranchMatchedException.
                        when (EnumOrdinals.ordinal(item.nudgeType)) {
                            0 -> 1
                            1 -> 2
                            2 -> 3
                            3 -> 4
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        0
                    }
                    WishlistUiEntry.WishlistUiItem(id, designerSlug, designerName, slug, title, image, price, priceInfo, onSale, salePrice, saleInfo, discount, isPinned, inStock, freeShipping, category, subcategory, priceInfoVis, nudgeType)
                },
            )
        }

        fun toSubscriptionModel(product: UglProductResult): FeedUi.ProductCardUi {
            return FeedUi.ProductCardUi(
                product.designerSlug,
                product.slug,
                product.image,
                product.price,
                product.salePrice,
                product.designerName,
                product.title,
                product.category,
                product.id,
                product.discount,
                product.isPinned,
                product.freeShipping,
                if (product.nudgeType != 0) {
                    // The same shift as the wishlist mapping: 0 stays 0, ordinals 0..3 become
                    // 1..4, and others throw.
                    when (EnumOrdinals.ordinal(product.nudgeType)) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    0
                },
            )
        }

        /**
         * Only the API 26+ path uses colorSpace. Older versions create the bitmap without it and
         * set hasAlpha afterwards.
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

        fun toOptional(o: Any?) = kotlinx.coroutines.flow.MutableStateFlow<Any?>(o)

        fun findResourcesField(c: Class<*>): Field {
            // First try simple 'mResources'
            return try {
                val f = c.getDeclaredField("mResources")
                f
            } catch (th: NoSuchFieldException) {
                // getDeclaredField does not see inherited fields, so the search walks up
                // superclasses. When the chain ends, the exception from the topmost class
                // propagates.
                c.getSuperclass()?.let { superclass ->
                    findResourcesField(superclass)
                } ?: throw th
            }
        }

        fun getNodeExtra(nodes: IntArray, index: Int) = nodes[(index * 5) + 3]

        fun isFlagBit28(nodes: IntArray, index: Int) = (nodes[(index * 5) + 1] and 0x10000000) != 0

        fun isFlagBit30(nodes: IntArray, index: Int) = (nodes[(index * 5) + 1] and 0x40000000) != 0

        fun insertionPoint(list: ArrayList<j0.c_2>, i: Int, state: Int): Int {
            val searchByKey = binarySearchByKey(list, i, state)
            // Undoes the miss encoding: -3 becomes insertion index 2. A match returns the existing
            // index.
            return if (searchByKey < 0) -(searchByKey + 1) else searchByKey
        }

        /**
         * Nodes are 5 ints wide. Slot 1 packs flags in its top bits and this size in the low 27
         * bits.
         */
        fun getNodeSize(nodes: IntArray, index: Int) = nodes[(index * 5) + 1] and 0x7FFFFFF

        /**
         * Bits 28..30 of slot 1, shifted down, give 0..7, and classifyState counts how many of
         * those bits are set. Flags 28 and 30 (value 5) add 2 to slot 4. If bit 31 is set, shr
         * gives a negative value and 3 is added.
         */
        fun getNodeEnd(nodes: IntArray, index: Int) = nodes[(index * 5) + 4] + classifyState(nodes[(index * 5) + 1] shr 28)

        fun mapToSegment(result: ContextResult): ContextData {
            val text = result.text
            val links = result.links?.map { link ->
                Links(link.displayText, link.designerSlug)
            }
            return ContextData(text, links)
        }

        fun mapToItem(result: HomeTabAnalyticsDataResult): HomeTabAnalyticsData {
            return HomeTabAnalyticsData(
                       contentId = result.contentId,
                       widgetType = result.widgetType,
                       theme = result.theme,
                       name = result.name,
                       isAutomated = result.isAutomated,
                       originFeedType = result.originFeedType,
                       referrerFeedType = result.referrerFeedType,
                       productsCount = result.productsCount,
            )
        }

        /**
         * Returns the number of set bits in a 3-bit value: 3 -> 2, 7 -> 3. Anything outside 0..6,
         * including negatives, maps to 3.
         */
        fun classifyState(i: Int): Int {
            return when (i) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        fun setNodeExtra(index: Int, value: Int, nodes: IntArray) {
            require(value >= 0) { "Failed requirement." }
            nodes[(index * 5) + 3] = value
        }

        fun setNodeFlagsValue(index: Int, value: Int, nodes: IntArray) {
            // Slot 1 keeps its top 5 flag bits (0xF8000000), and value replaces the low 27. The
            // accepted range is 0..134217726.
            require(value >= 0 && value < 134217727) { "Failed requirement." }
            nodes[(index * 5) + 1] = (nodes[(index * 5) + 1] and 0xF8000000.toInt()) or value
        }

        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            val data = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // Branch order matters. Bundle is Parcelable, String is a CharSequence, and arrays
                // are Serializable, so the more specific case must be tested first.
                when (value) {
                    // A null value is stored as a null String so the key is still present in the
                    // Bundle.
                    null -> data.putString(key, null as String?)
                    is Boolean -> data.putBoolean(key, value)
                    is Byte -> data.putByte(key, value)
                    is Char -> data.putChar(key, value)
                    is Double -> data.putDouble(key, value)
                    is Float -> data.putFloat(key, value)
                    is Int -> data.putInt(key, value)
                    is Long -> data.putLong(key, value)
                    is Short -> data.putShort(key, value)
                    is Bundle -> data.putBundle(key, value)
                    is CharSequence -> data.putCharSequence(key, value)
                    is Parcelable -> data.putParcelable(key, value)
                    is BooleanArray -> data.putBooleanArray(key, value)
                    is ByteArray -> data.putByteArray(key, value)
                    is CharArray -> data.putCharArray(key, value)
                    is DoubleArray -> data.putDoubleArray(key, value)
                    is FloatArray -> data.putFloatArray(key, value)
                    is IntArray -> data.putIntArray(key, value)
                    is LongArray -> data.putLongArray(key, value)
                    is ShortArray -> data.putShortArray(key, value)
                    is Array<*> -> {
                        // Only the declared component type is checked, not the runtime type of
                        // each element.
                        val componentType = value::class.java.componentType!!
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                data.putParcelableArray(key, value as Array<Parcelable>)
                            }
                            String::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                data.putStringArray(key, value as Array<String>)
                            }
                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                @Suppress("UNCHECKED_CAST")
                                data.putCharSequenceArray(key, value as Array<CharSequence>)
                            }
                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                // The whole array is stored as one Serializable value.
                                data.putSerializable(key, value as Array<out Serializable>)
                            }
                            else -> {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\"",
                                )
                            }
                        }
                    }
                    is Serializable -> data.putSerializable(key, value)
                    is IBinder -> w2.b_2.a(data, key, value)
                    is Size -> w2.c_2.a(data, key, value)
                    is SizeF -> w2.c_2.b(data, key, value)
                    else -> {
                        val canonicalName = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return data
        }

        fun checkArgument(z: Boolean, str: String) {
            if (!z) {
                throw IllegalArgumentException(str)
            }
        }

        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkNotNull(obj: Any?, str: String) {
            if (obj == null) {
                throw NullPointerException(str)
            }
        }

        @JvmField
        var loggingEnabled = false

        @JvmField
        var instance: CommonUtils? = null

        @JvmStatic
        fun logFacebookError(e: Throwable?) {
            // Does nothing unless loggingEnabled is set and a throwable is given.
            if (loggingEnabled && e != null) {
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
                    // The first matching entry in map iteration order wins, so only one feature is
                    // assigned per frame.
                    for ((key, value) in featureMapping) {
                        if (value.any { prefix -> className.startsWith(prefix, false) }) {
                            reportType = key
                            break
                        }
                    }

                    if (reportType != b8.n_2.b_2.Unknown) {
                        // reportType found
                        l7.v_2.a()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                            .edit()
                            .putString(reportType.toString() + "FBSDKFeature", "15.1.0")
                            .apply()
                        // The set collapses repeated frames from the same feature into one entry.
                        sdkFeatures.add(reportType.toString())
                    }
                }

                // Nothing is sent when no frame matched or when l7.q0_2.b() is false.
                if (l7.q0_2.b() && sdkFeatures.isNotEmpty()) {
                    val errorReport = JSONArray(sdkFeatures)
                    d8.b_2(errorReport).c()
                }
            }
        }

        fun createOrderState(orderState: String) = CheckoutOrder(orderState)

        fun buildFilteredList(target: SearchTarget, strings: StringResolver, filters: List<AdvancedFilterResponseResult>, products: List<ProductResult>): ArrayList<FeedPillUI> {
            val onSale = products.any { it.onSale }
            // Only active filters that are not pre-filters become pills.
            val validFilters = filters.filter { it.active && !it.preFilter }
            val data = validFilters.map { androidx.compose.ui.platform.a0_2.u(it).e }
            var list: ArrayList<FeedPillUI> = ApplicationUnwrapper.i(strings, data, onSale)
            when (target) {
                is SearchTarget.NewIn, is SearchTarget.SearchDesigner, is SearchTarget.SearchRetailer -> {
                    list = excludeBrands(list)
                }
                is SearchTarget.Discount -> {
                    list = excludeSale(list)
                }
                is SearchTarget.Sales -> {
                    // Sales targets drop both sale and brand filter pills.
                    list = excludeSale(list)
                    list = excludeBrands(list)
                }
                else -> Unit
            }
            return list
        }
    }
}
