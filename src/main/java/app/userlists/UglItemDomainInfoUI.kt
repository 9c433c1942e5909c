/*
 * Domain, type and id identifying a list; id alone keys the diffing.
 */
package app.userlists

data class UglItemDomainInfoUI(
  val domain: String,
  val type: String,
  val id: String,
)
