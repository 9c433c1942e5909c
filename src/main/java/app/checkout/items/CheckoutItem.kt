/*
 * Models checkout list rows as one sealed hierarchy: a product card, typed rows (shipping address,
 * delivery method, payment method) in errored, unfilled or filled states, and a legal block with a
 * marketing opt-in. CheckoutItemDiffCallback matches rows across lists by id and detects content
 * changes through data-class equality.
 */
package app.checkout.items

sealed interface CheckoutItem {
    /**
     * Identity key for diffing: rows with equal ids are treated as one item whose contents may
     * have changed.
     */
    val id: String

    data class ProductCard(
        val buyOptionId: String,
        val designerName: String,
        val description: String,
        val size: String,
        val regularPrice: String,
        val salePrice: String?,
        val imageUrl: String
    ) : CheckoutItem {
        /**
         * Keyed by buyOptionId, so a card for the same buy option is matched even when its price
         * or size text differs.
         */
        override val id: String
            get() = buyOptionId
    }

    sealed interface TypedCheckoutItem: CheckoutItem {
        val type: ItemType

        sealed interface ItemType {
            object UnknownType: ItemType
            object NoneType: ItemType
            object ShippingAddress: ItemType
            object DeliveryMethod: ItemType

            /**
             * Every field may be null, and data-class equality compares all three, so any change
             * to kind, provider or retailer counts as a content change.
             */
            data class PaymentMethod(
                val paymentType: PaymentTypeKind?,
                val paymentProvider: PaymentProvider?,
                val retailerId: String?
            ): ItemType {

                sealed interface PaymentTypeKind
                {
                    val name: String

                    data class Card(override val name: String) : PaymentTypeKind
                    data class GooglePay(override val name: String) : PaymentTypeKind
                }

                sealed class PaymentProvider {
                    data class Token(val stringValue: String) : PaymentProvider()
                    data class Intent(val stringValue: String) : PaymentProvider()
                }
            }
        }

        data class Errored(
            override val type: ItemType,
            val enabled: Boolean,
            val title: String,
            val description1: String,
            val description2: String?
        ): TypedCheckoutItem {
                /**
                 * Errored, Unfilled and Filled all key on title, so a row changing state under the
                 * same title is diffed as a change rather than a removal plus insertion.
                 */
                override val id: String
               get() = title
        }

        data class Unfilled(
            override val type: ItemType,
            val enabled: Boolean,
            val title: String,
            val startIcon: Int?
        ): TypedCheckoutItem {
            override val id: String
            get() = title
        }

        data class Filled(
            override val type: ItemType,
            val enabled: Boolean,
            val title: String,
            val description1: String,
            val description2: String?,
            val startIcon: Int? = null
        ): TypedCheckoutItem {
                override val id: String
                get() = title
        }
    }

    /**
     * The id is supplied, not derived; when only optInMarketing differs from the previous
     * instance, the diff callback emits a MarketingOptIn payload instead of a full rebind.
     */
    data class LegalInfo(
        override val id: String,
        val buyNowAcknowledgement: String,
        val lystTermsAndConditions: DocumentUiModel,
        val lystPrivacyPolicy: DocumentUiModel,
        val retailerTermsAndConditions: DocumentUiModel,
        val retailerPrivacyPolicy: DocumentUiModel,
        val retailerShippingPolicy: DocumentUiModel,
        val retailerReturnsPolicy: DocumentUiModel,
        val marketingOptInText: String,
        val showOptInMarketing: Boolean,
        val optInMarketing: Boolean,
        val isNative3DsGatewayEnabled: Boolean = false
    ) : CheckoutItem {

        /**
         * Represents a legal document with its [url] and [name].
         */
        data class DocumentUiModel(
            val url: String,
            val name: String
        )
    }
}
