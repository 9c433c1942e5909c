/*
 * Events the consent sheet reacts to: dismissal, or opening the read-more screen.
 */
package app.gartenix

sealed class CcpaConsentEvent {
    object CcpaDismiss : CcpaConsentEvent()
    object CcpaReadMore : CcpaConsentEvent()
}
