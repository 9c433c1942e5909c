package brands

import sectionlist.IndexLetter

/** Hears a brand list's letter index (IndexFastScrollRecyclerView.setIndexBarListener). */
interface BrandsControllerBase {
    /** The index was let go. */
    fun requestBrands()

    /** The index moved to [item]'s section. */
    fun setupRecycler(item: IndexLetter)
}
