/*
 * Hosts the checkout screen. It binds its layout by hand, sets the toolbar as an untitled action
 * bar with up enabled, and puts a checkout fragment into the container. The fragment is given the
 * item id and size from the activity's navigation arguments. Pressing up finishes the activity.
 */
package com.dalterel.checkout.view.checkout

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings
import bindings.ActivityCheckoutBinding
import app.checkout.CheckoutActivityArgs
import app.checkout.CheckoutComponentActivity
import app.checkout.CheckoutFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dalterel.lystapp.R

class CheckoutActivity : CheckoutComponentActivity() {

    private lateinit var binding: ActivityCheckoutBinding

    /**
     * Both values are read from the navigation arguments lazily, on first use, which is when the
     * fragment's arguments are built.
     */
    private val itemId by lazy { navArgs<CheckoutActivityArgs>().value.itemId }
    private val size by lazy { navArgs<CheckoutActivityArgs>().value.size }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_checkout, null, false)
        // Binds the inflated layout by hand, reporting the first required view that is missing
        var missingId = R.id.checkoutAppBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.checkoutAppBar)
        if (appBar != null) {
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.checkoutFragmentContainer) != null) {
                missingId = R.id.checkoutToolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.checkoutToolbar)
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    binding = ActivityCheckoutBinding(root, appBar, toolbar)
                    setContentView(root)

                    binding.checkoutToolbar.title = ""
                    setSupportActionBar(binding.checkoutToolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)

                    // After recreation the fragment manager restores the fragment itself, so a new
                    // one is added only on a fresh start. Otherwise the restored fragment and its
                    // state would be replaced.
                    if (savedInstanceState == null) {
                        supportFragmentManager.commit {
                            replace(
                                R.id.checkoutFragmentContainer,
                                CheckoutFragment().apply {
                                    arguments = bundleOf(
                                        "KEY_ITEM_ID" to this@CheckoutActivity.itemId,
                                        "KEY_ITEM_SIZE" to size,
                                    )
                                },
                            )
                        }
                    }
                    // Returning here skips the throw below, which is reached only when a required
                    // view was not found.
                    return
                }
            } else {
                missingId = R.id.checkoutFragmentContainer
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
