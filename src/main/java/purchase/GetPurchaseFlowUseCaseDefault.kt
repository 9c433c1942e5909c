/*
 * Turns a chosen buy option into the next purchase flow step. startCheckout dispatches on the flow
 * type. Affiliate options need a predicted revenue for their link. Checkout purchases need a
 * non-blank size, then go either straight to hybrid checkout or through a BelreZa status check
 * that can end in a checkout order id request. Google Pay readiness together with a feature flag
 * decides whether the last payment method type goes into that request. Unavailable or ineligible
 * results become Pending, while not-applicable or failed ones become Idle.
 */
package purchase

import app.logging.LogRegistry
import app.product.details.StringSupplier
import app.productdetails2.BuyOptionUi
import com.dalterel.product_details.productDetails.exceptions.SelectedSizeIdException
import googlepay.IsGooglePayReadyUseCase
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import kotlin.NoWhenBranchMatchedException
import app.session.SessionIdProvider

public class GetPurchaseFlowUseCaseDefault(
  private val checkoutOrderIdUseCase: GetCheckoutOrderIdUseCase,
  private val predictedRevenuePerLeadUseCase: GetPredictedRevenuePerLeadUseCase,
  private val checkBelreZaStatusUseCase: CheckBelreZaStatusUseCase,
  private val sessionIdProvider: SessionIdProvider,
  private val lastPaymentMethodTypeUseCase: StringSupplier,
  private val isGooglePayReadyUseCase: IsGooglePayReadyUseCase,
  private val fensalorConfiguration: FeatureFlagQuery
) : PurchaseFlow {
  /**
   * Each branch passes the link id taken from the flow type itself, so callers supply only the
   * type and the selected size.
   */
  override suspend fun startCheckout(
    purchaseFlowType: BuyOptionUi.PurchaseFlowType,
    selectedSizeId: String?
  ): PurchaseFlow.PurchaseFlowStep =
    when (purchaseFlowType) {
      is BuyOptionUi.PurchaseFlowType.Affiliate ->
        getAffiliateFlow(
          purchaseFlowType.url,
          purchaseFlowType.linkId
        )
      is BuyOptionUi.PurchaseFlowType.CheckoutPurchase ->
        getCheckoutFlow(
          purchaseFlowType,
          selectedSizeId,
          purchaseFlowType.linkId
        )
    }

  private suspend fun getAffiliateFlow(
    url: String,
    linkId: Int
  ): PurchaseFlow.PurchaseFlowStep =
    when (val result = predictedRevenuePerLeadUseCase.getPredictedRevenue(linkId)) {
      // When no revenue is available, the step is Pending and no affiliate destination is built.
      GetPredictedRevenuePerLeadUseCase.PredictedRevenueResult.Unavailable -> PurchaseFlow.PurchaseFlowStep.Pending
      is GetPredictedRevenuePerLeadUseCase.PredictedRevenueResult.Success ->
        PurchaseFlow.PurchaseFlowStep.CheckoutDestination.Affiliate(
          url,
          result.revenue,
          sessionIdProvider.getSessionId().toString(),
          linkId
        )
    }

  private suspend fun getCheckoutFlow(
    checkoutPurchase: BuyOptionUi.PurchaseFlowType.CheckoutPurchase,
    selectedSizeId: String?,
    linkId: Int
  ): PurchaseFlow.PurchaseFlowStep {
    // Without a selected size no checkout can be started
    if (selectedSizeId.isNullOrBlank()) {
      // A null, empty or whitespace-only size is logged and closes the flow before any use case or
      // session id is touched.
      LogRegistry.error(SELECTED_SIZE_ID_EXCEPTION_MESSAGE, SelectedSizeIdException)
      return PurchaseFlow.PurchaseFlowStep.Closed
    }

    // Routing depends on the enum constant's position: 0 leads to hybrid checkout, 1 to the
    // BelreZa status check, and any other position throws. Reordering that enum therefore changes
    // which path runs.
    return when (checkoutPurchase.checkoutFlow.ordinal) {
      0 -> {
        PurchaseFlow.PurchaseFlowStep.CheckoutDestination.HybridCheckout(
          linkId,
          selectedSizeId,
          sessionIdProvider.getSessionId().toString()
        )
      }
      1 -> {
        when (val result = checkBelreZaStatusUseCase.checkBelreZaStatus()) {
          // NotApplicable ends in Idle and Ineligible in Pending, so neither of them starts a
          // checkout.
          CheckBelreZaStatusUseCase.CheckoutStatus.NotApplicable ->
            PurchaseFlow.PurchaseFlowStep.Idle
          CheckBelreZaStatusUseCase.CheckoutStatus.Ineligible ->
            PurchaseFlow.PurchaseFlowStep.Pending
          is CheckBelreZaStatusUseCase.CheckoutStatus.Success ->
            if (result.isEnabled) {
              getBelreZaFlow(selectedSizeId, checkoutPurchase.linkId)
            } else {
              // If the status succeeds but BelreZa is disabled, the flow falls back to the same
              // hybrid destination that position 0 produces.
              PurchaseFlow.PurchaseFlowStep.CheckoutDestination.HybridCheckout(
                checkoutPurchase.linkId,
                selectedSizeId,
                sessionIdProvider.getSessionId().toString()
              )
            }
        }
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  private suspend fun getBelreZaFlow(
    selectedSizeId: String?,
    linkId: Int
  ): PurchaseFlow.PurchaseFlowStep {
    if (selectedSizeId == null) return PurchaseFlow.PurchaseFlowStep.Pending
    // The session id is read once so that the order id request and the BelreZa step carry
    // the same value.
    val sessionId = sessionIdProvider.getSessionId().toString()
    // The last payment method type is sent only when Google Pay is usable; otherwise the order id
    // request gets null.
    val paymentMethodId = if (isGooglePayEnabled()) lastPaymentMethodTypeUseCase.invoke() else null
    return when (
      val result =
        checkoutOrderIdUseCase.getCheckoutOrderId(
          linkId.toString(),
          selectedSizeId,
          sessionId,
          paymentMethodId
        )
    ) {
      // A failed order id request gives Idle, while an unavailable one gives Pending, which
      // matches the split in the status check.
      GetCheckoutOrderIdUseCase.CheckoutOrderIdResult.Failed -> PurchaseFlow.PurchaseFlowStep.Idle
      GetCheckoutOrderIdUseCase.CheckoutOrderIdResult.Unavailable ->
        PurchaseFlow.PurchaseFlowStep.Pending
      is GetCheckoutOrderIdUseCase.CheckoutOrderIdResult.Success ->
        PurchaseFlow.PurchaseFlowStep.CheckoutDestination.BelreZa(
          result.checkoutOrderId,
          sessionId,
          linkId
        )
    }
  }

  /**
   * The result is true only when the device reports Google Pay ready and the consent flag is on.
   * The flag is read only after readiness has succeeded with isReady true.
   */
  private suspend fun isGooglePayEnabled(): Boolean =
    when (val googlePayResult = isGooglePayReadyUseCase.invoke()) {
      is IsGooglePayReadyUseCase.IsReadyResult.Success ->
        if (googlePayResult.isReady) {
          fensalorConfiguration.isEnabled(ConsentPurpose.NATIVE_CHECKOUT_GOOGLE_PAY_OPTION)
        } else {
          false
        }
      IsGooglePayReadyUseCase.IsReadyResult.NotReady -> false
    }

  private companion object {
    /**
     * This text is the log message used when the selected size is missing.
     */
    const val SELECTED_SIZE_ID_EXCEPTION_MESSAGE = "GetPurchaseFlowUseCase"
  }
}
