package app.home.items

import app.analytics.EventBridge
import app.home.items.CategoryEntry.CategoryListItem
import app.home.items.CategoryEntry.LocalisedSizeListItem
import app.home.items.SizeListItem.PlaceholderItem
import app.home.items.SizeListItem.SubItems
import app.ui.binding.SizeFilterItemBinding
import app.ui.filterbinding.CategoryFilterItemBinding
import ds.DelegatingCallback
import ui.snackbar.listeners.MultiplexClickListener

/**
 * The kind-0 half of MixedListAdapter (CategoryEntry rows of the filter sheets), moved unchanged out of
 * it while the filter sheets' bindings and rows (CategoryFilterItemBinding, LocalisedSizeListItem,
 * NestedViewHolder) stay out of the build. Move it back once they compile. This file is left out of the build.
 */
internal class MixedListAdapterRest {

    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            // The when covers both CategoryEntry subtypes; any other element throws
            // ClassCastException. For other kinds every row gets the default view type 0.
            0 -> when (currentList[position] as CategoryEntry) {
                is LocalisedSizeListItem -> VIEW_TYPE_ROOT_ITEM
                is CategoryListItem -> VIEW_TYPE_NESTED_LIST
            }

            else -> super.getItemViewType(position)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            // A plain bind passes the PlaceholderItem payload, which makes it a full rebind.
            0 -> bindWithPayloads(holder as NestedViewHolder, position, listOf(PlaceholderItem))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                when (viewType) {
                    VIEW_TYPE_NESTED_LIST -> NestedViewHolder.NestedListViewHolder(
                        CategoryFilterItemBinding.inflate(inflater, parent, false),
                        host as EventBridge?
                    )

                    VIEW_TYPE_ROOT_ITEM -> NestedViewHolder.RootItemViewHolder(
                        SizeFilterItemBinding.inflate(
                            inflater, parent
                        ), listener as DelegatingCallback?
                    )

                    else -> throw IllegalArgumentException("Invalid viewType $viewType")
                }

            }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        when (kind) {
            // For kinds other than 0, super ignores the payloads and calls the two-argument
            // onBindViewHolder.
            0 -> bindWithPayloads(holder as NestedViewHolder, position, payloads)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    // A PlaceholderItem payload rebinds the whole row; SubItems only refreshes the selected sizes.
    fun bindWithPayloads(
        holder: NestedViewHolder, position: Int, payloads: List<Any>
    ) {
        // When several updates merge into one bind, the newest SizeListItem payload wins. No
        // payload, or only other payload types, means a full rebind.
        val nextPayload = payloads
            .filterIsInstance<SizeListItem>()
            .lastOrNull() ?: PlaceholderItem
        when (holder) {
            is NestedViewHolder.NestedListViewHolder -> {
                val item = currentList[position] as CategoryListItem
                if (nextPayload == PlaceholderItem) {
                    holder.binding.categoryFilterText.text = item.label
                    holder.adapter.submitList(item.items)
                    // The row itself takes no clicks; interaction goes through the nested list.
                    holder.binding.root.setOnClickListener(null)
                    holder.adapter.listener = holder.listener
                    with(holder.binding.selectedCategoryText) {
                        visibility = if (item.items.isEmpty()) View.GONE else View.VISIBLE
                        // The summary lists only the checked labels, joined with ", ". Sub-items
                        // S, M and L with S and L checked give "S, L". It is shown whenever there
                        // are sub-items, so with none checked it is visible but empty.
                        text = item.items.filter { it.isChecked }
                            .joinToString { it.label }
                    }
                } else if (nextPayload is SubItems) {
                    // A SubItems payload leaves the label untouched and refreshes only the summary
                    // and the nested list.
                    val newSubItems = nextPayload.items

                    with(holder.binding.selectedCategoryText) {
                        visibility = if (newSubItems.isEmpty()) View.GONE else View.VISIBLE
                        text = newSubItems.filter { it.isChecked }
                            .joinToString { it.label }
                    }

                    holder.adapter.submitList(newSubItems)
                }
            }

            is NestedViewHolder.RootItemViewHolder -> {
                // Size rows ignore payloads and always rebind fully.
                val item = currentList[position] as LocalisedSizeListItem
                holder.binding.root.setOnClickListener(null)
                holder.binding.sizeView.title = item.localisedSize.label
                holder.binding.sizeView.setSizeSelected(item.localisedSize.isChecked)
                holder.binding.root.setOnClickListener(
                    MultiplexClickListener(
                        3, item, holder
                    )
                )
            }
        }
    }
}
