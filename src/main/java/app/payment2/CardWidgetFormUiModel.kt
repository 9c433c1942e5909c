/*
 * Holds the card widget's validity and its Stripe CardParams, which may be null.
 */
package app.payment2

import com.stripe.android.model.CardParams

data class CardWidgetFormUiModel(
    val isValid: Boolean,
    val cardParams: CardParams?
)
