/*
 * Provides Android styled-attribute id arrays and arithmetic on 571-bit binary polynomials held as
 * nine 64-bit words, least significant word first, with at most 59 bits used in the top word.
 * xorBlock and xorAccumulate add elements, multiplyField forms an unreduced 18-word product and
 * reduce folds it back to nine words modulo x^571 + x^10 + x^5 + x^2 + 1; multiplyReduce chains
 * the two. For repeated multiplication by one fixed element, expandKey first builds a table of its
 * nibble multiples, and multiplyReduceAlt runs mixLayer against that table before reducing.
 * Product buffers must start zeroed, since the multiply steps XOR into them.
 */
package focus

import com.dalterel.lystapp.R

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Attribute arrays for obtainStyledAttributes and the 571-bit field arithmetic. The rest of the
 * first-commit object (focus state transitions, squaring, lock states, the DNS lookup) waits,
 * unchanged, in FocusUtilsRest.kt.
 */
object FocusUtils : Shutdownable {

    // Precomputes the 288-word table used by mixLayer.
    @JvmStatic
    fun expandKey(k: LongArray): LongArray {
        // Table of 32 entries of nine words each: entry j at offset 9*j holds j·k for j below 16,
        // entries 16 to 31 hold entries 0 to 15 times x^4, and entry 0 stays zero.
        val rk = LongArray(288)
        // Entry 1 is k itself.
        System.arraycopy(k, 0, rk, 9, 9)

        var pos = 0
        // Each pass fills entries 2m and 2m+1 for m = 1 up to 7: pos runs 18, 36, ..., 126 and
        // half = pos/2 points at entry m, so the second pass reads entry 2 at 18 and writes entry
        // 4 at 36.
        for (i in 7 downTo 1) {
            pos += 18
            val half = pos ushr 1
            var carry = 0L
            // Shifts entry m left one bit across its nine words, which multiplies it by x; carry
            // ushr 63 brings in the top bit of the word below.
            for (j in 0 until 9) {
                val word = rk[half + j]
                rk[pos + j] = (carry ushr 63) or (word shl 1)
                carry = word
            }
            val top = rk[pos + 8]
            // Bits 59 and up of the top word are degree 571 and above; since x^571 = x^10 + x^5 +
            // x^2 + 1 they are XORed back into word 0 at shifts 0, 2, 5 and 10, and the top word
            // is then cut to 59 bits.
            val overflow = top ushr 59
            rk[pos] = (overflow shl 10) xor ((overflow shl 2) xor overflow xor (overflow shl 5)) xor rk[pos]
            rk[pos + 8] = top and 0x7ffffffffffffffL

            // Entry 2m+1 is entry 2m XOR entry 1, that is (2m+1)·k.
            for (j in 0 until 9) {
                rk[pos + 9 + j] = rk[9 + j] xor rk[pos + j]
            }
        }
        // Shifts all 144 words of entries 0 to 15 left by four bits into entries 16 to 31, giving
        // each entry times x^4 with no reduction; with k reduced, top words hold at most 59 bits,
        // so carry ushr 60 from one entry's top word is zero and entries stay separate.
        var carry = 0L
        for (i in 0 until 144) {
            val word = rk[i]
            rk[144 + i] = (carry ushr 60) or (word shl 4)
            carry = word
        }
        return rk
    }

    /**
     * Each array lists attribute ids for obtainStyledAttributes; an attribute's position in its
     * array is the index used to read its value from the returned TypedArray, so reordering
     * entries changes those indices.
     */
    @JvmField
    val titleAttrs = intArrayOf(R.attr.title)
    @JvmField
    val indexBarAttrs = intArrayOf(
        R.attr.indexDisabledTextColor,
        R.attr.indexEnabledTextColor,
        R.attr.setIndexBarColor,
        R.attr.setIndexBarColorRes,
        R.attr.setIndexBarCornerRadius,
        R.attr.setIndexBarHighlightTextColor,
        R.attr.setIndexBarHighlightTextColorRes,
        R.attr.setIndexBarStrokeColor,
        R.attr.setIndexBarStrokeWidth,
        R.attr.setIndexBarTransparentValue,
        R.attr.setIndexTextSize,
        R.attr.setIndexbarMargin,
        R.attr.setIndexbarWidth,
        R.attr.setPreviewColor,
        R.attr.setPreviewPadding,
        R.attr.setPreviewTextColor,
        R.attr.setPreviewTextSize,
        R.attr.setPreviewTransparentValue
    )
    /**
     * Mixes framework android.R.attr ids with app R.attr ids, so hint is read at index 0 and
     * inputType at index 1.
     */
    @JvmField
    val textInputAttrs = intArrayOf(
        android.R.attr.hint,
        android.R.attr.inputType,
        R.attr.boxBackgroundColor,
        R.attr.editTextTextAppearance,
        R.attr.endIconDrawable,
        R.attr.endIconTint,
        R.attr.errorBoxBackgroundColor,
        R.attr.expandedHintEnabled,
        R.attr.helperText,
        R.attr.hintTextAppearance,
    )
    @JvmField
    val titleOnlyAttrs = intArrayOf(R.attr.title)
    @JvmField
    val productItemAttrs = intArrayOf(
        R.attr.createdLabel,
        R.attr.image,
        R.attr.price,
        R.attr.salePrice,
        R.attr.salesPriceVisible,
        R.attr.seenIcon,
        R.attr.title,
    )
    @JvmField
    val productBannerAttrs = intArrayOf(
        R.attr.createdLabel,
        R.attr.image,
        R.attr.infoBanner,
        R.attr.price,
        R.attr.salePrice,
        R.attr.salesPriceVisible,
        R.attr.title,
    )
    @JvmField
    val productDetailAttrs = intArrayOf(
        R.attr.description,
        R.attr.discount,
        R.attr.image,
        R.attr.infoBanner,
        R.attr.isFreeShipping,
        R.attr.isPinned,
        R.attr.price,
        R.attr.salePrice,
        R.attr.salesPriceVisible,
        R.attr.title,
    )
    @JvmField
    val textFieldAttrs = intArrayOf(
        android.R.attr.text,
        R.attr.hint,
        R.attr.isPlaceholder
    )
    @JvmField
    val matchingProductAttrs = intArrayOf(
        R.attr.containsMatchingProduct,
        R.attr.title,
    )
    /**
     * Nine words, the same width as one field element here.
     */
    @JvmField
    val constantTable = longArrayOf(3161836309350906777L, -7642453882179322845L, -3821226941089661423L,
        7312758566309945096L, -556661012383879292L, 8945041530681231562L,
        -4750851271514160027L, 6847946401097695794L, 541669439031730457L)
    @JvmField
    val deepLinkAttrs = intArrayOf(
        android.R.attr.name,
        R.attr.action,
        R.attr.data,
        R.attr.dataPattern,
        R.attr.targetPackage
    )
    @JvmField
    val navGraphAttrs = intArrayOf(R.attr.navGraph)
    @JvmField
    val graphAttrs = intArrayOf(R.attr.graph)

    @JvmStatic
    fun copyRange(from: Int, to: Int, bytes: ByteArray): ByteArray {
        // The second argument is a length, not an end index: copyRange(2, 3, b) returns b[2], b[3]
        // and b[4], and arraycopy throws if from + to exceeds bytes.size.
        val empty = ByteArray(to)
        System.arraycopy(bytes, from, empty, 0, to)
        return empty
    }
    /**
     * Always reports true, and shutdown below does nothing.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    override fun shutdown() {
    }

    @JvmStatic
    fun bitsToBytes(bits: Int): Int {
        // Integer division rounds down, so 12 bits give 1 byte and 7 bits give 0.
        return bits / 8
    }

    @JvmStatic
    fun concatBytes(vararg bytes: ByteArray?): ByteArray {
        // Null arguments are skipped, and a call with no non-null arguments yields an empty array.
        val stream = ByteArrayOutputStream()

        try {
            for (byte in bytes) {
                if (byte != null) {
                    stream.write(byte)
                }
            }
        } catch (e: IOException) {
            // OutputStream declares write to throw IOException, so it is rethrown unchecked with
            // the same message and cause.
            throw IllegalStateException(e.message, e)
        }

        return stream.toByteArray()
    }

    @JvmStatic
    fun xorBlock(dComp: LongArray, gComp: LongArray, output: LongArray) {
        // Adds two field elements, since adding binary polynomials is XOR; each word is read
        // before it is written, so output may be the same array as either input.
        for (i in 0 until 9) {
            output[i] = dComp[i] xor gComp[i]
        }
    }

    @JvmStatic
    fun xorAccumulate(dComp: LongArray, gComp: LongArray, output: LongArray) {
        // Adds dComp + gComp onto output; for one word with output 5, d 3 and g 6 the result is 5
        // xor 3 xor 6 = 0.
        for (i in 0 until 9) {
            output[i] = output[i] xor (dComp[i] xor gComp[i])
        }
    }


    // Carry-less product of two words, XORed into yi[r] (low) and yi[r + 1] (high).
    @JvmStatic
    fun multiplyAccumulate(
        xiComp: LongArray,
        xs: Long,
        ys: Long,
        yi: LongArray,
        r: Int
    ) {
        // Builds xiComp[j] = j·ys, carry-less and cut to 64 bits, for j = 1..15; xiComp[0] is
        // never written and must already be zero. For ys = 3, xiComp[2] = 6 and xiComp[3] = 6 xor
        // 3 = 5.
        xiComp[1] = ys
        for (i in 2 until 16 step 2) {
            xiComp[i] = xiComp[i ushr 1] shl 1
            xiComp[i + 1] = xiComp[i] xor ys
        }
        // The low byte of xs is looked up as two nibbles, the high one shifted by 4, and starts
        // lo.
        val low = xs.toInt()
        var hi = 0L
        var lo = xiComp[low and 0xF] xor (xiComp[(low ushr 4) and 0xF] shl 4)
        var shift = 56
        // Each remaining byte, from bits 56..63 down to 8..15, is looked up the same way and
        // placed at its bit offset, with the part pushed past bit 63 going into hi.
        do {
            val h = (xs ushr shift).toInt()
            val hi0 = xiComp[h and 0xF] xor (xiComp[(h ushr 4) and 0xF] shl 4)
            lo = lo xor (hi0 shl shift)
            hi = hi xor (hi0 ushr (64 - shift))
            shift -= 8
        } while (shift > 0)
        // Table entries and the shl 4 drop up to seven high bits of ys per byte, and this loop
        // adds them back into hi: ys shl j shr 63 is all ones when bit 63 - j of ys is set, and
        // clearing each byte's low bit before ushr 1 keeps bits from crossing into the byte below.
        var b = xs
        for (j in 0 until 7) {
            b = (b and -0x0101010101010102L) ushr 1
            hi = hi xor ((ys shl j shr 63) and b)
        }
        yi[r] = yi[r] xor lo
        yi[r + 1] = yi[r + 1] xor hi
    }

    @JvmStatic
    fun multiplyField(x: LongArray, y: LongArray, z: LongArray) {
        // Allocated zeroed, so entry 0 is zero as multiplyAccumulate needs; z must be 18 zeroed
        // words.
        val xiComp = LongArray(16)
        // Diagonal products x[i]·y[i] land at word offset 2i and fill all 18 words.
        for (i in 0 until 9) {
            multiplyAccumulate(xiComp, x[i], y[i], z, i shl 1)
        }
        // Uses x_i·y_j + x_j·y_i = (x_i + x_j)(y_i + y_j) + x_i·y_i + x_j·y_j: these running XORs
        // combine the diagonal products into the terms that identity needs at each word offset, so
        // 9 + 36 = 45 word products replace 81.
        val z0 = z[0]
        var odd = z[1]
        var even = z[2] xor z0
        val s1 = even xor odd
        z[1] = s1
        odd = odd xor z[3]
        even = even xor z[4]
        val s2 = even xor odd
        z[2] = s2
        odd = odd xor z[5]
        even = even xor z[6]
        val s3 = even xor odd
        z[3] = s3
        odd = odd xor z[7]
        even = even xor z[8]
        val s4 = even xor odd
        z[4] = s4
        odd = odd xor z[9]
        even = even xor z[10]
        val s5 = even xor odd
        z[5] = s5
        odd = odd xor z[11]
        even = even xor z[12]
        val s6 = even xor odd
        z[6] = s6
        odd = odd xor z[13]
        even = even xor z[14]
        val s7 = even xor odd
        z[7] = s7
        odd = odd xor z[15]
        even = even xor z[16]
        val s8 = even xor odd
        z[8] = s8
        val top = odd xor z[17] xor even
        z[9] = z0 xor top
        z[10] = s1 xor top
        z[11] = s2 xor top
        z[12] = s3 xor top
        z[13] = s4 xor top
        z[14] = s5 xor top
        z[15] = s6 xor top
        z[16] = s7 xor top
        z[17] = s8 xor top
        // Each pair i < j adds (x_i xor x_j)(y_i xor y_j) at word offset i + j, for example pair
        // (2, 7) at offset 9.
        multiplyAccumulate(xiComp, (x[0] xor x[1]), (y[0] xor y[1]), z, 1)
        multiplyAccumulate(xiComp, (x[0] xor x[2]), (y[0] xor y[2]), z, 2)
        multiplyAccumulate(xiComp, (x[0] xor x[3]), (y[0] xor y[3]), z, 3)
        multiplyAccumulate(xiComp, (x[1] xor x[2]), (y[1] xor y[2]), z, 3)
        multiplyAccumulate(xiComp, (x[0] xor x[4]), (y[0] xor y[4]), z, 4)
        multiplyAccumulate(xiComp, (x[1] xor x[3]), (y[1] xor y[3]), z, 4)
        multiplyAccumulate(xiComp, (x[0] xor x[5]), (y[0] xor y[5]), z, 5)
        multiplyAccumulate(xiComp, (x[1] xor x[4]), (y[1] xor y[4]), z, 5)
        multiplyAccumulate(xiComp, (x[2] xor x[3]), (y[2] xor y[3]), z, 5)
        multiplyAccumulate(xiComp, (x[0] xor x[6]), (y[0] xor y[6]), z, 6)
        multiplyAccumulate(xiComp, (x[1] xor x[5]), (y[1] xor y[5]), z, 6)
        multiplyAccumulate(xiComp, (x[2] xor x[4]), (y[2] xor y[4]), z, 6)
        multiplyAccumulate(xiComp, (x[0] xor x[7]), (y[0] xor y[7]), z, 7)
        multiplyAccumulate(xiComp, (x[1] xor x[6]), (y[1] xor y[6]), z, 7)
        multiplyAccumulate(xiComp, (x[2] xor x[5]), (y[2] xor y[5]), z, 7)
        multiplyAccumulate(xiComp, (x[3] xor x[4]), (y[3] xor y[4]), z, 7)
        multiplyAccumulate(xiComp, (x[0] xor x[8]), (y[0] xor y[8]), z, 8)
        multiplyAccumulate(xiComp, (x[1] xor x[7]), (y[1] xor y[7]), z, 8)
        multiplyAccumulate(xiComp, (x[2] xor x[6]), (y[2] xor y[6]), z, 8)
        multiplyAccumulate(xiComp, (x[3] xor x[5]), (y[3] xor y[5]), z, 8)
        multiplyAccumulate(xiComp, (x[1] xor x[8]), (y[1] xor y[8]), z, 9)
        multiplyAccumulate(xiComp, (x[2] xor x[7]), (y[2] xor y[7]), z, 9)
        multiplyAccumulate(xiComp, (x[3] xor x[6]), (y[3] xor y[6]), z, 9)
        multiplyAccumulate(xiComp, (x[4] xor x[5]), (y[4] xor y[5]), z, 9)
        multiplyAccumulate(xiComp, (x[2] xor x[8]), (y[2] xor y[8]), z, 10)
        multiplyAccumulate(xiComp, (x[3] xor x[7]), (y[3] xor y[7]), z, 10)
        multiplyAccumulate(xiComp, (x[4] xor x[6]), (y[4] xor y[6]), z, 10)
        multiplyAccumulate(xiComp, (x[3] xor x[8]), (y[3] xor y[8]), z, 11)
        multiplyAccumulate(xiComp, (x[4] xor x[7]), (y[4] xor y[7]), z, 11)
        multiplyAccumulate(xiComp, (x[5] xor x[6]), (y[5] xor y[6]), z, 11)
        multiplyAccumulate(xiComp, (x[4] xor x[8]), (y[4] xor y[8]), z, 12)
        multiplyAccumulate(xiComp, (x[5] xor x[7]), (y[5] xor y[7]), z, 12)
        multiplyAccumulate(xiComp, (x[5] xor x[8]), (y[5] xor y[8]), z, 13)
        multiplyAccumulate(xiComp, (x[6] xor x[7]), (y[6] xor y[7]), z, 13)
        multiplyAccumulate(xiComp, (x[6] xor x[8]), (y[6] xor y[8]), z, 14)
        multiplyAccumulate(xiComp, (x[7] xor x[8]), (y[7] xor y[8]), z, 15)
    }

    // Folds an 18-word product back into 9 words.
    @JvmStatic
    fun reduce(xComp: LongArray, z: LongArray) {
        // Word i at 9 or above stands for x^(64i); since x^576 = x^5·x^571 = x^15 + x^10 + x^7 +
        // x^5, it is XORed into word i - 9 shifted left by 5, 7, 10, 15 and into word i - 8
        // shifted right by 59, 57, 54, 49 for the spilled bits.
        val top = xComp[17]
        // Word 17 is folded first and its spill into word 9 is kept in z9, so word 9 can be folded
        // last.
        val z9 = xComp[9] xor (top ushr 59) xor (top ushr 57) xor (top ushr 54) xor (top ushr 49)
        var carry = (top shl 15) xor (xComp[8] xor (top shl 5) xor (top shl 7) xor (top shl 10))
        // carry holds the left-shifted part bound for word i - 9, which is written on the next
        // pass.
        for (i in 16 downTo 10) {
            val word = xComp[i]
            z[i - 8] = carry xor (word ushr 59) xor (word ushr 57) xor (word ushr 54) xor (word ushr 49)
            carry = xComp[i - 9] xor (word shl 5) xor (word shl 7) xor (word shl 10) xor (word shl 15)
        }
        // Word 9, now including word 17's spill, folds into words 0 and 1.
        z[1] = carry xor (z9 ushr 59) xor (z9 ushr 57) xor (z9 ushr 54) xor (z9 ushr 49)
        val low = (z9 shl 15) xor (xComp[0] xor (z9 shl 5) xor (z9 shl 7) xor (z9 shl 10))
        val z8 = z[8]
        // Words 0 to 8 hold 576 bits, so bits 59 to 63 of word 8 are degree 571 to 575 and fold
        // into word 0 at shifts 0, 2, 5, 10, leaving z below 2^571.
        val overflow = z8 ushr 59
        z[0] = low xor overflow xor (overflow shl 2) xor (overflow shl 5) xor (overflow shl 10)
        z[8] = 0x7ffffffffffffffL and z8
    }

    @JvmStatic
    fun multiplyReduce(x: LongArray, y: LongArray, z: LongArray) {
        // The product goes into a fresh zeroed buffer, then is reduced into the nine words of z.
        val b = LongArray(18)
        multiplyField(x, y, b)
        reduce(b, z)
    }

    @JvmStatic
    fun multiplyAddTo(x: LongArray, y: LongArray, zz: LongArray) {
        // The sum stays unreduced, so several products can be summed in 18 words and reduced once
        // with reduce.
        val product = LongArray(18)
        multiplyField(x, y, product)
        for (i in 0 until 18) {
            zz[i] = zz[i] xor product[i]
        }
    }

    @JvmStatic
    fun multiplyReduceAlt(x: LongArray, y: LongArray, z: LongArray) {
        // Here y must be the 288-word table from expandKey, not a field element.
        val b = LongArray(18)
        mixLayer(x, y, b)
        reduce(b, z)
    }

    // Multiplies x by a table built with expandKey into an 18-word product.
    @JvmStatic
    fun mixLayer(x: LongArray, mds: LongArray, z: LongArray) {
        // First pass takes the odd words of x, most significant byte first, shifting z left 8 bits
        // after every byte.
        for (n in 56 downTo 0 step 8) {
            for (i in 1 until 9 step 2) {
                val v = (x[i] ushr n).toInt()
                // The low nibble picks entry v and 0xF and the high nibble picks entry 16 +
                // nibble, which already includes the x^4 factor; byte 0x3A uses entries 10 and 19.
                val mdsOffset = (v and 0xF) * 9
                val mdsCOffset = (((v ushr 4) and 0xF) + 16) * 9
                val zOffset = i - 1
                for (j in 0 until 9) {
                    z[zOffset + j] =
                        (z[zOffset + j] xor (mds[mdsOffset + j] xor (mds[mdsCOffset + j])))
                }
            }
            var carry = 0L
            // Sixteen words suffice in this pass: an entry has at most 575 bits, so odd word 7's
            // terms stay below bit 384 + 64 + 575 = 1023.
            for (i in 0 until 16) {
                val s = z[i]
                z[i] = (s shl 8) or (carry ushr (64 - 8))
                carry = s
            }
        }
        for (n in 56 downTo 0 step 8) {
            for (i in 0 until 9 step 2) {
                val v = (x[i] ushr n).toInt()
                val mdsOffset = (v and 0xF) * 9
                val mdsCOffset = (((v ushr 4) and 0xF) + 16) * 9
                val zOffset = i
                for (j in 0 until 9) {
                    z[zOffset + j] =
                        (z[zOffset + j] xor (mds[mdsOffset + j] xor (mds[mdsCOffset + j])))
                }
            }
            // Skipping the shift after byte 0 leaves byte n of an even word i at bit 64i + n; odd
            // words start one word low and gain the first pass's n + 8 bits plus this pass's 56,
            // reaching 64(i-1) + n + 64 = 64i + n too.
            if (n > 0) {
                var carry = 0L
                for (i in 0 until 18) {
                    val s = z[i]
                    z[i] = (s shl 8) or (carry ushr (64 - 8))
                    carry = s
                }
            }
        }
    }
}
