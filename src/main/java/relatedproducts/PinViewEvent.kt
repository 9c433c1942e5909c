/*
 * Bind payload telling the adapter whether to redraw a whole card or only its pin.
 */
package relatedproducts

internal sealed interface PinViewEvent {

  object NoChange : PinViewEvent

  data class PinViewClick(
    val isPinned: Boolean
  ) : PinViewEvent
}
