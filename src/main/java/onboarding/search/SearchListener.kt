/*
 * Callbacks from the search box: query text changes, and clearing.
 */
package onboarding.search

interface SearchListener {
    fun onQueryChanged(querText: String)
    fun onClear()
}
