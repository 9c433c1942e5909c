/*
 * Shows recent searches in a RecyclerView as a list that mixes header rows and clickable item
 * rows. getItemViewType labels each position with a layout id, onCreateViewHolder turns that id
 * into the matching holder subclass, and onBindViewHolder fills the holder by casting the item
 * back to the same subtype. These three methods must agree; a mismatch fails with a cast or
 * argument exception. Clicks on item rows go to the ItemClickCallback given to the constructor.
 */
package app.recentsearches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.home.items.ItemDiffCallback
import callbacks.ItemClickCallback
import com.dalterel.lystapp.R
import search.SearchItem

/**
 * Diffing is delegated to ItemDiffCallback(1), cast to the SearchItem type that ListAdapter
 * expects.
 */
class RecentSearchesAdapter(
    private val listener: ItemClickCallback
) : ListAdapter<SearchItem, RecentSearchesViewHolder>(ItemDiffCallback(1) as androidx.recyclerview.widget.DiffUtil.ItemCallback<SearchItem>) {

  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)

    // The when has no else branch, so each new SearchItem subtype needs its own view type here.
    return when (item) {
      is SearchItem.Header -> R.layout.item_search_header
       is SearchItem.Item -> R.layout.item_recent_searches
    }
  }

  override fun onBindViewHolder(holder: RecentSearchesViewHolder, position: Int) {
    // The cast on each branch relies on getItemViewType having created this holder type for the
    // same kind of item.
    when (holder) {
      is RecentSearchesViewHolder.HeaderViewHolder -> {
        val headerItem = getItem(position) as SearchItem.Header
        holder.title.text = headerItem.headerTitle
      }
      is RecentSearchesViewHolder.ItemViewHolder -> {
        val item = getItem(position) as SearchItem.Item
        holder.title.text = item.title
        // The listener is reset on every bind so that a recycled row reports the item it currently
        // shows, not an older one.
        holder.itemView.setOnClickListener { holder.listener.onItemClick(item) }
        // A null or whitespace-only subtitle hides the description; the text is still assigned so
        // stale text does not remain.
        holder.description.visibility = if (!item.subtitle.isNullOrBlank()) {
          View.VISIBLE
        } else {
          View.GONE
        }
        holder.description.text = item.subtitle
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecentSearchesViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)

    // The view type acts only as a key: the header type id is item_search_header, but the layout
    // inflated for it is item_recent_searches_header.
    return when (viewType) {
      R.layout.item_search_header -> RecentSearchesViewHolder.HeaderViewHolder(layoutInflater.inflate(R.layout.item_recent_searches_header, parent, false))
      R.layout.item_recent_searches -> RecentSearchesViewHolder.ItemViewHolder(layoutInflater.inflate(R.layout.item_recent_searches, parent, false), listener)
      else -> throw IllegalArgumentException("Invalid viewType $viewType")
    }
  }

}
