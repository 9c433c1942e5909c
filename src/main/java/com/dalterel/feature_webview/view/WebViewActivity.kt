/*
 * Hosts a fragment for a single page URL below a toolbar with an Up button. It inflates the layout
 * by hand and checks each required child view. If a view is missing, it throws with that view's
 * resource name. On a fresh start it puts the fragment that webView.resolveLink returns into the
 * frame.
 */
package com.dalterel.feature_webview.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding3.ToolbarBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dalterel.lystapp.R
import app.device.ViewBindings.webView
import webview.InjectedActivity

class WebViewActivity : InjectedActivity() {
  /**
   * This is lazy, so a missing extra throws only when the URL is first read, and that happens only
   * on a fresh start.
   */
  private val pageUrl by lazy {
    intent.getStringExtra("PAGE_URL_KEY")!!
  }
  private lateinit var binding: ToolbarBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(R.layout.activity_webview, null, false)
    // id always holds the view being checked, so the exception below names the first missing view.
    var id = R.id.webViewAppBar
    if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
      id = R.id.webViewFragmentContainer
      val frame = ViewBindings.findChildViewById<FrameLayout>(view, id)
      if (frame != null) {
        id = R.id.webViewToolbar
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
        if (toolbar != null) {
          binding = ToolbarBinding(view as ConstraintLayout, frame, toolbar, 1)
          setContentView(binding.root)
          setSupportActionBar(binding.toolbar)
          supportActionBar?.setDisplayHomeAsUpEnabled(true)

          // After recreation the fragment manager restores the existing fragment, and replacing it
          // would discard that fragment's state.
          if (savedInstanceState == null) {
            val fragment = webView.resolveLink(pageUrl)
            supportFragmentManager.beginTransaction()
              .replace(binding.frame.id, fragment)
              .commit()
          }
          return
        }
      }
    }
    // This is reached only when one of the three lookups above returned null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    // Tapping the toolbar's Up arrow closes the activity.
    android.R.id.home -> {
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }
}
