/*
 * Declares adding a card through a card token, with five possible outcomes. Creating the token and
 * saving it can each fail in their own way.
 */
package checkout2

import com.stripe.android.model.CardParams

interface AddCardTokenUseCase {
    suspend operator fun invoke(userSlug: String, clientSecret: String, cardParams: CardParams, publicKey: String): AddCardTokenResult

    sealed class AddCardTokenResult {
        object Unknown : AddCardTokenResult()
        object Error : AddCardTokenResult()
        object Success : AddCardTokenResult()
        object Cancelled : AddCardTokenResult()
        object Failure : AddCardTokenResult()
    }
}
