/*
 * One list row: title, identifying domain info, and whether it holds the product.
 */
package app.userlists

data class UglItemUI(
  val title: String,
  val domainInfo: UglItemDomainInfoUI,
  val containsMatchingProduct: Boolean,
)
