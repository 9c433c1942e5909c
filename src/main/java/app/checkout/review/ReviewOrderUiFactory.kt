package app.checkout.review

import app.checkout.items.CheckoutItem
import app.util2.StringResolver
import checkout5.DocumentResult
import jalnetec.CardIconMapper

class ReviewOrderUiFactory(
    private val strings: StringResolver,
    private val iconProvider: CardIconMapper
) {
    /**
     * Builds a legal document link item from the document's URL and the given display text.
     */
    fun createHeaderItem(document: DocumentResult, text: String): CheckoutItem.LegalInfoItem.DocumentUiModel {
        return CheckoutItem.LegalInfoItem.DocumentUiModel(
            url = document.url,
            text = text
        )
    }

}
