/*
 * Contract for fetching the saved cookie consent choices from a coroutine.
 */
package app.cookies.consent

interface GetCookiesConsentCustomisationUseCase {
    suspend operator fun invoke(): CookiesConsentCustomisationResult
}
