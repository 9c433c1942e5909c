/*
 * Outcome of an update: accepted, rejected by the server, or network failure.
 */
package app.gender

sealed class GenderUpdateResult {
    object Updated : GenderUpdateResult()
    object NotUpdated : GenderUpdateResult()
    object NetworkError : GenderUpdateResult()
}
