package androidx.activity

/*
 * The members of ActivityUtils (a merged class) that don't compile yet: library internals
 * (colour science, compose alpha, GF(2^m) arithmetic, ASN.1 dumps, ...) merged with the app's own
 * helpers. They stay here, unchanged, left out of the build; move each back into ActivityUtils once
 * what it names exists.
 */

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.util.Base64
import app.brand.BrandEntity
import app.brand.BrandInitials
import content.ModifierContent
import cy.b0_2
import cy.c0_2
import cy.d0_2
import cy.e1_2
import cy.f1_2
import cy.g0_2
import cy.g1_2
import cy.j1_2
import cy.k0_2
import cy.l1_2
import cy.m0_2
import cy.m1_2
import cy.n1_2
import cy.o0_2
import cy.p_2
import cy.r0_2
import cy.s
import cy.s0_2
import cy.u_2
import cy.x0_2
import cy.x_2
import cy.y0_2
import cy.z0_2
import app.filters2.FilterType
import app.filters2.AdvancedFilters as FilterValue
import app.filters2.LocalisedSizeResult
import app.filters2.PritaToResponse
import app.filters2.PritaToResult
import filtersui.LocalisedSizeUi
import app.filters3.PritaToUi
import follow.brands.FollowingBrandResult
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import app.feed.listeners.QuickFilterAction as SelectionMode

open class ActivityUtilsRest : ev.b_2 {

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
            error("Invalid applier")
        }

        @JvmStatic
        fun linearizeChannel(channel: Int): Float {
            val s = channel / 255f
            // This is the sRGB transfer curve, scaled to 0..100. Example: 255 gives 100, and 10
            // falls on the linear segment, giving about 0.304.
            val y = if (s <= 0.04045f) (s / 12.92f) else Math.pow(((s + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            return y * 100f
        }

        @JvmStatic
        fun labToArgb(lstar: Float): Int {
            // Lightness outside 1..99 snaps to pure black or white.
            if (lstar < 1f) return Color.BLACK
            if (lstar > 99f) return Color.WHITE

            val fy = (lstar + 16f) / 116f
            // L* of 8 is where the CIE cube curve meets its linear segment. Example: 50 gives fy
            // of about 0.569 and a Y ratio of about 0.184, which scaled by the white point gives Y
            // of about 18.42.
            val yRatio = if (lstar > 8f) fy * fy * fy else (lstar / 903.2963f)
            val cube = (fy * fy * fy)
            // Only lightness is given, so X and Z use the Y curve and the result is a neutral
            // gray.
            val xRatio = if (cube > 0.008856452f) cube else ((fy * 116f - 16f) / 903.2963f)
            val zRatio = if (cube > 0.008856452f) cube else ((fy * 116f - 16f) / 903.2963f)

            val wp = d65WhitePoint
            val x = xRatio * wp[0]
            val y = yRatio * wp[1]
            val z = zRatio * wp[2]
            return t2.a_2.a(x, y, z)
        }

        @JvmStatic
        fun getMidGrayLuminance(): Float =
            Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100f

        @JvmStatic
        fun getLowAlpha(composer: j0.h_2): Float {
            // c(...) and y() are called as a pair around the body. Returning between them would
            // leave the opened group unclosed.
            composer.c(-651892877)
            val returnValue = selectByLuminance(0.38f, 0.38f, composer)
            composer.y()
            return returnValue
        }

        @JvmStatic
        fun getMediumAlpha(composer: j0.h_2): Float {
            composer.c(575700177)
            val returnValue = selectByLuminance(0.74f, 0.6f, composer)
            composer.y()
            return returnValue
        }

        @JvmStatic
        fun getHighAlpha(composer: j0.h_2): Float {
            composer.c(-1305244065)
            val returnValue = selectByLuminance(1f, 0.87f, composer)
            composer.y()
            return returnValue
        }

        // Picks the alpha depending on how the content color contrasts with the light or dark theme.
        @JvmStatic
        fun selectByLuminance(highContrastAlpha: Float, lowContrastAlpha: Float, composer: j0.h_2): Float {
            composer.c(-1499253717)
            val contentColor = (composer.q(g0.o_2.a_7) as z0.t_2).a
            val isLightColors = (composer.q(g0.m_2.a_7) as g0.l_2).i()
            val alphaOutput = if (isLightColors) {
                // The comparison flips with the theme: dark content on a light theme, or light
                // content on a dark one, counts as high contrast.
                if (ah.c_2.R(contentColor) > 0.5) highContrastAlpha else lowContrastAlpha
            } else {
                if (ah.c_2.R(contentColor) < 0.5) highContrastAlpha else lowContrastAlpha
            }
            composer.y()
            return alphaOutput
        }

        @JvmStatic
        fun modifierContent(modifier: u0.f_2): q0.a_2 =
            ah.c_2.x(-985542424, ModifierContent(modifier), true)

        // Splits a field element into four 60-bit words.
        @JvmStatic
        fun expandGf2m(bytes: LongArray, words: LongArray) {
            val b0 = bytes[0]
            val b1 = bytes[1]
            val b2 = bytes[2]
            val b3 = bytes[3]
            // Example: words[1] takes the top 4 bits of b0 and the low 56 bits of b1. The last
            // word is not masked; it holds the remaining 12 bits of b2 and the 47 usable bits of
            // b3.
            words[0] = 0x0FFFFFFFFFFFFFFFL and b0
            words[1] = 0x0FFFFFFFFFFFFFFFL and (b0 ushr 60 xor (b1 shl 4))
            words[2] = 0x0FFFFFFFFFFFFFFFL and (b1 ushr 56 xor (b2 shl 8))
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
            // Words 4..7 are folded down with shifts of 17 and 47, highest word first, because
            // each fold can spill into the word below it.
            val t6 = zh6 xor (zh7 ushr 17)
            val t5 = zh5 xor (zh7 shl 47) xor (t6 ushr 17)
            val t4 = zh4 xor (zh7 ushr 47) xor (t6 shl 47) xor (t5 ushr 17)
            val t3 = zh3 xor (zh7 shl 17) xor (t6 ushr 47) xor (t5 shl 47) xor (t4 ushr 17)
            // Bits of t3 at or above bit 47 lie outside the field. They are folded once more, into
            // the low bits of z[0] and at bit 30 of z[2]. After that, z[3] keeps only 47 bits, so
            // an element holds 3 * 64 + 47 bits.
            val carry = t3 ushr 47
            z[0] = zh0 xor (t4 shl 17) xor carry
            z[1] = zh1 xor (t5 shl 17) xor (t4 ushr 47)
            z[2] = (carry shl 30) xor (zh2 xor (t6 shl 17) xor (t5 ushr 47) xor (t4 shl 47))
            z[3] = 0x7FFFFFFFFFFFL and t3
        }

        @JvmStatic
        fun squareGf2m(x: LongArray, zz: LongArray) {
            val t = LongArray(8)
            ah.g_2.w(4, x, t)
            reduceGf2m(t, zz)
        }

        @JvmStatic
        fun squareRepeatedGf2m(x: LongArray, count: Int, zz: LongArray) {
            // The reduction runs before the count is checked, so a count of zero or less still
            // squares once.
            var len = count

            val t = LongArray(8)
            ah.g_2.w(4, x, t)
            while (true) {
                reduceGf2m(t, zz)
                if (--len > 0) {
                    ah.g_2.w(4, zz, t)
                } else {
                    break
                }
            }
        }

        @JvmStatic
        fun squareProductGf2m(x: LongArray, zz: LongArray) {
            ah.g_2.w(4, x, zz)
        }

        /**
         * All eight words are xored, so every array must be product-sized.
         */
        @JvmStatic
        fun xorGf2m(x: LongArray, y: LongArray, z: LongArray) {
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
            val tt = LongArray(8)
            multiplyGf2m(x, y, tt)
            reduceGf2m(tt, z)
        }

        // Carry-less multiplication of two field elements into an eight-word product.
        @JvmStatic
        fun multiplyGf2m(x: LongArray, y: LongArray, zz: LongArray) {
            // Each step xors into zz, so zz must be zeroed and hold eight words. The operands are
            // regrouped into 60-bit words so that partial products and shifts leave headroom.
            val f = LongArray(4)
            val g = LongArray(4)
            expandGf2m(x, f)
            expandGf2m(y, g)

            val u = LongArray(8)
            multiplyGf2mStep(u, f[0], g[0], zz, 0)
            multiplyGf2mStep(u, f[1], g[1], zz, 1)
            multiplyGf2mStep(u, f[2], g[2], zz, 2)
            multiplyGf2mStep(u, f[3], g[3], zz, 3)

            // Karatsuba-style combination: each half-product is folded into its neighbour before
            // the cross products are added. Changing the loop bounds or the order of steps gives a
            // wrong product.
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

            // This converts the eight base-2^60 words back into packed 64-bit words. Word i is
            // shifted right by 4*i and takes the next word's low bits at 64 - 4*i.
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
            // u[0] is never written, so callers must pass a zeroed array: entry 0 stands for the
            // zero multiple. Entries 1..7 are the carry-less multiples of y0, e.g. u[3] = (y0 shl
            // 1) xor y0.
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
            var k0 = (u[(x0b ushr 3) and 7] shl 3) xor u[x0b and 7]

            var k1 = 0L
            var i = 54
            // x0 is consumed six bits at a time from bit 54 down to bit 6; bits 0..5 were handled
            // just above. For shifts past bit 63, `ushr -i` acts as `ushr (64 - i)`, which
            // collects the overflow in k1.
            do {
                val bits = (x0 ushr i).toInt()
                val k0a = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3)
                k0 = k0 xor (k0a shl i)
                k1 = k1 xor (k0a ushr -i)
                i -= 6
            } while (i > 0)

            zz[zzOff] = zz[zzOff] xor (0x0FFFFFFFFFFFFFFFL and k0)
            val next = zzOff + 1
            // The mask term is all ones only when bit 59 of y0 is set; it puts back high bits of
            // the product that the shifted table entries pushed past bit 63. The upper part goes
            // to zz[zzOff + 1], shifted up by 4, so together with the 60-bit low part the result
            // stays in base 2^60.
            zz[next] = ((((x0 and 0x0820820820820820L and ((y0 shl 4) shr 63)) ushr 5) xor k1) shl 4) xor (k0 ushr 60) xor zz[next]
        }

        @JvmStatic
        fun writeIntLittleEndian(value: Int, offset: Int, bytes: ByteArray) {
            // Little-endian byte order: 0x12345678 is written as 78 56 34 12. offset + 3 must be
            // inside the array.
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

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
            return castComponent(delegateClass, delegate.generatedComponent()!!)
        }

        @JvmStatic
        fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet(t4.a_2.B(elements.size)))

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)

        @JvmStatic
        fun <T> setOfElements(vararg elements: T): Set<T> {
            // Duplicates collapse and, with two or more elements, insertion order is kept. A
            // single element yields an immutable singleton.
            return when (elements.size) {
                0 -> emptySet()
                1 -> singletonSet(elements[0])
                else -> elements.toCollection(LinkedHashSet(t4.a_2.B(elements.size)))
            }
        }

        @JvmStatic
        fun toPritaToResult(pritaTo: PritaToResponse): PritaToResult {
            val list = pritaTo.localisedSizes.map { localisedSizes ->
                LocalisedSizeResult(localisedSizes.locale, localisedSizes.sizes)
            }
            return PritaToResult(pritaTo.id, pritaTo.title, list)
        }

        @JvmStatic
        fun toPritaToUi(pritaTo: PritaToResult): PritaToUi {
            val list = pritaTo.localisedSizes.map { localisedSizes ->
                LocalisedSizeUi(localisedSizes.locale, localisedSizes.sizes)
            }
            return PritaToUi(pritaTo.id, pritaTo.title, list)
        }

        @JvmStatic
        fun FollowingBrandResult.toBrandModel(brandNameFormatter: BrandInitials): BrandEntity.Brand {
            val brandName = name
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
        fun invokeProvided(provider: () -> () -> Any?): Any? = provider()()

        @JvmStatic
        fun checkedConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Each require throws IllegalArgumentException, so every packed value built here has
            // min <= max and non-negative minimums.
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return d2.a_2.a_3.b(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bits 2 and 8 of the mask leave the corresponding maximum unbounded.
        @JvmStatic
        fun boundedConstraints(maxWidth: Int, maxHeight: Int, mask: Int): Long =
            checkedConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )

        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // Int.MAX_VALUE means "unbounded" and is never shifted. Every other bound is clamped
            // at zero. Example: min 10 and max 100 offset by -20 give min 0 and max 80.
            var minWidth = d2.a_2.h(constraints) + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = d2.a_2.f(constraints)
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = d2.a_2.g(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = d2.a_2.e(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight < 0) {
                    maxHeight = 0
                }
            }
            return checkedConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long =
            ah.c_2.h(
                (size shr 32).toInt().coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints)),
                d2.i_2.a(size).coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints))
            )

        @JvmStatic
        fun constrainConstraints(constraints: Long, other: Long): Long =
            checkedConstraints(
                d2.a_2.h(other).coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints)),
                d2.a_2.f(other).coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints)),
                d2.a_2.g(other).coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints)),
                d2.a_2.e(other).coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints))
            )

        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int =
            height.coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints))

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int =
            width.coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints))

        @JvmStatic
        fun packHigh(value: Int): Long {
            @Suppress("UNUSED_VARIABLE")
            val k = h1.a_2.k
            // The value goes into the upper 32 bits and the lower half is zero, e.g. 3 becomes
            // 0x0000000300000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        // Sends Unit after the initial delay and then again after each fixed delay.
        @JvmStatic
        suspend fun sendWithFixedDelay(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
            // send suspends until the value is taken, so the real interval is the delay plus the
            // receiver's time. The loop ends only through cancellation or a send failure.
            delay(initialDelayMillis)
            while (true) {
                channel.send(Unit)
                delay(delayMillis)
            }
        }

        // Sends Unit at a fixed period, skipping ahead when the receiver falls behind.
        @JvmStatic
        suspend fun sendAtFixedPeriod(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
            // The deadline runs on System.nanoTime(). Sleep times are converted to milliseconds by
            // integer division, so sub-millisecond remainders are dropped.
            var deadline = System.nanoTime() + androidx.fragment.app.z0_2.d(initialDelayMillis)
            delay(initialDelayMillis)
            val delayNs = androidx.fragment.app.z0_2.d(delayMillis)
            while (true) {
                deadline += delayNs
                channel.send(Unit)
                val now = System.nanoTime()
                var nextDelay = deadline - now
                if (nextDelay < 0L) {
                    nextDelay = 0L
                }
                // When the receiver is late, the wait is realigned to the period grid instead of
                // firing a burst. Example: with a 100 ms period and a send that returns 250 ms
                // past the deadline, (now - deadline) % delayNs is 50 ms, so the next send waits
                // 50 ms.
                if (nextDelay == 0L && delayNs != 0L) {
                    val adjustedDelay = delayNs - (now - deadline) % delayNs
                    deadline = now + adjustedDelay
                    delay(adjustedDelay / 1000000L)
                } else {
                    delay(nextDelay / 1000000L)
                }
            }
        }

        @JvmStatic
        fun dumpAsn1(obj: cy.e_2): String {
            val buffer = StringBuffer()
            val primitive: s
            if (obj is s) {
                primitive = obj
            } else {
                @Suppress("USELESS_IS_CHECK")
                if (obj !is cy.e_2) {
                    return "unknown object type " + obj.toString()
                }
                // Non-primitive objects are converted with b() before dumping.
                primitive = obj.b()
            }
            appendAsn1Dump("", primitive, buffer)
            return buffer.toString()
        }

        @JvmStatic
        fun formatApplicationSpecific(type: String, indent: String, obj: s, nl: String): String {
            val app = cy.a_2.v(obj)
            val buffer = StringBuffer()
            if (app.a) {
                try {
                    val sequence = u_2.w(app.w())
                    buffer.append(indent + type + " ApplicationSpecific[" + app.b + "]" + nl)
                    val elements = sequence.y()
                    while (elements.hasMoreElements()) {
                        appendAsn1Dump(indent + "    ", elements.nextElement() as s, buffer)
                    }
                } catch (e: IOException) {
                    // A parse failure is written into the output instead of being thrown, so the
                    // dump may end early.
                    buffer.append(e)
                }
                return buffer.toString()
            }
            return indent + type + " ApplicationSpecific[" + app.b + "] (" +
                org.bouncycastle.util.Strings.fromByteArray(org.bouncycastle.util.encoders.Hex.encode(org.bouncycastle.util.Arrays.clone(app.c))) + ")" + nl
        }

        // Appends an indented, human-readable description of an ASN.1 structure.
        @JvmStatic
        fun appendAsn1Dump(indent: String, obj: s, buffer: StringBuffer) {
            val nl = org.bouncycastle.util.Strings.lineSeparator()
            if (obj is u_2) {
                val elements = obj.y()
                val tab = indent + "    "
                buffer.append(indent)
                buffer.append(if (obj is k0_2) "BER Sequence" else if (obj is f1_2) "DER Sequence" else "Sequence")
                buffer.append(nl)
                while (elements.hasMoreElements()) {
                    val element = elements.nextElement()
                    // Both null and the z0_2.a instance print as NULL. Each nesting level adds
                    // four spaces of indent.
                    if (element == null || element == z0_2.a) {
                        buffer.append(tab)
                        buffer.append("NULL")
                        buffer.append(nl)
                    } else {
                        appendAsn1Dump(tab, if (element is s) element else (element as cy.e_2).b(), buffer)
                    }
                }
                return
            }
            if (obj is b0_2) {
                val tab = indent + "    "
                buffer.append(indent)
                buffer.append(if (obj is o0_2) "BER Tagged [" else "Tagged [")
                buffer.append(Integer.toString(obj.a))
                buffer.append(']')
                // A tag that is not explicit is marked IMPLICIT.
                if (!obj.b) {
                    buffer.append(" IMPLICIT ")
                }
                buffer.append(nl)
                appendAsn1Dump(tab, obj.w(), buffer)
                return
            }
            if (obj is x_2) {
                val tab = indent + "    "
                buffer.append(indent)
                buffer.append(if (obj is m0_2) "BER Set" else if (obj is g1_2) "DER Set" else "Set")
                buffer.append(nl)
                for (element in obj.a) {
                    if (element == null) {
                        buffer.append(tab)
                        buffer.append("NULL")
                        buffer.append(nl)
                    } else {
                        appendAsn1Dump(tab, if (element is s) element else element.b(), buffer)
                    }
                }
                return
            }
            when (obj) {
                is p_2 -> {
                    val label = if (obj is g0_2) "BER Constructed Octet String[" else "DER Octet String["
                    buffer.append(indent + label + obj.a.size + "] ")
                    buffer.append(nl)
                }
                is cy.o_2 -> buffer.append(indent + "ObjectIdentifier(" + obj.a + ")" + nl)
                is cy.c_2 -> buffer.append(indent + "Boolean(" + obj.y() + ")" + nl)
                is cy.l_2 -> buffer.append(indent + "Integer(" + obj.y() + ")" + nl)
                is s0_2 -> {
                    buffer.append(indent + "DER Bit String[" + obj.v().size + ", " + obj.b + "] ")
                    buffer.append(nl)
                }
                is y0_2 -> buffer.append(indent + "IA5String(" + obj.d() + ") " + nl)
                is j1_2 -> buffer.append(indent + "UTF8String(" + obj.d() + ") " + nl)
                is e1_2 -> buffer.append(indent + "PrintableString(" + obj.d() + ") " + nl)
                is m1_2 -> buffer.append(indent + "VisibleString(" + obj.d() + ") " + nl)
                is r0_2 -> buffer.append(indent + "BMPString(" + obj.d() + ") " + nl)
                is cy.h1_2 -> buffer.append(indent + "T61String(" + obj.d() + ") " + nl)
                is x0_2 -> buffer.append(indent + "GraphicString(" + obj.d() + ") " + nl)
                is l1_2 -> buffer.append(indent + "VideotexString(" + obj.d() + ") " + nl)
                is c0_2 -> buffer.append(indent + "UTCTime(" + obj.w() + ") " + nl)
                is cy.j_2 -> buffer.append(indent + "GeneralizedTime(" + obj.A() + ") " + nl)
                is d0_2 -> buffer.append(formatApplicationSpecific("BER", indent, obj, nl))
                is n1_2 -> buffer.append(formatApplicationSpecific("", indent, obj, nl))
                is cy.h_2 -> buffer.append(indent + "DER Enumerated(" + BigInteger(obj.a) + ")" + nl)
                is cy.i_2 -> {
                    buffer.append(indent + "External " + nl)
                    val tab = indent + "    "
                    if (obj.a != null) {
                        buffer.append(tab + "Direct Reference: " + obj.a.a + nl)
                    }
                    if (obj.b != null) {
                        buffer.append(tab + "Indirect Reference: " + obj.b.toString() + nl)
                    }
                    val inner = obj.c
                    if (inner != null) {
                        appendAsn1Dump(tab, inner, buffer)
                    }
                    buffer.append(tab + "Encoding: " + obj.d + nl)
                    appendAsn1Dump(tab, obj.e, buffer)
                }
                else -> buffer.append(indent + obj.toString() + nl)
            }
        }

        @JvmStatic
        fun zw.e_2.capturedClass(): KClass<*>? = when (this) {
            is zw.b_2 -> this.b
            is bx.h1_2 -> this.a.capturedClass()
            else -> null
        }

        @JvmStatic
        fun getSignatureHashes(context: Context): String {
            try {
                val signatures: Array<Signature> =
                    context.packageManager.getPackageInfo(context.packageName, 64).signatures
                val sb = StringBuilder()
                val instance = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    // digest() resets the MessageDigest, so each signature is hashed on its own.
                    // Hashes are joined with ':', and the trailing separator is removed. The
                    // result is an empty string when there are no signatures or the lookup fails.
                    instance.update(signature.toByteArray())
                    sb.append(Base64.encodeToString(instance.digest(), 0))
                    sb.append(":")
                }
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

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> KClass<T>.javaClassOf(): Class<T> =
            (this as ClassBasedDeclarationContainer).jClass as Class<T>

        // Maps primitive classes to their boxed counterparts.
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun <T : Any> KClass<T>.boxedJavaClassOf(): Class<T> {
            val jClass = (this as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass as Class<T>
            }
            // Non-primitive classes pass through unchanged. For example, Int::class maps to
            // java.lang.Integer instead of the primitive int.
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            } as Class<T>
        }
    }
}
