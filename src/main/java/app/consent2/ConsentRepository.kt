package app.consent2

/**
 * Both calls are synchronous. Each result type has a single case, which callers match in a when.
 */
interface ConsentRepository {
    fun saveConsent(
        request: AcceptCookiesConsentRequest
    ): ConsentSaveResult

    fun loadConsent(): ConsentLoadResult
}
