/*
 * Gathers unrelated static helpers in a companion: Gson map construction, attribute id arrays,
 * packing two floats or a tagged float into a Long, reads and writes on a flat int array with five
 * slots per node, feed pill filtering, result-to-model mapping, Bundle building and argument
 * checks. The node helpers share one layout: slot 1 keeps a size in its low 27 bits with flags
 * above it, slot 3 an extra value, and slot 4 a base that getNodeEnd adjusts by the flag bits.
 * Apart from the two mutable fields, nothing here keeps state across calls.
 */
package app.support.checks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import app.analytics.events.CheckoutOrder
import app.analytics.events.PurchaseIntentSession
import app.feed.listeners.FeedPillUI
import app.feed5.ContextData
import app.feed5.HomeTabAnalyticsData
import app.feed5.Links
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.dalterel.lystapp.R
import feed.model.ContextResult
import feed.model.HomeTabAnalyticsDataResult
import java.io.Serializable
import java.lang.reflect.Field

/**
 * As a Gson ObjectConstructor, each construct call returns a new empty LinkedTreeMap; the Int
 * constructor ignores its argument.
 */
class CommonUtils() : ObjectConstructor<Any> {

    constructor(i: Int) : this()

    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    companion object {

        // Attribute id arrays mixing framework and app attributes; a TypedArray read with one of
        // them is indexed by position in the array, so reordering entries changes what each index
        // means.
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

        // purchaseType and checkoutType are fixed, so only the session id varies between calls.
        fun newCheckoutRequest(purchaseIntentSessionId: String) = PurchaseIntentSession(purchaseIntentSessionId, purchaseType = "checkout", checkoutType = "native")

        // Joins the console host, the project number and the app id into one path, with the app id
        // placed after the android: prefix.
        fun firebasePerformanceUrl(projectNum: String, appId: String) = String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectNum, appId)

        // Stores the value's float bits in the low 32 bits with bit 32 set as a tag; precision
        // beyond float is lost, so 0.1 becomes the float nearest 0.1.
        fun packDoubleAsFloat(value: Double) = packFloatInto(value.toFloat(), 4294967296L)

        fun packFloats(x: Float, y: Float): Long {
            // toLong sign-extends negative bit patterns, but shl 32 discards those upper bits, so
            // x needs no mask.
            val xBits: Long = x.toBits().toLong()

            val yBits: Long = y.toBits().toLong()
            // y is masked to its low 32 bits so its sign extension cannot overwrite x;
            // packFloats(1f, 2f) gives 0x3F800000_40000000, with x above and y below.
            return yBits and 4294967295L or (xBits shl 32)
        }

        // Uses the same tag as packDoubleAsFloat; ints beyond 2^24 in magnitude may round when
        // converted to float.
        fun packIntAsFloat(value: Int) = packFloatInto(value.toFloat(), 4294967296L)

        // True only when bits 32 to 39 are all zero, so a value from packFloatInto with typeBits
        // 1L shl 32, as both pack*AsFloat helpers pass, tests false.
        fun isSrgb(l: Long) = (l and 1095216660480L) == 0L

        // Any low bits set in typeBits are OR-ed into the float bits rather than replaced by them.
        fun packFloatInto(value: Float, typeBits: Long): Long = typeBits or (value.toBits().toLong() and 4294967295L)

        // Builds a new list in input order, dropping only Filter pills of type BRANDS; every other
        // pill, non-Filter ones included, passes through, and the input list is left unchanged.
        fun excludeBrands(list: ArrayList<FeedPillUI>) = ArrayList<FeedPillUI>().apply {
            list.forEach { pill ->
                if (!(pill is FeedPillUI.Filter && pill.type == FeedPillUI.Filter.FilterType.BRANDS)) {
                    add(pill)
                }
            }
        }

        // Works like excludeBrands but drops Filter pills of type SALE instead.
        fun excludeSale(list: ArrayList<FeedPillUI>) = ArrayList<FeedPillUI>().apply {
            list.forEach { pill ->
                if (!(pill is FeedPillUI.Filter && pill.type == FeedPillUI.Filter.FilterType.SALE)) {
                    add(pill)
                }
            }
        }

        // Wraps the value, null included, as the initial value of a new MutableStateFlow.
        fun toOptional(o: Any?) = kotlinx.coroutines.flow.MutableStateFlow<Any?>(o)

        // Searches c and then each superclass in turn for a field declared under that name,
        // returning the first match, so a subclass's own field hides one further up.
        fun findResourcesField(c: Class<*>): Field {
            // First try simple 'mResources'
            return try {
                val f = c.getDeclaredField("mResources")
                f
            } catch (th: NoSuchFieldException) {
                // If no class in the chain declares it, the lookup on the class without a
                // superclass throws, and that exception propagates out through every recursive
                // call.
                c.getSuperclass()?.let { superclass ->
                    findResourcesField(superclass)
                } ?: throw th
            }
        }

        // Each node takes five consecutive ints starting at index * 5, and slot 3 holds the extra
        // value; an index past the array end throws ArrayIndexOutOfBoundsException.
        fun getNodeExtra(nodes: IntArray, index: Int) = nodes[(index * 5) + 3]

        // Tests bit 28 of slot 1, one of the flag bits above the 27-bit size.
        fun isFlagBit28(nodes: IntArray, index: Int) = (nodes[(index * 5) + 1] and 0x10000000) != 0

        fun isFlagBit30(nodes: IntArray, index: Int) = (nodes[(index * 5) + 1] and 0x40000000) != 0

        // Reads the low 27 bits of slot 1; e.g. slot 1 = 0x30000005 gives size 5.
        fun getNodeSize(nodes: IntArray, index: Int) = nodes[(index * 5) + 1] and 0x7FFFFFF

        // Adds to slot 4 the classifyState of slot 1's top four bits: for 0x30000005, shr 28
        // yields 3, classifyState gives 2, so the end is slot 4 plus 2. Because shr is arithmetic,
        // a set bit 31 makes the argument negative and the addend 3.
        fun getNodeEnd(nodes: IntArray, index: Int) = nodes[(index * 5) + 4] + classifyState(nodes[(index * 5) + 1] shr 28)

        // Keeps the text as is and maps each link to a Links with its display text and designer
        // slug in the same order; a null link list stays null.
        fun mapToSegment(result: ContextResult): ContextData {
            val text = result.text
            val links = result.links?.map { link ->
                Links(link.displayText, link.designerSlug)
            }
            return ContextData(text, links)
        }

        // Copies the eight fields one to one, with no defaults or conversion.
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

        // For 0 to 7 the result equals the number of set bits in i, with 7 falling to else for 3;
        // any other value, negatives included, also gives 3.
        fun classifyState(i: Int): Int {
            return when (i) {
                0 -> 0
                1, 2, 4 -> 1
                3, 5, 6 -> 2
                else -> 3
            }
        }

        // Negative values throw IllegalArgumentException before the write, leaving the array
        // untouched.
        fun setNodeExtra(index: Int, value: Int, nodes: IntArray) {
            require(value >= 0) { "Failed requirement." }
            nodes[(index * 5) + 3] = value
        }

        // Accepts only 0 through 134217726, which fits in the low 27 bits.
        fun setNodeFlagsValue(index: Int, value: Int, nodes: IntArray) {
            require(value >= 0 && value < 134217727) { "Failed requirement." }
            // Keeps bits 27 to 31 of slot 1 and replaces the low 27 bits; e.g. slot 1 = 0x30000005
            // with value 9 becomes 0x30000009.
            nodes[(index * 5) + 1] = (nodes[(index * 5) + 1] and 0xF8000000.toInt()) or value
        }

        // Creates a Bundle sized for the pairs and stores each by runtime type; a repeated key
        // keeps the later value, and an unsupported type throws IllegalArgumentException naming
        // the type and key, so no Bundle is returned.
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            val data = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // Branch order matters: Bundle is tested before Parcelable, CharSequence (and so
                // String) before Parcelable and Serializable, and arrays before Serializable,
                // since Java arrays are Serializable and would otherwise be stored whole.
                when (value) {
                    // A null value is stored as a null String under the key.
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
                        // value is an array here, so its class always has a component type.
                        val componentType = value::class.java.componentType!!
                        // The declared element type decides, not the elements: Array<String> goes
                        // to putStringArray, while arrayOf<Any>("x") throws even though its only
                        // element is a String.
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
                    is IBinder -> data.putBinder(key, value)
                    is Size -> data.putSize(key, value)
                    is SizeF -> data.putSizeF(key, value)
                    else -> {
                        val canonicalName = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return data
        }

        // Throws IllegalArgumentException with str as the message when z is false.
        fun checkArgument(z: Boolean, str: String) {
            if (!z) {
                throw IllegalArgumentException(str)
            }
        }

        // Zero passes; the exception thrown for negatives carries no message.
        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        // Throws NullPointerException with str as the message when obj is null; it declares no
        // contract, so callers get no smart cast afterwards.
        fun checkNotNull(obj: Any?, str: String) {
            if (obj == null) {
                throw NullPointerException(str)
            }
        }

        // Shared mutable static fields; @JvmField exposes them to Java as plain fields without
        // accessors.
        @JvmField
        var loggingEnabled = false

        @JvmField
        var instance: CommonUtils? = null

        @JvmStatic
        fun logFacebookError(e: Throwable?) {
            // Facebook's exception analyzer: it does nothing until enabled, then reports the SDK
            // features whose packages appear in the throwable's stack trace.
            ExceptionAnalyzer.execute(e)
        }

        // Wraps the state string, unchanged, in a new CheckoutOrder.
        fun createOrderState(orderState: String) = CheckoutOrder(orderState)

        /** A new ArrayList holding the given items, e.g. to put them in a Bundle. */
        fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
    }
}
