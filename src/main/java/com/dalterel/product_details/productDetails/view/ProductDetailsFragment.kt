package com.dalterel.product_details.productDetails.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalterel.lystapp.R
import databinding.ProductDetailsBinding
import device.ViewBindingHelper
import dialog.DialogHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation2.ContractMarker
import app.navigation2.EventMarker
import navigation.NavigationDelegate
import navigation.NavigationHelper
import app.permission.PermissionRequester
import app.toolbar2.BaseFragment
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
    BaseFragment(R.layout.fragment_product_details) {

    private var onDestroyCollectJob: Job? = null
    private var onDestroyLoadJob: Job? = null

    val viewModel: ProductDetailsViewModel by viewModels()

    val binding: ProductDetailsBinding by viewBinding(ProductDetailsBinding::bind)

    /**
     * These must be assigned before onViewCreated, since listeners and collectors read them;
     * otherwise access throws.
     */
    lateinit var dialogHelper: DialogHelper
    lateinit var rootView: View
    lateinit var navigationHelper: NavigationHelper
    lateinit var eventMarker: EventMarker
    lateinit var contractMarker: ContractMarker
    lateinit var viewBindings: ViewBindingHelper
    lateinit var navigationDelegate: NavigationDelegate

    /**
     * Holding the fragment weakly keeps the requester from keeping it alive.
     */
    val permissionRequester = PermissionRequester(WeakReference(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // firstLaunchEffect runs in viewModelScope, so stopping or destroying the fragment does
        // not cancel it. The outer block only delays the start until the fragment first reaches
        // STARTED. It runs again whenever the fragment is recreated.
        lifecycleScope.launchWhenStarted {
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) {
                model.firstLaunchEffect()
            }
        }
    }

    /**
     * Loading runs in viewModelScope so it keeps going if the view is destroyed while the request
     * is in progress.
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
            productDetailsCarouselView.setOnCarouselClickedListener { dialogHelper.showCarousel(it) }

            productDetailsCarouselView.setOnCarouselSwipedListener(
                CarouselSwipeListener(
                    viewModel
                )
            )

            productDetailsProductDescriptionView.setOnExpandListener(
                ProductDescriptionClickListener(
                    viewModel
                )
            )

            productDetailsSizeSectionView.setOnSizeSelectionListener(
                SizeSelectionClickRef(
                    viewModel
                )
            )

            productDetailsSizeSectionView.setOnSizeSectionNotificationListener(
                SizeNotificationClickRef(
                    viewModel
                )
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

            productDetailsBuyOptionsView.setOnBestPriceCtaClicked(
                BuyOptionCtaClickFunction(
                    viewModel
                )
            )
            productDetailsBuyOptionsView.setOnDontSeeYourSizeCtaClicked(
                DontSeeYourSizeCtaClickFunction(viewModel)
            )
            productDetailsBuyOptionsView.setOnCompareStoresClickListener(
                CompareStoresClickAction(viewModel)
            )

            productDetailsRelatedProductsView.setOnProductClickListener(
                RelatedItemClickAdapter(viewModel)
            )

            productDetailsRelatedProductsView.setOnPinClickListener(
                RelatedItemPinViewClickAdapter(viewModel)
            )

            productDetailsRelatedProductsView.setOnPinViewLongClickListener(
                RelatedProductsLongClickAdapter(viewModel)
            )

            // Each emitted state is rendered through viewBindings. Collection pauses while the
            // fragment is below STARTED.
            onDestroyCollectJob = lifecycleScope.launchWhenStarted {
                viewModel.state.collect { state ->
                    ProductDetailsController.uiState(viewBindings, state)
                }
            }

            // Each load event is handed to navigationHelper, so it must be assigned before the
            // fragment starts.
            onDestroyLoadJob = lifecycleScope.launchWhenStarted {
                viewModel.loadEvent.onEach {
                    navigationHelper.onEvent(it)
                }.collect()
            }
            // The listener is registered on the activity's fragment manager, tied to this
            // fragment's lifecycle. Registering again for the same key when the view is recreated
            // replaces the earlier listener. The key must match the one the sender uses.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "createUglSuccess",
                this@ProductDetailsFragment
            ) { _, result -> viewModel.onCreateUglSuccess(result) }
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "PdpSizePickerNavigator:KEY_REQUEST_CODE",
                this@ProductDetailsFragment
            ) { _, result -> viewModel.onSizePicked(result) }
        }
    }

    /**
     * Cancel before super, because both jobs run in the fragment's lifecycleScope, which outlives
     * the view. Without this, each new view would add another state and event collector.
     */
    override fun onDestroyView() {
        onDestroyCollectJob?.cancel()
        onDestroyLoadJob?.cancel()

        super.onDestroyView()
    }
}
