/*
 * Two fixed placeholder states, Absent and Blank, as singleton objects.
 */
package ui.placeholder

sealed class Placeholder {

    object Absent : Placeholder()
    object Blank : Placeholder()
}
