// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (Google's Maven repository, which
// the build can't reach): the screen that lists the app's open source libraries. The library reads
// the list that its Gradle plugin writes into res/raw (third_party_license_metadata); this build
// writes none, so the screen shows its title and each line of that list when a build adds one.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        val id = resources.getIdentifier("third_party_license_metadata", "raw", packageName)
        val libraries = if (id == 0) emptyList() else resources.openRawResource(id).bufferedReader().readLines()
            .map { it.substringAfter(' ') }
        setContentView(ListView(this).apply { adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, libraries) })
    }
}
