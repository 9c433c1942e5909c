package com.dalterel.lystapp.productdetails

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.toolbar2.BaseActivity
import com.dalterel.lystapp.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Test host for the app's navigation graph while the home screen, which hosts it in the app,
 * does not start in this build (its home tab and view model are the feeds' issue): a screen with
 * the home screen's bases (the shared toolbar container and the activity component) and the graph
 * in a navigation host. Drop it once the home screen starts.
 */
class ProductDetailsTestHost : BaseActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    lateinit var navHost: NavHostFragment

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Lyst)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.homeFragmentContainer })
        navHost = NavHostFragment()
        supportFragmentManager.beginTransaction().add(R.id.homeFragmentContainer, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
    }

    override fun setToolbarTitle(title: String) = Unit
}
