/*
 * Lets a holder clear its state without knowing its concrete type.
 */
package app.device2

interface Resettable {
    fun reset()
}
