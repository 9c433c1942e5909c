/*
 * Pairs a display text with a designer slug as a value type.
 */
package app.feed5

data class Links(val displayText: String, val designerSlug: String)
