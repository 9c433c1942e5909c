/*
 * Result of the Next action, whose only outcome is Done.
 */
package galleno

sealed class NextButtonResult {
    object Done : NextButtonResult()
}
