/*
 * Drives a sectioned, fast-scrolling brand list whose items are either letter headers or brand
 * rows. The fast-scroll index, the header lookup and the view types are all derived from the
 * adapter's current list on each call, so they follow whatever list was last submitted. Brand rows
 * get click and follow listeners from two mutable fields, read at bind time. Header rows are bound
 * both as normal rows and as sticky headers through the section view holder.
 */
package brands.allbrands

import app.device.ViewFinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrandLetterBinding
import bindings.BrandItemBinding
import brandlist.BrandListItem
import brandlist.BrandListItem.BrandItem
import brandlist.BrandListItem.SectionItem
import brands.allbrands.BrandListViewHolder.BrandViewHolder
import brands.allbrands.BrandListViewHolder.SectionViewHolder
import brandcallbacks.ClickTarget
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dalterel.design.lists.sticky_headers.IndexFastScrollRecyclerView
import com.dalterel.lystapp.R
import fragments.ClickListener
import handlers.BrandClickHandler
import sectionlist.BaseSectionedListAdapter
import sectionlist.IndexLetter
import sectionlist.SectionIndexer
import ui.snackbar.listeners.MultiplexClickListener

/**
 * Adapter for the alphabetical brand list with letter section headers
 */
internal class AllBrandsAdapter : BaseSectionedListAdapter<BrandListItem, BrandListViewHolder, RecyclerView.ViewHolder>(
    AllBrandsDiffCallback()
), SectionIndexer {
    /**
     * Read on every bind, so a listener set after rows are bound reaches only rows bound
     * afterwards; null is passed through unchanged.
     */
    var brandClickListener: BrandClickHandler? = null
    var followListener: ClickTarget? = null

    /**
     * Rebuilt on each access: the fixed letters A to Z plus "#", each marked available only when a
     * header with that exact letter is in the current list. A header letter outside this set never
     * shows up in the index.
     */
    override val sections: MutableList<IndexLetter>
        get() {
            val letterList = currentList.filterIsInstance<SectionItem>().map { it.letter }

            return "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,#"
                .split(",")
                .map {
                    IndexLetter(
                        letter = it,
                        isAvailable = letterList.contains(it)
                    )
                }.toMutableList()
        }

    /**
     * Linear scan returning the first header whose letter matches; a letter with no header falls
     * back to position 0.
     */
    override fun getPositionForSection(section: IndexLetter): Int {
        currentList.forEachIndexed { index, v ->
            if (v is SectionItem && v.letter == section.letter) {
                return index
            }
        }
        return 0
    }

    /**
     * Only two item kinds are expected; the codes must match the checks in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BrandItem -> VIEW_TYPE_BRAND
            is SectionItem -> VIEW_TYPE_SECTION
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * For a brand row, walks backward to the nearest header. For example, with a header at 1 and
     * brands at 2 and 3, position 3 checks 2, then 1, and returns 1. Position 0 is never checked,
     * so a brand at 1 returns 0 without a test.
     */
    override fun findHeaderPosition(position: Int): Int {
        var headerPosition = position
        when (getItem(position)) {
            is SectionItem -> {
                return headerPosition
            }
            is BrandItem -> {
                var sectionItem = false
                headerPosition -= 1
                while (!sectionItem && headerPosition > 0) {
                    sectionItem = getItem(headerPosition) is SectionItem
                    if (!sectionItem) {
                        headerPosition -= 1
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return headerPosition
    }

    /**
     * Binds a sticky header; only the letter text is set, and any item that is not a header leaves
     * the view unchanged.
     */
    override fun onBindSectionViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionHolder = holder as SectionViewHolder
        val item = getItem(position) as BrandListItem
        if (item is SectionItem) {
            (sectionHolder.binding.brandLetter as TextView).text = item.letter
        }
    }

    override fun onCreateSectionViewHolder(parent: IndexFastScrollRecyclerView): RecyclerView.ViewHolder {
        val view = BrandLetterBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SectionViewHolder(view)
    }

    /**
     * Each bind replaces both click listeners with new instances carrying the current brand item
     * and listener fields.
     */
    override fun onBindViewHolder(holder: BrandListViewHolder, position: Int) {
        when (holder) {
            is BrandViewHolder -> {
                (getItem(position) as BrandItem).let { brand ->
                    holder.binding.run {
                        root.setOnClickListener(ClickListener(4, brandClickListener, brand))
                        brandName.text = brand.name
                        brandFollow.text = brand.followLabel
                        brandFollow.isSelected = brand.isFollowed
                        brandFollow.setOnClickListener(MultiplexClickListener(6, followListener, brand))
                    }
                }
            }
            is SectionViewHolder -> {
                val item = getItem(position) as SectionItem
                (holder.binding.brandLetter as TextView).text = item.letter
            }
        }
    }

    /**
     * Brand rows have their binding assembled by hand, section rows use the generated inflate, and
     * any other type code is rejected.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): BrandListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        if (viewTypeId == VIEW_TYPE_BRAND) {
            // Binds the brand row's child views, failing on the first one that is missing
            val view = layoutInflater.inflate(R.layout.item_brand_all, parent, false)
            // Tracks which lookup is under way, so the exception names the follow button if it is
            // absent, otherwise the name view.
            var missingId = R.id.brandFollow
            val brandFollow = ViewFinder.findChildViewById(R.id.brandFollow, view) as MaterialButton?
            if (brandFollow != null) {
                missingId = R.id.brandName
                val brandName = ViewFinder.findChildViewById(R.id.brandName, view) as MaterialTextView?
                if (brandName != null) {
                    return BrandViewHolder(
                            BrandItemBinding(
                                    view as ConstraintLayout,
                                    brandFollow,
                                    brandName,
                                    3
                            ))
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        if (viewTypeId != VIEW_TYPE_SECTION) {
            throw IllegalArgumentException("Unknown view type $viewTypeId")
        }

        return SectionViewHolder(
                BrandLetterBinding.inflate(
                        layoutInflater,
                        parent
                )
        )
    }

    /**
     * Private codes shared by getItemViewType and onCreateViewHolder; changing one without the
     * other would break view creation.
     */
    companion object {
        private const val VIEW_TYPE_BRAND = 1
        private const val VIEW_TYPE_SECTION = 2
    }
}
