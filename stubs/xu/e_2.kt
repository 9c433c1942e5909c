// Stand-in for the Phrase SDK's Resources wrapper (shrunken name xu.e_2), which App.attachBaseContext
// puts in place of the base context's resources. The SDK is not on the class path: strings found in
// the translation store (wu.c_2.c, by resource entry name) win; everything else is the packaged
// resources, unchanged.
package xu

import android.content.res.Resources

@Suppress("DEPRECATION")
class e_2(
    private val base: Resources,
    private val translations: Map<String, CharSequence>
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    private fun translated(id: Int): CharSequence? =
        if (translations.isEmpty()) null
        else try {
            translations[base.getResourceEntryName(id)]
        } catch (e: NotFoundException) {
            null
        }

    override fun getText(id: Int): CharSequence = translated(id) ?: super.getText(id)

    override fun getString(id: Int): String = translated(id)?.toString() ?: super.getString(id)
}
