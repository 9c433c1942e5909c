/*
 * Shows a product's details by forwarding each child view's callbacks to the view model through
 * small adapter objects, and by rendering what the view model emits. onCreate and onContentReady
 * start the first-launch effect and the product load in the view model's own scope on its
 * dispatcher, so that work outlives the fragment's view. onViewCreated wires the listeners, starts
 * collecting the state and load-event flows, and routes fragment results from the activity's
 * fragment manager to the view model. onDestroyView cancels both collectors so that a recreated
 * view does not add a second pair.
 */
package com.dalterel.product_details.productDetails.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import app.ui.hilt.CarouselClickedListener
import buyoptions.CompareStoresClickListener
import brand.feed.BrandFeedNavigation
import databinding.ProductDetailsBinding
import navigation.UglNavigator
import productcard.adapters.ItemSelectionListener
import productcard.adapters.Retryable
import productdetails.ProductDetailsNavigator
import relatedproducts.ItemClickListener
import relatedproducts.PinLongClickListener
import relatedproducts.PinClickListener as ProductPinClickListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation2.EventMarker
import app.productdetails2.BaseProductDetailsFragment
import app.productdetails2.ObserveEventCollector
import app.productdetails2.PdpSizePickerNavigator
import app.productdetails2.ProductDetailsStateCollector
import app.productdetails2.ShareClickJob
import app.toolbar2.ExtraActionController
import com.dalterel.home.view.HomeActivity
import app.permission.PermissionRequester
import app.productdetails2.BuyOptionCtaClickFunction
import app.productdetails2.CarouselSwipeListener
import app.productdetails2.CompareStoresClickAction
import app.productdetails2.DontSeeYourSizeCtaClickFunction
import app.productdetails2.LongClickPinViewAdapter
import app.productdetails2.PinViewClickAdapter
import app.productdetails2.ProductDescriptionClickListener
import app.productdetails2.RelatedItemClickAdapter
import app.productdetails2.RelatedItemPinViewClickAdapter
import app.productdetails2.RelatedProductsLongClickAdapter
import app.productdetails2.ShopMoreFromDesignerAdapter
import app.productdetails2.SizeNotificationClickRef
import app.productdetails2.SizeSelectionClickRef
import com.dalterel.ui_binding.viewBinding

class ProductDetailsFragment :
    BaseProductDetailsFragment(R.layout.fragment_product_details), CarouselClickedListener {

    /**
     * Both jobs run in lifecycleScope, which lives as long as the fragment, not its view, so they
     * are kept here to be cancelled in onDestroyView.
     */
    private var onDestroyCollectJob: Job? = null
    private var onDestroyLoadJob: Job? = null

    /**
     * viewModels() scopes the model to this fragment, so it is kept across configuration changes.
     */
    val viewModel: ProductDetailsViewModel by viewModels()

    val binding: ProductDetailsBinding by viewBinding(ProductDetailsBinding::bind)

    var rootView: View? = null
    /**
     * lateinit: reading any of these before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uglNavigator: UglNavigator
    lateinit var pdpSizePickerNavigator: PdpSizePickerNavigator
    lateinit var brandFeedNavigator: BrandFeedNavigation
    lateinit var productDetailsNavigator: EventMarker

    /**
     * The requester gets only a weak reference, so it does not keep this fragment alive.
     */
    internal val permissionRequester = PermissionRequester(WeakReference(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Waits until the fragment first reaches STARTED. The effect itself is launched in
        // viewModelScope, so stopping or destroying the fragment does not cancel it, and each new
        // fragment instance runs it again against the same model.
        lifecycleScope.launchWhenStarted {
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) {
                model.firstLaunchEffect()
            }
        }
    }

    /**
     * The load runs in viewModelScope on the model's dispatcher, so leaving the screen mid-load
     * does not cancel it.
     */
    override fun onContentReady() {
        val model = viewModel
        model.viewModelScope.launch(model.dispatcher) {
            model.loadProductDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The fragment passes itself because it implements CarouselClickedListener.
            productDetailsCarouselView.onCarouselClickedListener = this@ProductDetailsFragment

            // Each adapter below holds the view model and turns one view callback into a view
            // model call.
            productDetailsCarouselView.onCarouselSwipedListener =
                CarouselSwipeListener(
                    viewModel
                )

            productDetailsProductDescriptionView.onExpandListener =
                ProductDescriptionClickListener(
                    viewModel
                )

            productDetailsSizeSectionView.onSizeSelectionListener =
                SizeSelectionClickRef(
                    viewModel
                )

            productDetailsSizeSectionView.onSizeSectionNotificationListener =
                SizeNotificationClickRef(
                    viewModel
                )

            productDetailShopMoreView.setOnClickListener {
                viewModel.onShopMoreClicked()
            }

            productDetailsProductInfoView.setPinViewClickListener(PinViewClickAdapter(viewModel))
            productDetailsProductInfoView.setPinViewLongClickListener(
                LongClickPinViewAdapter(
                    viewModel
                )
            )
            productDetailsProductInfoView.setOnBrandNameClickListener(
                ShopMoreFromDesignerAdapter(
                    viewModel
                )
            )

            // The click function is wrapped in an ItemSelectionListener because the view expects
            // that type, so selecting item X calls bestPriceCtaClicked(X).
            val bestPriceCtaClicked = BuyOptionCtaClickFunction(viewModel)
            productDetailsBuyOptionsView.onBestPriceCtaClicked = object : ItemSelectionListener {
                override fun onItemSelected(item: app.productdetails2.BuyOptionUi) = bestPriceCtaClicked(item)
            }
            val dontSeeYourSizeCtaClicked = DontSeeYourSizeCtaClickFunction(viewModel)
            // The view's Retryable slot is filled by an object whose retry() runs the
            // don't-see-your-size click function.
            productDetailsBuyOptionsView.onDontSeeYourSizeCtaClicked = object : Retryable {
                override fun retry() = dontSeeYourSizeCtaClicked()
            }
            productDetailsBuyOptionsView.onCompareStoresClickListener =
                CompareStoresClickListener(CompareStoresClickAction(viewModel))

            productDetailsRelatedProductsView.onProductClickListener =
                ItemClickListener(RelatedItemClickAdapter(viewModel))

            productDetailsRelatedProductsView.onPinClickListener =
                ProductPinClickListener(RelatedItemPinViewClickAdapter(viewModel))

            productDetailsRelatedProductsView.onPinViewLongClickListener =
                PinLongClickListener(RelatedProductsLongClickAdapter(viewModel))

            // Each emitted state is rendered by ProductDetailsStateCollector. Collection pauses
            // while the fragment is below STARTED.
            onDestroyCollectJob = lifecycleScope.launchWhenStarted {
                viewModel.state.collect(ProductDetailsStateCollector(this@ProductDetailsFragment))
            }

            // Each load event is handled by ObserveEventCollector, on this fragment's views and
            // navigators.
            onDestroyLoadJob = lifecycleScope.launchWhenStarted {
                viewModel.loadEvent.collect(ObserveEventCollector(this@ProductDetailsFragment))
            }
            // Registered on the activity's fragment manager with this fragment as lifecycle owner.
            // Results under this key are passed to the view model only while the fragment is at
            // least STARTED, and each call replaces any earlier listener for the key.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "createUglSuccess",
                this@ProductDetailsFragment
            ) { _, result -> viewModel.onCreateUglSuccess(result) }
            // Size-picker results come back under this key and are handed to onSizePicked.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "PdpSizePickerNavigator:KEY_REQUEST_CODE",
                this@ProductDetailsFragment
            ) { _, result -> viewModel.onSizePicked(result) }
        }
    }

    /** The home toolbar's extra action on this screen is share: its click starts the share job. */
    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.extraActionController = object : ExtraActionController {
            override fun onExtraActionClicked() {
                // The share job runs in viewModelScope, so it continues even if the fragment
                // pauses.
                viewModel.viewModelScope.launch(viewModel.dispatcher) { ShareClickJob(viewModel).run() }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling before super ensures that no collector touches the view after it is gone, and
        // that the next onViewCreated starts from none.
        onDestroyCollectJob?.cancel()
        onDestroyLoadJob?.cancel()

        super.onDestroyView()
    }
}
