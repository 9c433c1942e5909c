// Stand-in for ThreeTenABP's start-up holder (shrunken name pd.a_2; the threetenabp library is not on
// the class path). `a` records that the time-zone rules initializer was registered, so App.onCreate
// registers it only once.
package pd

import java.util.concurrent.atomic.AtomicBoolean

object a_2 {
    @JvmField
    val a = AtomicBoolean()
}
