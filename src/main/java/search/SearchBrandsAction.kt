package search

/** What the user does on the search designers screen that it tracks or answers. */
sealed class SearchBrandsAction {
    object Back : SearchBrandsAction()
    object Close : SearchBrandsAction()
    object SearchFieldClicked : SearchBrandsAction()
    object Cleared : SearchBrandsAction()
    data class Search(val query: String, val type: String?) : SearchBrandsAction()
}
