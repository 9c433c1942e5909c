/*
 * Shows the screen confirming that a reset email was sent to the address passed in the fragment's
 * arguments. onCreate seeds the view model's form state with that address and a formatted header.
 * onViewCreated wires the two links to view model actions and starts collecting events and form
 * state. EventCollector and StateCollector apply these to the binding. Both collections are
 * cancelled in onDestroyView, before the view is torn down.
 */
package app.resetemail

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalterel.login.databinding.FragmentResetEmailSentBinding
import com.dalterel.login.resetEmailSent.view.ResetEmailSentViewModel
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.viewBinding
import kotlinx.coroutines.Job

class ResetEmailSentFragment : ResetEmailSentBaseFragment() {

    val binding by viewBinding(FragmentResetEmailSentBinding::bind)
    /**
     * Read lazily on first use. It throws if the fragment was created without the EMAIL_ARG string
     * argument, so callers must supply it.
     */
    private val emailArg: String by lazy {
        arguments?.getString(EMAIL_ARG)!!
    }

    private val viewModelHolder: ResetEmailSentViewModel by viewModels()
    private var stateJob: Job? = null
    private var eventsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once the lifecycle reaches STARTED. copy keeps every other form field and replaces
        // only the email and the header title, which is built from the same address.
        lifecycleScope.launchWhenStarted {
            with(getViewModel()) {
                val prevState = formState.value
                val formattedString = strings.format(R.string.reset_sent_header, emailArg)
                formState.value = prevState.copy(
                    email = emailArg,
                    resetSentTitle = formattedString
                )
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so neither collector writes to a binding whose view is being
        // destroyed.
        eventsJob?.cancel()
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.reset_title)
        // Underline the resend link
        binding.resetRendEmailLink.paintFlags = binding.resetRendEmailLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.resetOpenAppCta.setOnClickListener { getViewModel().openEmailAppClick() }
        binding.resetRendEmailLink.setOnClickListener { getViewModel().resendEmail() }

        // Launched on every view creation. The stored jobs let onDestroyView stop them, so a
        // recreated view does not leave an earlier collector running.
        eventsJob = lifecycleScope.launchWhenStarted {
            getViewModel().eventFlowReadonly.collect(EventCollector(this@ResetEmailSentFragment))
        }
        stateJob = lifecycleScope.launchWhenStarted {
            getViewModel().formStateFlow.collect(StateCollector(this@ResetEmailSentFragment))
        }
    }

    fun getViewModel(): ResetEmailSentViewModel = viewModelHolder

    companion object {
        private const val EMAIL_ARG = "EMAIL_ARG"
    }
}
