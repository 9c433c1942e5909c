package mapping

import address.SearchItem
import addresssearch.SearchSelection

/**
 * Turns address search results into the rows of the search list: containers open another search,
 * single addresses are retrieved directly. A found list ends with the "add address manually" row
 * (BackSelection), which closes the search like EnterManually does.
 */
class AddressMapper {
    fun mapAddresses(addresses: List<SearchItem>): List<SearchSelection> =
        addresses.map { item ->
            when (item) {
                is SearchItem.Container -> SearchSelection.Container(item.text, item.id)
                is SearchItem.Single -> SearchSelection.Address(item.text, item.id)
            }
        } + SearchSelection.BackSelection
}
