/*
 * Shows one order's details. onCreate reads an order hash from the fragment arguments and asks
 * OrderDetailsViewModel to load it once the fragment has started. onCreateView inflates the layout
 * and builds a FragmentOrderDetailsBinding by looking up each required child view. onViewCreated
 * then sets the action-bar title and starts two coroutines that run ObserveStateContinuation and
 * ObserveEventsContinuation with this fragment. The binding and both jobs live only from
 * onCreateView and onViewCreated to onDestroyView, which cancels the jobs before clearing the
 * binding, and the home button pops the parent back stack when it has entries.
 */
package app.orderdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.binding3.FragmentOrderDetailsBinding
import androidx.lifecycle.lifecycleScope
import app.device.ViewFinder
import com.google.android.material.textview.MaterialTextView
import com.dalterel.account.orderDetails.view.viewmodel.OrderDetailsViewModel
import com.dalterel.lystapp.R
import kotlinx.coroutines.Job

class OrderDetailsFragment : OrderDetailsFragmentBase() {

    /**
     * Holds the view references for the current view only. It is set at the end of onCreateView
     * and reset to null in onDestroyView, so it is null before the first view and after teardown,
     * and code running outside that window must check it.
     */
    var binding: FragmentOrderDetailsBinding? = null

    /**
     * These jobs are kept so onDestroyView can cancel them, because lifecycleScope belongs to the
     * fragment rather than its view: without cancelling, they would outlive the view and binding,
     * and a later onViewCreated would start a second pair.
     */
    private var messageJob: Job? = null
    private var itemsJob: Job? = null

    /**
     * viewModels() scopes this to the fragment, so each access returns the same instance for the
     * fragment's lifetime, including across configuration changes.
     */
    val viewModel: OrderDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key string must match the one the caller used when filling the arguments Bundle.
        val hash = arguments?.getString("ORDER_HASH_KEY")

        // A missing, empty or whitespace-only hash starts no load at all.
        if (!hash.isNullOrBlank()) {
            // launchWhenStarted holds the load until the fragment reaches STARTED and suspends it
            // while below that state, with one load launched per onCreate.
            lifecycleScope.launchWhenStarted {
                viewModel.loadOrderDetails(hash)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, the fragment would not receive onOptionsItemSelected for the home button
        // handled below.
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(
            R.layout.fragment_order_details,
            container,
            false
        )
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.billingAddressDetails
        // Each lookup first records its id in missingId, and a null result leaves run through
        // return@run so control falls to the throw after the block. For example, if itemSize is
        // absent, missingId was just set to R.id.itemSize and the message names it. A view that is
        // present but of another type fails its nullable cast with ClassCastException instead.
        run {
            val billingAddressDetails = ViewFinder.findChildViewById(R.id.billingAddressDetails, view) as MaterialTextView? ?: return@run
            missingId = R.id.billingAddressTitle
            val billingAddressTitle = ViewFinder.findChildViewById(R.id.billingAddressTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.billingDivider
            val billingDivider = ViewFinder.findChildViewById(R.id.billingDivider, view) ?: return@run
            missingId = R.id.imageDivider
            val imageDivider = ViewFinder.findChildViewById(R.id.imageDivider, view) ?: return@run
            missingId = R.id.itemDesignerName
            val itemDesignerName = ViewFinder.findChildViewById(R.id.itemDesignerName, view) as MaterialTextView? ?: return@run
            missingId = R.id.itemSize
            val itemSize = ViewFinder.findChildViewById(R.id.itemSize, view) as MaterialTextView? ?: return@run
            missingId = R.id.itemTitle
            val itemTitle = ViewFinder.findChildViewById(R.id.itemTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsDutyTitle
            val orderDetailsDutyTitle = ViewFinder.findChildViewById(R.id.orderDetailsDutyTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsDutyValue
            val orderDetailsDutyValue = ViewFinder.findChildViewById(R.id.orderDetailsDutyValue, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsHelpDesc
            val orderDetailsHelpDesc = ViewFinder.findChildViewById(R.id.orderDetailsHelpDesc, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsHelpTitle
            // This view, like orderDetailsSubTotalTitle, orderDetailsTitle and topDivider, must be
            // present in the layout but is not kept or passed to the binding.
            ViewFinder.findChildViewById(R.id.orderDetailsHelpTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsLystPromotionTitle
            val orderDetailsLystPromotionTitle = ViewFinder.findChildViewById(R.id.orderDetailsLystPromotionTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsLystPromotionValue
            val orderDetailsLystPromotionValue = ViewFinder.findChildViewById(R.id.orderDetailsLystPromotionValue, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsPromotionTitle
            val orderDetailsPromotionTitle = ViewFinder.findChildViewById(R.id.orderDetailsPromotionTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsPromotionValue
            val orderDetailsPromotionValue = ViewFinder.findChildViewById(R.id.orderDetailsPromotionValue, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsShippingTitle
            val orderDetailsShippingTitle = ViewFinder.findChildViewById(R.id.orderDetailsShippingTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsShippingValue
            val orderDetailsShippingValue = ViewFinder.findChildViewById(R.id.orderDetailsShippingValue, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsSubTotalTitle
            ViewFinder.findChildViewById(R.id.orderDetailsSubTotalTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsSubTotalValue
            val orderDetailsSubTotalValue = ViewFinder.findChildViewById(R.id.orderDetailsSubTotalValue, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsTitle
            ViewFinder.findChildViewById(R.id.orderDetailsTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsTotalTitle
            val orderDetailsTotalTitle = ViewFinder.findChildViewById(R.id.orderDetailsTotalTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderDetailsTotalValue
            val orderDetailsTotalValue = ViewFinder.findChildViewById(R.id.orderDetailsTotalValue, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderNumber
            val orderNumber = ViewFinder.findChildViewById(R.id.orderNumber, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderStatus
            val orderStatus = ViewFinder.findChildViewById(R.id.orderStatus, view) as MaterialTextView? ?: return@run
            missingId = R.id.orderStatusDescription
            val orderStatusDescription = ViewFinder.findChildViewById(R.id.orderStatusDescription, view) as MaterialTextView? ?: return@run
            missingId = R.id.originalPrice
            val originalPrice = ViewFinder.findChildViewById(R.id.originalPrice, view) as MaterialTextView? ?: return@run
            missingId = R.id.productImage
            val productImage = ViewFinder.findChildViewById(R.id.productImage, view) as AppCompatImageView? ?: return@run
            missingId = R.id.salePrice
            val salePrice = ViewFinder.findChildViewById(R.id.salePrice, view) as MaterialTextView? ?: return@run
            missingId = R.id.shippingAddressDetails
            val shippingAddressDetails = ViewFinder.findChildViewById(R.id.shippingAddressDetails, view) as MaterialTextView? ?: return@run
            missingId = R.id.shippingAddressTitle
            val shippingAddressTitle = ViewFinder.findChildViewById(R.id.shippingAddressTitle, view) as MaterialTextView? ?: return@run
            missingId = R.id.shippingDivider
            val shippingDivider = ViewFinder.findChildViewById(R.id.shippingDivider, view) ?: return@run
            missingId = R.id.topDivider
            ViewFinder.findChildViewById(R.id.topDivider, view) ?: return@run

            // This line is reached only when every lookup succeeded, and the inflated root must be
            // a NestedScrollView or this cast throws.
            val root = view as NestedScrollView
            // The arguments are positional, so their order must match the
            // FragmentOrderDetailsBinding constructor's parameter order.
            binding = FragmentOrderDetailsBinding(
                root,
                billingAddressDetails, billingAddressTitle, billingDivider, imageDivider, itemDesignerName,
                itemSize, itemTitle, orderDetailsDutyTitle, orderDetailsDutyValue, orderDetailsHelpDesc,
                orderDetailsLystPromotionTitle, orderDetailsLystPromotionValue, orderDetailsPromotionTitle,
                orderDetailsPromotionValue, orderDetailsShippingTitle, orderDetailsShippingValue,
                orderDetailsSubTotalValue, orderDetailsTotalTitle, orderDetailsTotalValue, orderNumber,
                orderStatus, orderStatusDescription, originalPrice, productImage, salePrice,
                shippingAddressDetails, shippingAddressTitle, shippingDivider
            )
            return root
        }
        // This is reached only after an early return@run, and the resource name turns the numeric
        // id into the layout entry that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The jobs are cancelled first so the observers started for this view stop before the
        // binding they work with is nulled.
        itemsJob?.cancel()
        messageJob?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // For the home button, the parent back stack is popped if it has entries and the click
            // is reported as handled. With an empty stack, returning false leaves the event to the
            // activity or other handlers.
            android.R.id.home ->
                return if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                    true
                } else {
                    false
                }
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must be an AppCompatActivity or the cast below throws, while a missing
        // support action bar simply skips setting the title.
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setTitle(
            getString(R.string.account_item_order_details)
        )

        // onCreateView either sets binding or throws, so binding is non-null here.
        // WAITS for app.ui.DispatchingClickListener (left out of the build):
        // binding!!.orderDetailsHelpDesc.setOnClickListener(DispatchingClickListener(this, 2))

        messageJob = lifecycleScope.launchWhenStarted {
            // This job waits for STARTED and then invokes ObserveStateContinuation built from this
            // fragment with the coroutine's own scope. Its Job is stored so onDestroyView can
            // cancel it.
            ObserveStateContinuation(this@OrderDetailsFragment)(this)
        }

        // This is a separate coroutine from the state job above, so either one can suspend without
        // holding up the other, and onDestroyView cancels each one on its own.
        itemsJob = lifecycleScope.launchWhenStarted {
            ObserveEventsContinuation(this@OrderDetailsFragment)(this)
        }
    }
}
