// Stand-in for the Phrase over-the-air translations SDK's context wrapper. The SDK is not on the
// class path. Its resources are the base context's, with the over-the-air translation store
// (wu.c_2.c) consulted first, like the application's resources (xu.e_2, App.attachBaseContext).
package localecontext

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    private val localisedResources: Resources by lazy { xu.e_2(base.resources, wu.c_2.c) }

    override fun getResources(): Resources = localisedResources
}
