/*
 * Pairs the card entry widget's state with the name-on-card field.
 */
package app.payment2

data class CardFormUiModel(
    val cardWidget: CardWidgetFormUiModel,
    val nameOnCard: ValidatedFormFieldUiModel
)
