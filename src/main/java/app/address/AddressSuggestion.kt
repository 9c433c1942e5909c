/*
 * Models one entry in a suggestion list: either a selectable address with its id, or a grouping
 * entry.
 */
package app.address

sealed class AddressSuggestion {
    data class Single(
        val text: String,
        val id: String
    ) : AddressSuggestion()

    data class Container(
        val text: String = "Container",
        val id: String = "id5"
    ) : AddressSuggestion()
}
