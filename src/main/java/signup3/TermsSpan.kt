/*
 * Clickable span placed over the terms wording in the legal text; a tap routes to onLinkClicked.
 */
package signup3

import android.text.style.ClickableSpan
import android.view.View
import com.dalterel.signup.view.SignupActivity

internal class TermsSpan(private val activity: SignupActivity) : ClickableSpan() {
    override fun onClick(view: View) {
        activity.viewModel.onLinkClicked(LinkType.TermsLink)
    }
}
