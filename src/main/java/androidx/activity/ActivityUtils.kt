/*
 * Collects unrelated static helpers on a companion object, exposed to Java through @JvmStatic and
 * @JvmField. One group turns 8-bit color channels into linear values on a 0–100 scale and holds
 * 3×3 color matrices and a white point. Another does binary-field arithmetic on four-word
 * elements: multiplyAndReduceGf2m runs multiplyGf2m into an eight-word buffer, then reduceGf2m
 * folds that buffer back to four words. The rest pack ints as little-endian bytes, unwrap Hilt
 * component holders, build filter values from a loosely typed map, send periodic ticks to a
 * channel and hash the app's signing certificates.
 */
package androidx.activity

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import app.brand.BrandEntity
import app.brand.BrandInitials
import follow.brands.FollowingBrandResult
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import app.filters2.FilterType
import app.filters2.AdvancedFilters as FilterValue
import app.feed.listeners.QuickFilterAction as SelectionMode

open class ActivityUtils {

    companion object {

        @JvmField
        val d65WhitePoint = floatArrayOf(95.047f, 100.000f, 108.883f)

        @JvmField
        val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.412338940f, 0.357620630f, 0.180510420f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.0193214100f, 0.119163820f, 0.950344800f))

        @JvmField
        val cat02Matrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.0514610f),
            floatArrayOf(-0.250268f, 1.204414f, 0.0458540f),
            floatArrayOf(-0.0020790f, 0.048952f, 0.953127f))

        @JvmField
        val cat02InverseMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.86206780f, -1.01125470f, 0.149186780f),
            floatArrayOf(0.38752654f, 0.621447440f, -0.008973980f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.049964400f))

        @JvmStatic
        fun throwInvalidApplier() {
            // error() throws IllegalStateException with this message, so the function never
            // returns normally despite its Unit type.
            error("Invalid applier")
        }

        @JvmStatic
        fun linearizeChannel(channel: Int): Float {
            val s = channel / 255f
            // Values up to 0.04045 take the linear segment, and higher values take the 2.4 power
            // curve. For example, channel 10 gives s ≈ 0.0392, then 0.0030, and returns about
            // 0.30, while channel 255 returns 100.
            val y = if (s <= 0.04045f) (s / 12.92f) else Math.pow(((s + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            return y * 100f
        }

        /**
         * Cubes (50 + 16) / 116 ≈ 0.569 and scales it by 100, which gives about 18.42.
         */
        @JvmStatic
        fun getMidGrayLuminance(): Float =
            Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100f

        // Splits a field element into four 60-bit words.
        @JvmStatic
        fun expandGf2m(bytes: LongArray, words: LongArray) {
            val b0 = bytes[0]
            val b1 = bytes[1]
            val b2 = bytes[2]
            val b3 = bytes[3]
            // Words 0–2 keep only their low 60 bits, so each output word starts 60 bits above the
            // previous one.
            words[0] = 0x0FFFFFFFFFFFFFFFL and b0
            words[1] = 0x0FFFFFFFFFFFFFFFL and (b0 ushr 60 xor (b1 shl 4))
            words[2] = 0x0FFFFFFFFFFFFFFFL and (b1 ushr 56 xor (b2 shl 8))
            // The last word is not masked, so it takes the top 12 bits of bytes[2] plus all of
            // bytes[3] shifted up by 12.
            words[3] = b2 ushr 52 xor (b3 shl 12)
        }

        // Reduces an eight-word product to a four-word field element.
        @JvmStatic
        fun reduceGf2m(ll: LongArray, z: LongArray) {
            val zh0 = ll[0]
            val zh1 = ll[1]
            val zh2 = ll[2]
            val zh3 = ll[3]
            val zh4 = ll[4]
            val zh5 = ll[5]
            val zh6 = ll[6]
            val zh7 = ll[7]
            // The high words are folded downward from the top, using shifts of 17 and 47 bits at
            // each level.
            val t6 = zh6 xor (zh7 ushr 17)
            val t5 = zh5 xor (zh7 shl 47) xor (t6 ushr 17)
            val t4 = zh4 xor (zh7 ushr 47) xor (t6 shl 47) xor (t5 ushr 17)
            val t3 = zh3 xor (zh7 shl 17) xor (t6 ushr 47) xor (t5 shl 47) xor (t4 ushr 17)
            // Bits of t3 above bit 46 are carried back into z[0] and z[2], which leaves z[3] with
            // exactly 47 bits.
            val carry = t3 ushr 47
            z[0] = zh0 xor (t4 shl 17) xor carry
            z[1] = zh1 xor (t5 shl 17) xor (t4 ushr 47)
            z[2] = (carry shl 30) xor (zh2 xor (t6 shl 17) xor (t5 ushr 47) xor (t4 shl 47))
            z[3] = 0x7FFFFFFFFFFFL and t3
        }

        @JvmStatic
        fun xorGf2m(x: LongArray, y: LongArray, z: LongArray) {
            // x, y and z each need at least eight words.
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
            z[4] = x[4] xor y[4]
            z[5] = x[5] xor y[5]
            z[6] = x[6] xor y[6]
            z[7] = x[7] xor y[7]
        }

        @JvmStatic
        fun multiplyAndReduceGf2m(x: LongArray, y: LongArray, z: LongArray) {
            // Scratch buffer for the unreduced eight-word product. It is allocated fresh so that z
            // receives only the reduced four words.
            val tt = LongArray(8)
            multiplyGf2m(x, y, tt)
            reduceGf2m(tt, z)
        }

        // Carry-less multiplication of two field elements into an eight-word product.
        @JvmStatic
        fun multiplyGf2m(x: LongArray, y: LongArray, zz: LongArray) {
            val f = LongArray(4)
            val g = LongArray(4)
            expandGf2m(x, f)
            expandGf2m(y, g)

            val u = LongArray(8)
            // These four calls multiply matching 60-bit words of f and g into limbs 0–4 of zz.
            multiplyGf2mStep(u, f[0], g[0], zz, 0)
            multiplyGf2mStep(u, f[1], g[1], zz, 1)
            multiplyGf2mStep(u, f[2], g[2], zz, 2)
            multiplyGf2mStep(u, f[3], g[3], zz, 3)

            // The prefix xor from the top down sets up the Karatsuba sums that the middle products
            // below are added onto.
            var k = 5
            do {
                zz[k] = zz[k] xor zz[k - 1]
                --k
            } while (k > 0)

            multiplyGf2mStep(u, f[0] xor f[1], g[0] xor g[1], zz, 1)
            multiplyGf2mStep(u, f[2] xor f[3], g[2] xor g[3], zz, 3)

            k = 7
            do {
                zz[k] = zz[k] xor zz[k - 2]
                --k
            } while (k > 1)

            // The second Karatsuba level forms the cross terms from the word pairs 0/2 and 1/3,
            // and k4 collects their partial products before they are added into zz[2..5].
            val f02 = f[0] xor f[2]
            val f13 = f[1] xor f[3]
            val g02 = g[0] xor g[2]
            val g13 = g[1] xor g[3]
            multiplyGf2mStep(u, f02 xor f13, g02 xor g13, zz, 3)

            val k4 = LongArray(3)
            multiplyGf2mStep(u, f02, g02, k4, 0)
            multiplyGf2mStep(u, f13, g13, k4, 1)

            val k0 = k4[0]
            val k1 = k4[1]
            val k2 = k4[2]
            val z2 = zz[2] xor k0
            zz[2] = z2
            val z3 = zz[3] xor (k0 xor k1)
            zz[3] = z3
            val z4 = zz[4] xor (k1 xor k2)
            zz[4] = z4
            val z5 = zz[5] xor k2
            zz[5] = z5
            val z0 = zz[0]
            val z1 = zz[1]
            val z6 = zz[6]
            val z7 = zz[7]

            // zz holds 60-bit-spaced limbs at this point. Limb i sits at bit 60·i, so each line
            // shifts by a step that grows by 4 to pack the limbs into contiguous 64-bit words.
            zz[0] = z0 xor (z1 shl 60)
            zz[1] = (z1 ushr 4) xor (z2 shl 56)
            zz[2] = (z2 ushr 8) xor (z3 shl 52)
            zz[3] = (z3 ushr 12) xor (z4 shl 48)
            zz[4] = (z4 ushr 16) xor (z5 shl 44)
            zz[5] = (z5 ushr 20) xor (z6 shl 40)
            zz[6] = (z6 ushr 24) xor (z7 shl 36)
            zz[7] = z7 ushr 28
        }

        // Multiplies two 60-bit words using a table of small multiples of y0 and xors the result into zz.
        @JvmStatic
        fun multiplyGf2mStep(
            u: LongArray,
            x0: Long,
            y0: Long,
            zz: LongArray,
            zzOff: Int
        ) {
            // u[0] is never written and must be zero. u[1..7] become the carry-less multiples 1–7
            // of y0, and each is looked up by a 3-bit digit of x0.
            u[1] = y0
            val y2 = y0 shl 1
            u[2] = y2
            val y3 = y2 xor y0
            u[3] = y3
            u[4] = y2 shl 1
            u[5] = u[4] xor y0
            u[6] = y3 shl 1
            u[7] = u[6] xor y0
            val x0b = x0.toInt()
            // The low 6 bits of x0 are handled here as two 3-bit digits. The loop then takes 6
            // more bits per pass, from bit 54 down to bit 6.
            var k0 = (u[(x0b ushr 3) and 7] shl 3) xor u[x0b and 7]

            var k1 = 0L
            var i = 54
            do {
                val bits = (x0 ushr i).toInt()
                val k0a = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3)
                k0 = k0 xor (k0a shl i)
                // On the JVM a shift count of -i acts as 64 - i, so k1 receives the bits of k0a
                // that the shift left by i pushed past bit 63.
                k1 = k1 xor (k0a ushr -i)
                i -= 6
            } while (i > 0)

            // The low 60 bits go into limb zzOff. Everything above them, together with k1 moved up
            // by 4, goes into the next limb.
            zz[zzOff] = zz[zzOff] xor (0x0FFFFFFFFFFFFFFFL and k0)
            val next = zzOff + 1
            // This includes a correction selected by bit 59 of y0. It covers table bits lost when
            // multiples of a 60-bit y0 are shifted left by 3.
            zz[next] = ((((x0 and 0x0820820820820820L and ((y0 shl 4) shr 63)) ushr 5) xor k1) shl 4) xor (k0 ushr 60) xor zz[next]
        }

        @JvmStatic
        fun writeIntLittleEndian(value: Int, offset: Int, bytes: ByteArray) {
            // Writes the low byte first, so 0x01020304 is stored as 04 03 02 01 starting at
            // offset.
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * Each byte is masked with 0xff before shifting, so a stored -1 counts as 255 instead of
         * sign-extending over the higher bytes.
         */
        @JvmStatic
        fun readIntLittleEndian(offset: Int, bytes: ByteArray): Int =
            (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16) or
                ((bytes[offset + 3].toInt() and 0xff) shl 24)

        @JvmStatic
        fun <T> castComponent(delegateClass: Class<T>, delegate: Any): T {
            // Holders that only implement GeneratedComponentManager are unwrapped through
            // generatedComponent() until a GeneratedComponent is reached. The final cast throws if that object is not a delegateClass.
            if (delegate is dagger.hilt.internal.GeneratedComponent) {
                return delegateClass.cast(delegate)
            }
            if (delegate !is dagger.hilt.internal.GeneratedComponentManager<*>) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        delegate.javaClass, dagger.hilt.internal.GeneratedComponent::class.java, dagger.hilt.internal.GeneratedComponentManager::class.java
                    )
                )
            }
            // Recurses one holder level at a time. The !! throws if a holder returns null from
            // generatedComponent().
            return castComponent(delegateClass, delegate.generatedComponent()!!)
        }

        /**
         * Collections.singleton returns an immutable set containing only this element.
         */
        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

        @JvmStatic
        fun FollowingBrandResult.toBrandModel(brandNameFormatter: BrandInitials): BrandEntity.Brand {
            val brandName = name
            // A missing profileImage is stored as an empty string. Initials are always derived
            // from the same name passed as the first argument.
            return BrandEntity.Brand(
                brandName,
                brandNameFormatter.initialsOf(brandName),
                slug,
                brandType,
                profileImage ?: "",
                2,
            )
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun buildFilterValues(map: Map<String, Any?>?): ArrayList<FilterValue> {
            // A null map yields an empty list. Entries are added in a fixed order: product type,
            // category, each subcategory, color, material, discount_to, then discount_from.
            val list = ArrayList<FilterValue>()
            val productType = map?.get("product_type")?.toString()
            if (productType != null) {
                list.add(createFilterValue(FilterType.PRODUCT_TYPE, productType))
            }
            val category = map?.get("category")?.toString()
            if (category != null) {
                list.add(createFilterValue(FilterType.CATEGORY, category))
            }
            (map?.get("subcategory") as List<String>?)?.forEach {
                list.add(createFilterValue(FilterType.SUB_CATEGORY, it))
            }
            (map?.get("color") as List<String>?)?.forEach {
                list.add(createFilterValue(FilterType.COLOR, it))
            }
            (map?.get("material") as List<String>?)?.forEach {
                list.add(createFilterValue(FilterType.MATERIAL, it))
            }
            val discountTo = map?.get("discount_to")?.toString()
            if (discountTo != null) {
                list.add(createFilterValue(FilterType.DISCOUNT_TO, discountTo))
            }
            val discountFrom = map?.get("discount_from")?.toString()
            if (discountFrom != null) {
                list.add(createFilterValue(FilterType.DISCOUNT_FROM, discountFrom))
            }
            return list
        }

        @JvmStatic
        fun createFilterValue(filterType: FilterType, value: String): FilterValue {
            // The kind is chosen by enum position. The constant at ordinal 0 gets 2, the one at
            // ordinal 3 gets 1, and every other constant gets 3.
            val kind = when (filterType.ordinal) {
                0 -> 2
                3 -> 1
                else -> 3
            }
            return FilterValue(kind, value, true, true, filterType, value, true, SelectionMode.Default, emptyList())
        }

        /**
         * Calls provider to obtain a function, then calls that function and returns its result.
         */
        @JvmStatic
        fun invokeProvided(provider: () -> () -> Any?): Any? = provider()()

        // Sends Unit after the initial delay and then again after each fixed delay.
        @JvmStatic
        suspend fun sendWithFixedDelay(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
            // send suspends until the channel accepts the value, so each interval starts after
            // delivery. The loop ends only through cancellation or an exception thrown by send.
            delay(initialDelayMillis)
            while (true) {
                channel.send(Unit)
                delay(delayMillis)
            }
        }

        @JvmStatic
        fun getSignatureHashes(context: Context): String {
            try {
                val signatures: Array<Signature> =
                    context.packageManager.getPackageInfo(context.packageName, 64).signatures
                val sb = StringBuilder()
                // digest() resets the instance, so each signature is hashed on its own and not
                // chained to the previous one.
                val instance = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    instance.update(signature.toByteArray())
                    // Flag 0 is Base64.DEFAULT, which wraps lines and ends the encoded text with a
                    // newline before the ":" separator.
                    sb.append(Base64.encodeToString(instance.digest(), 0))
                    sb.append(":")
                }
                // Drops the trailing separator. If there are no signatures, the result is an empty
                // string.
                if (sb.length > 0) {
                    sb.setLength(sb.length - 1)
                }
                return sb.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        /**
         * The cast throws if the KClass implementation does not extend
         * ClassBasedDeclarationContainer.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.javaClassOf(): Class<T> =
            (this as ClassBasedDeclarationContainer).jClass as Class<T>
    }
}
