package sectionlist

/** One entry of a sectioned list's letter index: the letter, and whether the list has a section for it. */
data class IndexLetter(val letter: String, val isAvailable: Boolean)
