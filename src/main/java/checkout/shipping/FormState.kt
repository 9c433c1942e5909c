/*
 * Two-state flag telling whether a loaded address form has errors.
 */
package checkout.shipping

sealed class FormState {
    object NoErrors : FormState()
    object HasErrors : FormState()
}
