/*
 * One-off events the FennoRex view model emits to its UI.
 */
package fennorex

sealed class FennoRexEvent {

    object OpenAllBrandsEvent : FennoRexEvent()
}
