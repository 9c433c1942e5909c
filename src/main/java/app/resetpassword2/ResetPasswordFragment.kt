/*
 * Screen where the user enters an email to request a password reset. Text edits go through
 * EmailTextWatcher, and a button click launches onResetClicked in the view model's scope, so both
 * write to the view model's form state. onViewCreated starts two lifecycle-scoped collectors, and
 * onDestroyView cancels them. One renders the form state flow into the views; the other reacts to
 * events by navigating or showing a snackbar.
 */
package app.resetpassword2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.resetpassword2.ResetEvent.ResetSuccess
import app.resetpassword2.ResetEvent.SnackBarError
import com.google.android.material.snackbar.Snackbar
import com.dalterel.login.databinding.FragmentResetPasswordBinding
import com.dalterel.login.resetPassword.view.ResetPasswordViewModel
import com.dalterel.lystapp.R
import app.resetemail.ResetEmailSentFragment
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordFragment : HiltResetPasswordFragment() {
  val viewModel: ResetPasswordViewModel by viewModels()

  private val binding by viewBinding(FragmentResetPasswordBinding::bind)

  private var eventsJob: Job? = null
  private var stateJob: Job? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Recomputes the button state for an email the view model still holds, for example after
    // recreation, once the fragment is started.
    lifecycleScope.launchWhenStarted {
      viewModel.run {
        val email = formState.value.email
        formState.value = formState.value.copy(isCtaEnabled = isValid(email))
      }
    }
  }

  /**
   * Both collectors touch binding, so they are stopped before the view is torn down.
   */
  override fun onDestroyView() {
    eventsJob?.cancel()
    stateJob?.cancel()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.reset_title)
    binding.resetEditEmail.apply {
        addTextChangedListener(EmailTextWatcher(this@ResetPasswordFragment))
    }
    binding.resetCta.apply {
      setOnClickListener {
        viewModel.run {
          // Set synchronously before the launch so the button is disabled while the request runs;
          // onResetClicked clears both flags when the result arrives.
          formState.value = formState.value.copy(isCtaEnabled = false, isLoading = true)
          // viewModelScope keeps the request running even if this view is destroyed before it
          // finishes.
          viewModelScope.launch { onResetClicked() }
        }
      }
    }
    eventsJob = lifecycleScope.launchWhenStarted {
      viewModel.eventFlowReadonly.collect { event ->
        when (event) {
          is ResetSuccess -> {
            activity?.apply {
              val beginTransaction = supportFragmentManager.beginTransaction()
              beginTransaction.replace(
                R.id.resetFragmentContainer,
                ResetEmailSentFragment().apply {
                  arguments = Bundle().apply {
                    putString("EMAIL_ARG", event.email)
                  }
                }
              )
              beginTransaction.commit()
            }
          }
          is SnackBarError -> {
            Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).show()
          }
        }
      }
    }
    stateJob = lifecycleScope.launchWhenStarted {
      viewModel.formStateFlow.collect { state ->
        binding.run {
          resetCta.isEnabled = state.isCtaEnabled
          // INVISIBLE rather than GONE keeps the progress view's space, so the layout does not
          // shift.
          resetProgress.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
          resetEditLayoutEmail.isEnabled = !state.isLoading
          resetEditLayoutEmail.error = state.emailError
        }
      }
    }
  }
}
