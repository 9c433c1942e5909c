/*
 * Models size picker data as a sealed Parcelable with two variants: a flat list of retailer sizes,
 * and lists of localized sizes grouped under string keys together with the user's default schema.
 * Each variant and each size type writes its fields to a Parcel in a fixed order, and its CREATOR
 * must read them back in exactly that order, so a field added on one side must be added on the
 * other at the same position. The withSizePinned and withSizes methods return new instances
 * instead of changing existing ones.
 */
package app.productdetails2

import android.os.Parcel
import android.os.Parcelable
import ac.NudgeTypes

sealed class ProductSizeSection : Parcelable {
    data class RetailerSizes(val retailerSizes: List<RetailerSchemaSize>) : ProductSizeSection() {
        /**
         * One size in retailer terms; rawSize is the only field that may be null, and the two
         * flags travel through the Parcel as ints.
         */
        data class RetailerSchemaSize(
            val id: String,
            val text: String,
            val inStock: Boolean,
            val isSizePinned: Boolean,
            val rawSize: String?
        ) : Parcelable {
            /**
             * Returns a copy that differs only in the pinned flag; because every field is a val,
             * this is how pinned state changes, and the original stays as it was.
             */
            public fun withSizePinned(isSizePinned: Boolean): RetailerSchemaSize {
                return RetailerSchemaSize(id, text, inStock, isSizePinned, rawSize)
            }
            public override fun describeContents(): Int {
                return 0
            }
            /**
             * Writes id, text, inStock, isSizePinned and rawSize in that order, with booleans as 1
             * or 0; createFromParcel reads the same sequence by position, since the Parcel holds
             * no field names.
             */
            public override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(text)
                val i = if (inStock) 1 else 0
                out.writeInt(i)
                val i2 = if (isSizePinned) 1 else 0
                out.writeInt(i2)
                out.writeString(rawSize)
            }
            companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<RetailerSchemaSize> = object : Parcelable.Creator<RetailerSchemaSize> {
                    public override fun createFromParcel(parcel: Parcel): RetailerSchemaSize {
                        // Arguments are evaluated left to right, matching the write order, and any
                        // nonzero int reads as true. The !! on id and text throws
                        // NullPointerException if either string comes back null, while rawSize may
                        // stay null.
                        return RetailerSchemaSize(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
                    }
                    public override fun newArray(size: Int): Array<RetailerSchemaSize?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            /**
             * Folds each field into the hash with multiplier 31, booleans as 1 or 0 and a null
             * rawSize as 0. Example: id "a" (97), text "b" (98), in stock, not pinned, rawSize
             * null gives 31*97+98=3105, then 3105*31+1=96256, then 96256*31=2983936, then
             * 2983936*31=92502016.
             */
            public override fun hashCode(): Int {
                return 31 * (31 * (31 * (31 * id.hashCode() + text.hashCode()) + (if (inStock) 1 else 0)) + (if (isSizePinned) 1 else 0)) + (rawSize?.hashCode() ?: 0)
            }
            public override fun toString(): String {
                return "RetailerSchemaSize(id=" + id + ", text=" + text + ", inStock=" + inStock + ", isSizePinned=" + isSizePinned + ", rawSize=" + rawSize + ")"
            }
            public override fun equals(other: Any?): Boolean {
                // Equal only when all five fields match; two null rawSize values count as equal.
                return if (this === other) true else if (other !is RetailerSchemaSize) false else if (id != other.id) false else if (text != other.text) false else if (inStock != other.inStock) false else if (isSizePinned != other.isSizePinned) false else !(rawSize != other.rawSize)
            }
        }


        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the reader knows how many elements follow. Each element's
            // fields are then written inline with no type marker, so the reader must use
            // RetailerSchemaSize.CREATOR directly.
            out.writeInt(retailerSizes.size)
            val iterator = retailerSizes.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as RetailerSchemaSize).writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<RetailerSizes> = object : Parcelable.Creator<RetailerSizes> {
                public override fun createFromParcel(parcel: Parcel): RetailerSizes {
                    // A count of 0 gives an empty list and the loop reads nothing more.
                    val count = parcel.readInt()
                    val list = ArrayList<RetailerSchemaSize>(count)
                    var i = 0
                    // The loop relies on addFromParcel returning the next index and stops only
                    // when that index equals count exactly.
                    while (i != count) {
                        i = NudgeTypes.addFromParcel(RetailerSchemaSize.CREATOR, parcel, list, i, 1)
                    }
                    return RetailerSizes(list)
                }
                public override fun newArray(size: Int): Array<RetailerSizes?> {
                    return arrayOfNulls(size)
                }
            }
        }
        /**
         * Delegates to the list's hash, so the same sizes in a different order hash differently.
         */
        public override fun hashCode(): Int {
            return retailerSizes.hashCode()
        }
        public override fun toString(): String {
            return "Retailer(retailerSizes=" + retailerSizes + ")"
        }
        public override fun equals(other: Any?): Boolean {
            return if (this === other) true else if (other !is RetailerSizes) false else !(retailerSizes != other.retailerSizes)
        }

    }

    /**
     * Sizes grouped under string keys, where each key maps to its own list, together with the
     * user's default schema string.
     */
    data class LocalizedSizes(
        val localizedSizes: Map<String, List<LocalizedSchemaSize>>,
        val userDefaultSchema: String
    ) : ProductSizeSection() {
        /**
         * One size carrying both localized and retailer text plus its own schema string; only
         * rawSize may be null.
         */
        data class LocalizedSchemaSize(
            val id: String,
            val localizedSizeText: String,
            val retailerSizeText: String,
            val userDefaultSchema: String,
            val rawSize: String?,
            val inStock: Boolean,
            val isSizePinned: Boolean
        ) : Parcelable {
            public override fun describeContents(): Int {
                return 0
            }
            /**
             * Writes the four strings, then the two flags as 1 or 0, then rawSize; the CREATOR
             * below must keep this exact sequence.
             */
            public override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(localizedSizeText)
                out.writeString(retailerSizeText)
                out.writeString(userDefaultSchema)
                val i = if (inStock) 1 else 0
                out.writeInt(i)
                val i2 = if (isSizePinned) 1 else 0
                out.writeInt(i2)
                out.writeString(rawSize)
            }
            public fun withSizePinned(isSizePinned: Boolean): LocalizedSchemaSize {
                return LocalizedSchemaSize(id, localizedSizeText, retailerSizeText, userDefaultSchema, rawSize, inStock, isSizePinned)
            }
            companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<LocalizedSchemaSize> = object : Parcelable.Creator<LocalizedSchemaSize> {
                    // Reading into locals fixes the read order whatever the constructor's argument
                    // order. The !! on the four non-null strings throws NullPointerException if
                    // any of them comes back null.
                    public override fun createFromParcel(parcel: Parcel): LocalizedSchemaSize {
                        // Parcel order differs from constructor order: the raw size is written last
                        val id = parcel.readString()
                        val localizedSizeText = parcel.readString()
                        val retailerSizeText = parcel.readString()
                        val userDefaultSchema = parcel.readString()
                        val inStock = parcel.readInt() != 0
                        val isSizePinned = parcel.readInt() != 0
                        val rawSize = parcel.readString()
                        return LocalizedSchemaSize(id!!, localizedSizeText!!, retailerSizeText!!, userDefaultSchema!!, rawSize, inStock, isSizePinned)
                    }
                    public override fun newArray(size: Int): Array<LocalizedSchemaSize?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            public override fun toString(): String {
                return "LocalizedSchemaSize(id=" + id + ", localizedSizeText=" + localizedSizeText + ", retailerSizeText=" + retailerSizeText + ", userDefaultSchema=" + userDefaultSchema + ", inStock=" + inStock + ", isSizePinned=" + isSizePinned + ", rawSize=" + rawSize + ")"
            }
            public override fun equals(other: Any?): Boolean {
                return if (this === other) true else if (other !is LocalizedSchemaSize) false else if (id != other.id) false else if (localizedSizeText != other.localizedSizeText) false else if (retailerSizeText != other.retailerSizeText) false else if (userDefaultSchema != other.userDefaultSchema) false else if (inStock != other.inStock) false else if (isSizePinned != other.isSizePinned) false else !(rawSize != other.rawSize)
            }
            public override fun hashCode(): Int {
                // Folds all seven fields with multiplier 31, booleans as 1 or 0 and a null rawSize
                // as 0.
                return 31 * (31 * (31 * (31 * (31 * (31 * id.hashCode() + localizedSizeText.hashCode()) + retailerSizeText.hashCode()) + userDefaultSchema.hashCode()) + (if (inStock) 1 else 0)) + (if (isSizePinned) 1 else 0)) + (rawSize?.hashCode() ?: 0)
            }
        }


        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the entry count, then for each entry its key, its list size and each size's
         * fields inline, and finally userDefaultSchema. Example: one key k with two sizes writes
         * 1, k, 2, the first size's fields, the second size's fields, then the schema.
         */
        public override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(localizedSizes.size)
            for (entry in localizedSizes.entries) {
                out.writeString(entry.key)
                out.writeInt(entry.value.size)
                val iterator = entry.value.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as LocalizedSchemaSize).writeToParcel(out, flags)
                }
            }
            out.writeString(userDefaultSchema)
        }

        /**
         * Returns a new section with the given map and the current default schema, leaving the
         * receiver unchanged.
         */
        public fun withSizes(sizes: LinkedHashMap<String, List<LocalizedSchemaSize>>): LocalizedSizes {
            return LocalizedSizes(sizes, userDefaultSchema)
        }
        public override fun hashCode(): Int {
            return (31 * localizedSizes.hashCode()) + userDefaultSchema.hashCode()
        }
        public override fun toString(): String {
            return "Localized(localizedSizes=" + localizedSizes + ", userDefaultSchema=" + userDefaultSchema + ")"
        }
        public override fun equals(other: Any?): Boolean {
            // Map equality compares entries rather than iteration order, so sections holding the
            // same keys and lists in a different order are equal.
            return if (this === other) true else if (other !is LocalizedSizes) false else if (localizedSizes != other.localizedSizes) false else !(userDefaultSchema != other.userDefaultSchema)
        }
        companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<LocalizedSizes> = object : Parcelable.Creator<LocalizedSizes> {
                @Suppress("UNCHECKED_CAST")
                public override fun createFromParcel(parcel: Parcel): LocalizedSizes {
                    val count = parcel.readInt()
                    // A LinkedHashMap keeps entries in the order they were written, so iteration
                    // order survives the round trip.
                    val linkedHashMap = LinkedHashMap<String?, List<LocalizedSchemaSize>>(count)
                    var i = 0
                    while (i != count) {
                        val key = parcel.readString()
                        val listCount = parcel.readInt()
                        val list = ArrayList<LocalizedSchemaSize>(listCount)
                        var j = 0
                        while (j != listCount) {
                            // Uses the same counting pattern as the outer list: it relies on
                            // addFromParcel returning the next index and ends only when that index
                            // equals listCount.
                            j = NudgeTypes.addFromParcel(LocalizedSchemaSize.CREATOR, parcel, list, j, 1)
                        }
                        linkedHashMap.put(key, list)
                        i++
                    }
                    // Read after all entries because writeToParcel writes it last; the !! throws
                    // NullPointerException if it comes back null.
                    val userDefaultSchema = parcel.readString()
                    return LocalizedSizes(linkedHashMap as Map<String, List<LocalizedSchemaSize>>, userDefaultSchema!!)
                }

                public override fun newArray(size: Int): Array<LocalizedSizes?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


}
