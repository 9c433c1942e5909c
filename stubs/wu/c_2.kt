// Stand-in for the entry object of the Phrase over-the-air translations SDK (shrunken name wu.c_2).
// The SDK is not on the class path. `a` is the initialised instance (set once by App.onCreate) and
// `c` the store of translations downloaded over the air, by string resource entry name, which
// xu.e_2 consults before the packaged strings. Nothing downloads here, so the store stays as filled.
package wu

object c_2 {
    @JvmField
    var a: d_2? = null

    @JvmField
    val c: MutableMap<String, CharSequence> = java.util.concurrent.ConcurrentHashMap()
}
