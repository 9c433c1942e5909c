/*
 * Renders a sectioned list of checkbox brand rows and letter header rows, and backs the
 * alphabetical fast-scroll index. getItemViewType maps Brand to 1 and Section to 2, and
 * onCreateViewHolder turns those numbers into the matching FilterViewHolder. Row taps go to
 * clickListener, which the owner sets. findHeaderPosition and the section view holder methods feed
 * the sticky header, while sections and getPositionForSection drive the letter index.
 */
package app.filters.ui


import android.view.LayoutInflater
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrandLetterBinding
import app.ui.binding.ItemBrandCheckBoxBinding
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView
import sectionlist.BaseSectionedListAdapter
import sectionlist.IndexLetter
import sectionlist.SectionIndexer

class BrandFilterAdapter :
    BaseSectionedListAdapter<Any, RecyclerView.ViewHolder, RecyclerView.ViewHolder>(ItemDiffCallback(0)),
    SectionIndexer {
    /**
     * The item type is Any, so this cast throws if the list holds anything other than a
     * FilterOption.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position) as FilterOption) {
            is FilterOption.Brand -> {
                1
            }

            is FilterOption.Section -> {
                2
            }
        }
    }

    var clickListener : ((FilterOption.Brand) -> Unit)? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val type = holder as FilterViewHolder
        when(type) {
            is FilterViewHolder.BrandViewHolder -> {
                type.binding.brandName.text = (getItem(position) as FilterOption.Brand).name
                type.binding.listItemCheckbox.isChecked = (getItem(position) as FilterOption.Brand).isChecked

                // The checkbox does not take clicks itself, so taps are handled by the row's
                // listener, and the checked state changes only through clickListener and a new
                // submitted list.
                type.binding.listItemCheckbox.isClickable = false
                val brand = getItem(position) as FilterOption.Brand
                // The brand is captured at bind time, but clickListener is read on each click, so
                // a listener set after binding still takes effect.
                type.binding.root.setOnClickListener { clickListener?.invoke(brand) }
            }
            is FilterViewHolder.SectionViewHolder -> {
                (type.binding.brandLetter as TextView).text = (getItem(position) as FilterOption.Section).letter
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            1 -> {
                val view = ItemBrandCheckBoxBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                FilterViewHolder.BrandViewHolder(view)
            }
            2 -> {
                val view = BrandLetterBinding.inflate(
                    inflater,
                    parent
                )
                FilterViewHolder.SectionViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
        return viewHolder
    }

    /**
     * Walks back from a brand row to the nearest section row above it; a section row returns its
     * own position. Example: for [Section A, Brand x, Brand y] at position 2, it checks position 1
     * (a brand) and steps to 0. The loop requires a position above 0, so it stops there and
     * returns 0 without checking it.
     */
    override fun findHeaderPosition(position: Int): Int {
        var adapterPosition = position
        val item = getItem(adapterPosition)
        when (item) {
            is FilterOption.Brand -> {
                adapterPosition -= 1
                var isLetter = false
                while (!isLetter && adapterPosition > 0) {
                    val headerItem = getItem(adapterPosition)
                    if (headerItem is FilterOption.Section)
                        isLetter = true
                    else adapterPosition -= 1
                }
            }

            is FilterOption.Section -> {}
        }
        return adapterPosition
    }

    /**
     * The sticky header reuses the same letter layout as the in-list section rows.
     */
    override fun onCreateSectionViewHolder(parent: IndexFastScrollRecyclerView): RecyclerView.ViewHolder {
        val binding = BrandLetterBinding.inflate(LayoutInflater.from(parent.context), parent)
        return FilterViewHolder.SectionViewHolder(binding)
    }

    override fun onBindSectionViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // If the item at this position is a brand, the header keeps whatever letter it showed
        // before.
        val binding = (holder as FilterViewHolder.SectionViewHolder).binding
        val itemClicked = getItem(position) as FilterOption
        when (itemClicked) {
            is FilterOption.Section -> (binding.brandLetter as TextView).text = itemClicked.letter
            else -> {}
        }
    }

    /**
     * Builds the fast-scroll index from a fixed set of 27 entries, A to Z then #, in that order.
     * Each entry is marked present only if the current list holds a Section with that letter, and
     * the list is recomputed on every read.
     */
    override val sections: List<IndexLetter> get() {
        val teamList = ArrayList<IndexLetter>()
        val sectionedBrands = currentList.filterIsInstance<FilterOption.Section>().map { it.letter }
        "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,#"
            .split(",")
            .forEach { letter ->
                val teamItem = IndexLetter(
                    letter,
                    sectionedBrands.contains(letter)
                )
                teamList.add(teamItem)
            }
        return teamList
    }

    override fun getPositionForSection(itemClicked: IndexLetter): Int {
        val position = currentList
            .indexOfFirst { it is FilterOption.Section && it.letter == itemClicked.letter }
        // Falls back to the top of the list when the letter has no section
        return if (position == -1) 0 else position
    }
}
