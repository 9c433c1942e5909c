/*
 * Decides whether a URL load is intercepted: never for a "cart" target, otherwise when stepId is 7
 * or the URL is judged JSON.
 */
package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutViewModel

internal class ShouldOverrideUrlCoroutine(
    private val target: String?,
    private val viewModel: CheckoutViewModel,
    private val stepId: Int,
    private val url: String
) {
    suspend operator fun invoke() =
        if (target == "cart") {
            false
        } else {
            stepId == 7 || viewModel.checkUrlContentTypeUseCase.isJsonUrl(url)
        }
}
