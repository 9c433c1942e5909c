package signup3

import com.dalterel.lystapp.R
import com.dalterel.signup.view.SignupActivity

/**
 * Where the terms link sits in R.string.sign_up_legal_text. Both ranges run from the link's first
 * character to the index just after it (the span end StateCollector reads from `last`), and are
 * 0..0, no link, when the legal text does not hold the link's words.
 */
internal val SignupActivity.legalTextFirstLinkRange: IntRange
    get() = legalTextLinkRange(R.string.sign_up_legal_text_terms)

/**
 * Where the privacy policy link sits in R.string.sign_up_legal_text.
 */
internal val SignupActivity.legalTextSecondLinkRange: IntRange
    get() = legalTextLinkRange(R.string.sign_up_legal_text_privacy)

private fun SignupActivity.legalTextLinkRange(linkText: Int): IntRange {
    val link = getString(linkText)
    val start = getString(R.string.sign_up_legal_text).indexOf(link)
    return if (start < 0) IntRange(0, 0) else IntRange(start, start + link.length)
}
