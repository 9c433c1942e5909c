/*
 * Stateless helpers on a companion object: a lightness-to-colour conversion, alpha levels chosen
 * from the theme and content colour, repeated squaring steps over long arrays, set builders,
 * size-result mapping, packed constraint arithmetic, a fixed-period sender over a channel and an
 * indented ASN.1 text dump. checkedConstraints validates bounds for boundedConstraints,
 * offsetConstraints and constrainConstraints before packing, while constrainSize, constrainWidth
 * and constrainHeight clamp without it. The dump recurses through appendAsn1Dump, and
 * formatApplicationSpecific calls back into it for nested elements. Each alpha getter, like
 * selectByLuminance itself, brackets its work between composer.c with a fixed key and composer.y.
 */
package androidx.activity

/*
 * The members of ActivityUtils (a merged class) that don't compile yet: library internals
 * (colour science, compose alpha, GF(2^m) squaring, layout constraints, ASN.1 dumps, ...) merged
 * with the app's own helpers, which name shrunken library classes that no file declares (t2, j0,
 * u0, q0, ah, t4, d2, cy, zw, bx, ev) or the sizes filter's PritaToUi and LocalisedSizeUi. They
 * stay here, unchanged, left out of the build; move each back into ActivityUtils once what it
 * names exists.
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

        /**
         * Inputs below 1 return black and inputs above 99 return white. Between those, all three
         * ratios come from the one fy value, are scaled by d65WhitePoint and are passed to
         * t2.a_2.a. Example: L* 50 gives fy = 66/116 ≈ 0.569 and cube ≈ 0.184, which is above
         * 0.008856452, so X, Y and Z all use 0.184.
         */
        @JvmStatic
        fun labToArgb(lstar: Float): Int {
            if (lstar < 1f) return Color.BLACK
            if (lstar > 99f) return Color.WHITE

            // At L* 8 or below, Y uses the linear form. L* 4 gives fy ≈ 0.172 and a cube of about
            // 0.0051, under the threshold, so X and Z also use the linear form, 4 / 903.2963 ≈
            // 0.00443.
            val fy = (lstar + 16f) / 116f
            val yRatio = if (lstar > 8f) fy * fy * fy else (lstar / 903.2963f)
            val cube = (fy * fy * fy)
            val xRatio = if (cube > 0.008856452f) cube else ((fy * 116f - 16f) / 903.2963f)
            val zRatio = if (cube > 0.008856452f) cube else ((fy * 116f - 16f) / 903.2963f)

            val wp = d65WhitePoint
            val x = xRatio * wp[0]
            val y = yRatio * wp[1]
            val z = zRatio * wp[2]
            return t2.a_2.a(x, y, z)
        }

        /**
         * Both arguments are 0.38, so the result is 0.38 whatever the theme and content colour;
         * selectByLuminance still runs for its composer calls.
         */
        @JvmStatic
        fun getLowAlpha(composer: j0.h_2): Float {
            composer.c(-651892877)
            val returnValue = selectByLuminance(0.38f, 0.38f, composer)
            composer.y()
            return returnValue
        }

        /**
         * Returns 0.74 when selectByLuminance takes its high branch and 0.6 otherwise.
         */
        @JvmStatic
        fun getMediumAlpha(composer: j0.h_2): Float {
            composer.c(575700177)
            val returnValue = selectByLuminance(0.74f, 0.6f, composer)
            composer.y()
            return returnValue
        }

        /**
         * Fully opaque only on the high branch; otherwise 0.87.
         */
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
            // In the light case, a value above 0.5 from ah.c_2.R(contentColor) picks
            // highContrastAlpha; in the dark case, a value below 0.5 does. A value of exactly 0.5
            // picks lowContrastAlpha either way, so getHighAlpha then returns 0.87.
            composer.c(-1499253717)
            // The two composer.q reads are cast to z0.t_2 and g0.l_2; a different type stored
            // under either key throws ClassCastException here.
            val contentColor = (composer.q(g0.o_2.a_7) as z0.t_2).a
            val isLightColors = (composer.q(g0.m_2.a_7) as g0.l_2).i()
            val alphaOutput = if (isLightColors) {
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

        /**
         * A fresh 8-element scratch array is made on each call, so calls share no state. zz
         * receives the result of reduceGf2m.
         */
        @JvmStatic
        fun squareGf2m(x: LongArray, zz: LongArray) {
            val t = LongArray(8)
            ah.g_2.w(4, x, t)
            reduceGf2m(t, zz)
        }

        /**
         * Runs reduceGf2m, then ah.g_2.w on zz, until count is used up. The counter is decremented
         * after each reduce, so count 3 reduces three times, and count 0 or a negative count still
         * reduces once.
         */
        @JvmStatic
        fun squareRepeatedGf2m(x: LongArray, count: Int, zz: LongArray) {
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

        /**
         * Unlike the other two, no reduceGf2m step follows; zz holds ah.g_2.w's output directly.
         */
        @JvmStatic
        fun squareProductGf2m(x: LongArray, zz: LongArray) {
            ah.g_2.w(4, x, zz)
        }

        /**
         * Capacity comes from t4.a_2.B of the argument count. Duplicates collapse, so hashSetOf(1,
         * 1, 2) holds two elements, in hash order.
         */
        @JvmStatic
        fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet(t4.a_2.B(elements.size)))

        /**
         * Two or more elements go into a LinkedHashSet, which keeps first-insertion order and
         * drops repeats: (3, 1, 3) iterates as 3 then 1.
         */
        @JvmStatic
        fun <T> setOfElements(vararg elements: T): Set<T> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> singletonSet(elements[0])
                else -> elements.toCollection(LinkedHashSet(t4.a_2.B(elements.size)))
            }
        }

        /**
         * Maps one-to-one and keeps the response's order; an empty localisedSizes list gives an
         * empty list.
         */
        @JvmStatic
        fun toPritaToResult(pritaTo: PritaToResponse): PritaToResult {
            val list = pritaTo.localisedSizes.map { localisedSizes ->
                LocalisedSizeResult(localisedSizes.locale, localisedSizes.sizes)
            }
            return PritaToResult(pritaTo.id, pritaTo.title, list)
        }

        /**
         * Same mapping one layer up, from result types to UI types, with id and title passed
         * through.
         */
        @JvmStatic
        fun toPritaToUi(pritaTo: PritaToResult): PritaToUi {
            val list = pritaTo.localisedSizes.map { localisedSizes ->
                LocalisedSizeUi(localisedSizes.locale, localisedSizes.sizes)
            }
            return PritaToUi(pritaTo.id, pritaTo.title, list)
        }

        /**
         * Each check throws IllegalArgumentException with both values in the message before
         * anything is packed. For example, (10, 5, 0, 0) fails the width check. A max at least as
         * large as a non-negative min can't be negative, so maxima need no separate zero check.
         */
        @JvmStatic
        fun checkedConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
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

        /**
         * Shifts each bound and clamps it at zero, but a max of Int.MAX_VALUE stays unbounded and
         * is not shifted. Example: width bounds 10 and 50 from d2.a_2.h and d2.a_2.f, with
         * horizontal -20, become 0 and 30. Width bounds 10 and 15 become 0 and 0, so min never
         * ends up above max.
         */
        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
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

        /**
         * The width comes from the high 32 bits of size, and the height from d2.i_2.a(size). Each
         * is clamped into its range and the pair is passed to ah.c_2.h. A width of 120 against
         * width bounds 0 and 100 becomes 100.
         */
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long =
            ah.c_2.h(
                (size shr 32).toInt().coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints)),
                d2.i_2.a(size).coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints))
            )

        /**
         * Each of other's bounds is clamped into the matching range of constraints, so the result
         * lies inside constraints: other widths 50 to 200 within 0 to 100 become 50 to 100.
         */
        @JvmStatic
        fun constrainConstraints(constraints: Long, other: Long): Long =
            checkedConstraints(
                d2.a_2.h(other).coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints)),
                d2.a_2.f(other).coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints)),
                d2.a_2.g(other).coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints)),
                d2.a_2.e(other).coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints))
            )

        /**
         * A max of Int.MAX_VALUE leaves any height at or above the min unchanged.
         */
        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int =
            height.coerceIn(d2.a_2.g(constraints), d2.a_2.e(constraints))

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int =
            width.coerceIn(d2.a_2.h(constraints), d2.a_2.f(constraints))

        /**
         * value goes in the high 32 bits and zero in the low 32, so 3 gives 12884901888. A
         * negative value keeps its sign: -1 gives 0xFFFFFFFF00000000.
         */
        @JvmStatic
        fun packHigh(value: Int): Long {
            @Suppress("UNUSED_VARIABLE")
            val k = h1.a_2.k
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        // Sends Unit at a fixed period, skipping ahead when the receiver falls behind.
        @JvmStatic
        suspend fun sendAtFixedPeriod(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
            // Deadlines are kept in System.nanoTime nanoseconds, and delay takes milliseconds,
            // which is why each wait is divided by 1000000.
            var deadline = System.nanoTime() + androidx.fragment.app.z0_2.d(initialDelayMillis)
            delay(initialDelayMillis)
            val delayNs = androidx.fragment.app.z0_2.d(delayMillis)
            // The loop has no exit of its own. It ends when the coroutine is cancelled, or when
            // send throws, as it does on a closed channel. send can suspend until the receiver
            // takes the value, so a slow receiver shows up here as lateness.
            while (true) {
                deadline += delayNs
                channel.send(Unit)
                val now = System.nanoTime()
                var nextDelay = deadline - now
                if (nextDelay < 0L) {
                    nextDelay = 0L
                }
                // When the deadline has already passed, the wait is cut so the next send lands one
                // period step after the old deadline, with no burst of catch-up sends. Example:
                // period 100 ms and 250 ms late gives 100 - 250 % 100 = 50 ms. A zero period skips
                // this branch and sends back to back.
                if (nextDelay == 0L && delayNs != 0L) {
                    val adjustedDelay = delayNs - (now - deadline) % delayNs
                    deadline = now + adjustedDelay
                    delay(adjustedDelay / 1000000L)
                } else {
                    delay(nextDelay / 1000000L)
                }
            }
        }

        /**
         * The dump starts with an empty indent, so the outermost structure begins at column zero
         * and each nesting level adds four spaces.
         */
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
                primitive = obj.b()
            }
            appendAsn1Dump("", primitive, buffer)
            return buffer.toString()
        }

        /**
         * When app.a is set, the contents are reparsed as a sequence and each element is dumped
         * four spaces deeper under a header line. An IOException from the reparse is appended as
         * text after whatever was already written. Otherwise a single line shows tag app.b and the
         * bytes of app.c in hex.
         */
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
            // Sequences, tagged objects and sets each write a header and recurse four spaces
            // deeper, then return. Any other type becomes a single line in the when below, with
            // toString as the fallback.
            val nl = org.bouncycastle.util.Strings.lineSeparator()
            if (obj is u_2) {
                val elements = obj.y()
                val tab = indent + "    "
                buffer.append(indent)
                buffer.append(if (obj is k0_2) "BER Sequence" else if (obj is f1_2) "DER Sequence" else "Sequence")
                buffer.append(nl)
                while (elements.hasMoreElements()) {
                    val element = elements.nextElement()
                    // A null element, or one equal to z0_2.a, prints as NULL instead of recursing.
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
                // Set elements that are not already s are converted through b() before recursing;
                // only null prints as NULL here.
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
                    // Octet and bit strings print sizes only, never their bytes.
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
                    // The direct reference, indirect reference and inner object print only when
                    // present. Encoding and obj.e always print, with obj.e dumped four spaces
                    // deeper.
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

        /**
         * Follows bx.h1_2 layers through their a field until a zw.b_2 supplies its class; any
         * other type yields null.
         */
        @JvmStatic
        fun zw.e_2.capturedClass(): KClass<*>? = when (this) {
            is zw.b_2 -> this.b
            is bx.h1_2 -> this.a.capturedClass()
            else -> null
        }

        // Maps primitive classes to their boxed counterparts.
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun <T : Any> KClass<T>.boxedJavaClassOf(): Class<T> {
            // The cast throws ClassCastException for a KClass that is not a
            // ClassBasedDeclarationContainer. Non-primitive classes return unchanged. Primitive
            // ones map to their box, so Int::class, whose Java class is int, gives
            // java.lang.Integer. A primitive name not in the list falls back to the class itself.
            val jClass = (this as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass as Class<T>
            }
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
