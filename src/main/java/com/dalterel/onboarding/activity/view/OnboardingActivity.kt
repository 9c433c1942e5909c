package com.dalterel.onboarding.activity.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.device.ViewBindings
import com.dalterel.lystapp.databinding.ActivityOnboardingBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import onboarding2.NavigationCollector
import onboarding2.OnBackPressedJob
import onboarding2.OnCreateJob
import onboarding2.OnboardingEventsObserver
import onboarding2.OnboardingFlowInjector
import onboarding2.OnboardingStateObserver

/**
 * The onboarding steps (gender, marketing emails, brands), one fragment each, with the step title
 * in the toolbar. Started by ViewBindings.onboarding with EXTRA_IS_PROFILE_CONTEXT: true for a new
 * profile (welcome, sign-up), which also gets the data protection screens. The last step hands
 * over to CompletedOnboardingActivity.
 */
class OnboardingActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as OnboardingFlowInjector).injectOnboardingFlowActivity()
            }
        }
    }

    val viewModel: OnboardingActivityViewModel by viewModels()

    lateinit var binding: ActivityOnboardingBinding

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(binding.onboardingToolbar)

        lifecycleScope.launchWhenStarted { OnboardingStateObserver(this@OnboardingActivity).observe() }
        lifecycleScope.launchWhenStarted { OnboardingEventsObserver(this@OnboardingActivity).observe() }

        // A view model that survived a configuration change already follows its steps; a new one
        // (first start, or after the process was killed) restores or loads them.
        if (!viewModel.isStarted) {
            viewModel.isStarted = true
            val isProfileContext = intent.getBooleanExtra(ViewBindings.OnboardingLauncher.EXTRA_IS_PROFILE_CONTEXT, false)
            val isPushEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            val model = viewModel
            // The step flow can be collected once only, so it is followed in the view model's scope.
            model.viewModelScope.launch(model.dispatcher) { NavigationCollector(model).collect() }
            model.viewModelScope.launch(model.dispatcher) { OnCreateJob(model, isProfileContext, isPushEnabled).run() }
        }
    }

    /**
     * Shows a step. The first step is not put on the back stack, so Back from it leaves the screen.
     */
    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(binding.onboardingFragmentContainer.id, fragment)
        if (supportFragmentManager.findFragmentById(binding.onboardingFragmentContainer.id) != null) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    override fun onBackPressed() {
        // Going back a fragment also moves the step list back one step.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) { OnBackPressedJob(model).run() }
        }
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveCurrentStep()
        super.onSaveInstanceState(outState)
    }
}
