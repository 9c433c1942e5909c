/*
 * Renders each SignUpState onto the activity's views: button enablement, progress visibility,
 * field errors, and the legal text with its two clickable spans. While loading, both input fields
 * are disabled and the progress indicator shows.
 */
package signup3

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.view.isInvisible
import com.dalterel.signup.view.SignupActivity
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val activity: SignupActivity) : FlowCollector<SignUpState> {
    override suspend fun emit(value: SignUpState) {
        activity.binding.apply {
            signUpCta.isEnabled = value.isCtaEnabled
            // isInvisible keeps the progress view's layout space, so the form does not shift when
            // loading toggles.
            signUpProgress.isInvisible = !value.isLoading
            signUpEditLayoutEmail.isEnabled = !value.isLoading
            signUpEditLayoutEmail.error = value.emailError
            signUpEditLayoutPassword.isEnabled = !value.isLoading
            signUpEditLayoutPassword.error = value.passwordError

            // A fresh Spannable with new span objects is built on every emission, so spans are not
            // stacked onto earlier text.
            val termsAndConditionsAndPrivacy: Spannable =
                SpannableString.valueOf(value.legalText).apply {
                    setSpan(
                        /*what = */ TermsSpan(activity),
                        /*start = */ value.termsRange.first,
                        /*end = */ value.termsRange.last,
                        /*flags = */ Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        /*what = */ PrivacySpan(activity),
                        /*start = */ value.privacyRange.first,
                        /*end = */ value.privacyRange.last,
                        /*flags = */ Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

            signUpTextLegalText.text = termsAndConditionsAndPrivacy
            // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the
            // legal text would not react.
            signUpTextLegalText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
