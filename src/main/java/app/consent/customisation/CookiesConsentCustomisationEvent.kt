/*
 * Defines the one-shot events the customisation screen emits; only Close exists.
 */
package app.consent.customisation

internal sealed class CookiesConsentCustomisationEvent {

    object Close : CookiesConsentCustomisationEvent()

}
