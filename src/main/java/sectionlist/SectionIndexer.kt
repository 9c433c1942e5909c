package sectionlist

/** An adapter whose list is split into lettered sections, as the letter index of an IndexFastScrollRecyclerView reads it. */
interface SectionIndexer {
    /** The index's letters, in the order the index shows them. */
    val sections: List<IndexLetter>

    /** The adapter position that the index's [section] scrolls to. */
    fun getPositionForSection(section: IndexLetter): Int
}
