// Stand-in for ThreeTenABP's assets-based time-zone rules initializer (shrunken name pd.b_2; the
// threetenabp library is not on the class path). It hands on to threetenbp's public API: the TZDB
// file is read from the app's assets when it ships there, else from the threetenbp jar, and
// registered as a TzdbZoneRulesProvider when the rules are first needed.
package pd

import android.content.Context
import java.io.IOException
import java.io.InputStream
import org.threeten.bp.zone.TzdbZoneRulesProvider
import org.threeten.bp.zone.ZoneRulesInitializer
import org.threeten.bp.zone.ZoneRulesProvider

class b_2(private val context: Context) : ZoneRulesInitializer() {
    override fun initializeProviders() {
        val stream: InputStream = try {
            context.assets.open(TZDB)
        } catch (e: IOException) {
            TzdbZoneRulesProvider::class.java.classLoader?.getResourceAsStream(TZDB)
                ?: throw IllegalStateException("$TZDB missing", e)
        }
        val provider = stream.use { TzdbZoneRulesProvider(it) }
        ZoneRulesProvider.registerProvider(provider)
    }

    private companion object {
        const val TZDB = "org/threeten/bp/TZDB.dat"
    }
}
