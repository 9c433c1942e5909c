/*
 * Builds a legal-info document ui model, taking the url from the document result and the name from
 * the text the caller supplies.
 */
package app.checkout.review

import app.checkout.items.CheckoutItem
import app.util2.StringResolver
import checkout5.DocumentResult
import jalnetec.CardIconMapper

class ReviewOrderUiFactory(
    val strings: StringResolver,
    val iconProvider: CardIconMapper
) {
    fun createHeaderItem(document: DocumentResult, text: String): CheckoutItem.LegalInfo.DocumentUiModel {
        return CheckoutItem.LegalInfo.DocumentUiModel(
            url = document.url,
            name = text
        )
    }

}
