/*
 * Shows the menswear and womenswear choices and binds their checked state and a progress indicator
 * to the view model's screen state. It also reacts to the view model's one-off events by closing
 * the screen or showing a snackbar. A tap launches OnGenderSelectedCoroutine on the view model's
 * scope and dispatcher, so the save is tied to the view model rather than the view. Results reach
 * the screen only through the two flows, which are collected while the view is at least started.
 */
package app.account.gender

import account.gender.Gender
import account.gender.GenderResult
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalterel.account.databinding.FragmentGenderSelectionBinding
import com.dalterel.account.genderSelection.view.GenderSelectionViewModel
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/** The name the account screen opens this screen by. */
typealias GenderFragment = GenderSelectionFragment

/**
 * The account's gender screen: menswear or womenswear. A choice is saved on the user's profile;
 * the screen then closes, or shows why it could not be saved.
 */
class GenderSelectionFragment : GenderSelectionFragmentBase() {
    companion object

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * along with its screen state.
     */
    val viewModel: GenderSelectionViewModel by viewModels()
    private val binding by viewBinding(FragmentGenderSelectionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.account_item_gender)
        binding.genderSelectionMenswear.setOnClickListener { select(Gender.MENSWEAR) }
        binding.genderSelectionWomenswear.setOnClickListener { select(Gender.WOMENSWEAR) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.screenState.collect { state ->
                binding.genderSelectionProgress.isVisible = state.loading
                // Both buttons are set from one selected value, so at most one is checked; a value
                // matching neither leaves both unchecked.
                binding.genderSelectionMenswear.isChecked = state.selected == GenderResult.MENSWEAR
                binding.genderSelectionWomenswear.isChecked = state.selected == GenderResult.WOMENSWEAR
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    // Continue pops this screen off the parent manager's back stack.
                    Event.Continue -> parentFragmentManager.popBackStack()
                    is Event.ShowError -> Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun select(gender: Gender) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            OnGenderSelectedCoroutine(viewModel, gender).run()
        }
    }
}
