/*
 * Identifies an entity by domain, type and id; equality compares all three.
 */
package app.feed3

data class DomainEntityTag(
    val domain: String,
    val type: String,
    val id: String
)
