/*
 * Closed set of brand kinds, each a singleton exposing its own fixed string value.
 */
package search

sealed interface SearchBrandType {
  val value: String

  object DesignerBrandType : SearchBrandType {
    override val value: String = "Designer"
  }
  object StoreBrandType : SearchBrandType {
    override val value: String = "Store"
  }
  object EmptyBrandType : SearchBrandType {
    override val value: String = ""
  }
}
