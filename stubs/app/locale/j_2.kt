// Stand-in for the Phrase over-the-air translations SDK's update callback (shrunken name
// app.locale.j_2). The SDK is not on the class path. `a()`: the update failed; `b(changed)`: the
// update finished, `changed` telling whether new translations came in.
package app.locale

interface j_2 {
    fun a()

    fun b(value: Boolean)
}
