package com.dalterel.account.mainAccount.view

import account.state.MainAccountFragment
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.dalterel.lystapp.R
import app.device.ViewBindings
import app.navigation.WebNavigator
import fragment.FragmentCallback
import webview.InjectedActivity
import webview.WebViewFragment

/**
 * The account screens' host, opened from the home toolbar's account item (for a result: the
 * account screen's sign-out comes back to home as RESULT_OK with ACCOUNT_LOGOUT_EXTRA). It starts
 * with MainAccountFragment; each sub-screen it is handed goes on top, and back returns. It opens
 * the web pages of the screens that hand it one in WebViewActivity.
 */
class AccountActivity : InjectedActivity(), FragmentCallback, WebNavigator {

    init {
        // Nothing here is injected; the fragments and view models take theirs from the component.
        injected = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.accountToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.accountFragmentContainer, MainAccountFragment())
                .commit()
        }
    }

    override fun onFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.accountFragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Pages that the legal info screen opens go to the app's web view screen. */
    override fun navigate(fragment: WebViewFragment) {
        ViewBindings.webView.showDialog(this, fragment.requireArguments().getString(WebViewFragment.PAGE_URL_KEY)!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
