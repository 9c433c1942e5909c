/*
 * Hosts the reset-password screen. It inflates the layout and looks up the app bar, fragment
 * container and toolbar by id, one after another. Once all three are found, it wraps them in a
 * ThreeItemBinding, makes the toolbar the titled action bar and places a ResetPasswordFragment in
 * the container. If any view is absent, it throws with that view's resource name.
 */
package com.dalterel.login.resetPassword.view

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ThreeItemBinding
import app.device.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dalterel.lystapp.R
import app.resetpassword2.HiltResetPasswordActivity
import app.resetpassword2.ResetPasswordFragment

class ResetPasswordActivity : HiltResetPasswordActivity()
{

  /**
   * Assigned only on the success path in onCreate; being lateinit, any read before that assignment
   * throws.
   */
  private lateinit var binding : ThreeItemBinding


  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    // Binds the inflated layout by hand and fails on the first missing view
    val view = LayoutInflater.from(this).inflate(R.layout.activity_reset_password, null, false)
    // missingId is moved forward just before each lookup, so on failure it names the first absent
    // view. For example, if the app bar is found but the container is not, the error names
    // resetFragmentContainer and the toolbar is never looked up.
    var missingId = R.id.resetAppBar
    val appBar = ViewFinder.findChildViewById(R.id.resetAppBar, view) as AppBarLayout?
    if (appBar != null) {
      missingId = R.id.resetFragmentContainer
      val fragmentContainer = ViewFinder.findChildViewById(R.id.resetFragmentContainer, view) as FrameLayout?
      if (fragmentContainer != null) {
        missingId = R.id.resetToolbar
        val toolbar = ViewFinder.findChildViewById(R.id.resetToolbar, view) as MaterialToolbar?
        if (toolbar != null) {
          // The code below reads binding.second as the toolbar and binding.first as the container,
          // so those accessors must match this argument order.
          binding = ThreeItemBinding(view as ConstraintLayout, appBar, fragmentContainer, toolbar, 1)
            setContentView(binding.root)

          setSupportActionBar(binding.second as MaterialToolbar)
          supportActionBar?.setTitle(R.string.reset_title)

          // replace puts exactly one fragment into the container, whose id comes from the binding.
          supportFragmentManager
            .beginTransaction()
            .replace(binding.first.id, ResetPasswordFragment())
            .commit()
          return
        }
      }
    }
    // getResourceName returns the full "package:type/entry" form of the id, which makes the
    // message readable.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)

  }
}
