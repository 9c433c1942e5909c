package app.consent2

/**
 * Both calls are synchronous and return their only result type directly.
 */
interface ConsentRepository {
    fun saveConsent(
        request: AcceptCookiesConsentRequest
    ): ConsentSaveResult.ConsentSaved

    fun loadConsent(): ConsentLoadResult.Success
}
