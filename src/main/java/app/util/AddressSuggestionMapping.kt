package app.util

import address.SearchItem
import app.address.AddressSuggestion

/**
 * Maps a repository suggestion to the search screen's item. Containers stay containers (they open a
 * search by container id), single addresses become selectable items.
 */
fun AddressSuggestion.toUiModel(): SearchItem = when (this) {
    is AddressSuggestion.Container -> SearchItem.Container(text, id)
    is AddressSuggestion.Single -> SearchItem.Single(text, id)
}
