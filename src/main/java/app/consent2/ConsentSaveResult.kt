/*
 * Result of saving consent; the ConsentSaved object reports a completed save.
 */
package app.consent2

sealed class ConsentSaveResult {
    object ConsentSaved : ConsentSaveResult()
}
