/*
 * Holds view references for the two row kinds of RecentSearchesAdapter; the sealed parent lets the
 * adapter match exhaustively on the holder type.
 */
package app.recentsearches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import callbacks.ItemClickCallback
import com.google.android.material.textview.MaterialTextView
import com.dalterel.lystapp.R

sealed class RecentSearchesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  class HeaderViewHolder(itemView: View) : RecentSearchesViewHolder(itemView) {
    /**
     * findViewById runs once, when the holder is built, so the inflated layout must contain this
     * id or the property is null.
     */
    val title: MaterialTextView = itemView.findViewById(R.id.itemHeaderTitleText)
  }

  /**
   * Keeps the click callback passed in by the adapter; onBindViewHolder uses it to report clicks.
   */
  class ItemViewHolder(itemView: View, val listener: ItemClickCallback) : RecentSearchesViewHolder(itemView) {
    val title: MaterialTextView = itemView.findViewById(R.id.recentSearchesTitle)
    val description: MaterialTextView = itemView.findViewById(R.id.recentSearchesDescription)
  }
}
