package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalterel.account.databinding.FragmentLegalInfoBinding
import com.dalterel.account.legalInfo.LegalInfoViewModel
import com.dalterel.ui_binding.viewBinding

/**
 * The account's legal info: terms, privacy and cookie policies, licenses, and the sections the
 * user's country calls for. Each entry goes to the view model, whose events open the page.
 */
class LegalInfoFragment : HiltBaseFragment() {

    val viewModel: LegalInfoViewModel by viewModels()
    val binding by viewBinding(FragmentLegalInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapOf(
            binding.legalInfoContainerTermsAndConditions to LegalInfoItem.TermsAndConditions,
            binding.legalInfoContainerPrivacyPolicy to LegalInfoItem.PrivacyPolicy,
            binding.legalInfoContainerCookiePolicy to LegalInfoItem.CookiePolicy,
            binding.legalInfoContainerLicenses to LegalInfoItem.Licenses,
            // the GDPR row asks the consent dialog again, the CCPA row its preferences
            binding.legalInfoContainerRightsUnderCCPA to LegalInfoItem.CookieSettings,
            binding.legalInfoContainerCookieSettings to LegalInfoItem.CookieConsent,
            binding.legalInfoContainerBuyingFromIndividuals to LegalInfoItem.BuyingFromIndividuals,
            binding.legalInfoContainerProductRankingInformation to LegalInfoItem.ProductRankingInfo,
        ).forEach { (row, item) -> row.setOnClickListener { viewModel.onClick(item) } }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ObserveStateContinuation.observe(this@LegalInfoFragment) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ObserveEventsContinuation.observe(this@LegalInfoFragment) }
        viewModel.onViewCreated()
    }
}
