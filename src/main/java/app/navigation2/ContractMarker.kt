/*
 * Marker interface with no members; types take part only by implementing it.
 */
package app.navigation2

interface ContractMarker
