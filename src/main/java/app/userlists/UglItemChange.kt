/*
 * Payloads telling the adapter whether a row needs a full or a flag-only rebind.
 */
package app.userlists

sealed interface UglItemChange {
  object Unchanged: UglItemChange

  data class AddToUgl(
    val containsMatchingProduct: Boolean,
  ): UglItemChange
}
