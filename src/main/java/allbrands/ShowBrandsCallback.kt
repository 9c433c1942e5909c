package allbrands

/** Runs once a designers list is on screen: a search's results are shown from their top. */
class ShowBrandsCallback(private val fragment: AllBrandsFragment, private val isSearch: Boolean) : Runnable {
    override fun run() {
        if (isSearch && fragment.view != null) fragment.binding.list.scrollToPosition(0)
    }
}
