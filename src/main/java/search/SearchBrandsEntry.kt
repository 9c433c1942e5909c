/*
 * Represents brand search entries: a header with a title, top results with slug, image URL, name
 * and type, and other results.
 */
package search

sealed class SearchBrandsEntry {

  data class SearchBrandsHeader(val headerTitle: String) : SearchBrandsEntry()

  data class SearchBrandsTopResults(val slug: String, val imageUrl: String, val name: String,
                                    val type: String) : SearchBrandsEntry()

  /**
   * The type defaults to free_text when only a name is given.
   */
  data class SearchBrandsOtherResults(val name: String, val type: String = "free_text") :
    SearchBrandsEntry()
}
