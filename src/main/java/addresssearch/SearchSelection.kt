/*
 * Selectable search list entries: containers and addresses carry text and an id, while the two
 * objects carry nothing.
 */
package addresssearch

sealed class SearchSelection
{
    data class Container(val text: String, val id: String) : SearchSelection()

    data class Address(val text: String, val id: String) : SearchSelection()

    object EnterManually : SearchSelection()

    object BackSelection : SearchSelection()
}
