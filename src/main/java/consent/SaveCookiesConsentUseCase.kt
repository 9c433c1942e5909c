/*
 * Contract for recording whether analytics and marketing cookies are allowed.
 */
package consent

interface SaveCookiesConsentUseCase {
    suspend operator fun invoke(analyticsAllowed: Boolean, marketingAllowed: Boolean): ConsentResult
}
