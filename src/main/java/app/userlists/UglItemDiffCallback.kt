/*
 * Lets the list diff rows by domain id and send a flag-only payload when nothing else changed.
 */
package app.userlists

import androidx.recyclerview.widget.DiffUtil

class UglItemDiffCallback: DiffUtil.ItemCallback<UglItemUI>() {
  override fun areItemsTheSame(oldItem: UglItemUI, newItem: UglItemUI): Boolean =
    oldItem.domainInfo.id == newItem.domainInfo.id

  override fun areContentsTheSame(oldItem: UglItemUI, newItem: UglItemUI): Boolean = oldItem == newItem

  override fun getChangePayload(oldItem: UglItemUI, newItem: UglItemUI): Any =
    when {
      // E.g. old (A, x, false) to new (A, x, true) gives AddToUgl(true); if the title also
      // changed, the result is Unchanged, a full rebind.
      newItem.containsMatchingProduct != oldItem.containsMatchingProduct &&
        newItem == oldItem.copy(containsMatchingProduct = newItem.containsMatchingProduct) ->
        UglItemChange.AddToUgl(newItem.containsMatchingProduct)

      else -> UglItemChange.Unchanged
    }
}
