/*
 * Bottom sheet that shows size options in a list and size schemas in a dropdown menu, and passes
 * clicks and lifecycle changes on to ProductDetailsSizePickerViewModel. onCreateDialog installs a
 * show listener. onViewCreated wires up the list and the menu, starts collecting events and state,
 * and asks the view model to load the options. The collectors are cancelled in onDestroyView, and
 * a dismissal is reported to the view model before the base class handles it.
 */
package com.dalterel.product_details.sizePicker.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalterel.lystapp.R
import com.dalterel.product_details.databinding.BottomSheetProductDetailsSizePickerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.productdetails.sizepicker.BottomSheetShowListener
import app.productdetails.sizepicker.SizeItemClickListener
import app.productdetails.sizepicker.SizeOption
import app.productdetails.sizepicker.SizePickerAdapter
import app.productdetails.sizepicker.SizePickerViewHolder
import app.productdetails.sizepicker.SizePickerBottomSheetBase
import sizepicker.loadSizeOptions
import app.productdetails.sizepicker.observeEvent
import app.productdetails.sizepicker.observeState
import sizepicker.onSizeOptionClicked
import sizepicker.onSizePickerDismissed
import sizepicker.schemaSelected
import app.support.fragmentScope as lifecycleCoroutineScope
import com.dalterel.ui_binding.viewBinding

@AndroidEntryPoint
internal class ProductDetailsSizePickerBottomSheetFragment : SizePickerBottomSheetBase() {

    /**
     * Binds to the view inflated in onCreateView, so it is only read from onViewCreated onward.
     */
    val binding by viewBinding(BottomSheetProductDetailsSizePickerBinding::bind)
    /**
     * Handles to the two collectors, kept so that onDestroyView can cancel them; both stay null
     * until onViewCreated runs.
     */
    private var stateJob: Job? = null
    private var eventJob: Job? = null
    val viewModel: ProductDetailsSizePickerViewModel by viewModels()

    /**
     * Both callbacks go to the same onSizeOptionClicked handler, so a tap on the row and a tap on
     * notify-me select the size the same way.
     */
    val sizeAdapter = SizePickerAdapter(object : SizePickerAdapter.SizeClickListener {
        override fun onSizeClicked(view: View, holder: SizePickerViewHolder, item: SizeOption) = onSizeOptionClicked(item)

        // An out-of-stock size is picked as well; product details then offers its alert.
        override fun onNotifyMeClicked(view: View, holder: SizePickerViewHolder, item: SizeOption) = onSizeOptionClicked(item)
    })

    /**
     * Lazy because requireContext() throws before the fragment is attached; the first read happens
     * in onViewCreated.
     */
    val schemaAdapter by lazy {
        ArrayAdapter<String>(requireContext(), R.layout.item_menu_select_size_schema)
    }

    /**
     * Keeps the dialog the base class builds and only adds a show listener that is given this
     * fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@ProductDetailsSizePickerBottomSheetFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded and this layout is inflated instead, with attachToRoot
        // false because the fragment machinery attaches the returned view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.bottom_sheet_product_details_size_picker,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            productDetailsSizePickerRecycler.apply {
                adapter = sizeAdapter
                // With no item animator, updates to the list show up without change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            sizePickerSchemaMenu.apply {
                setAdapter(schemaAdapter)
                setDropDownBackgroundResource(R.drawable.background_white_with_grey_2_stroke)
            }
            sizePickerCloseIcon.setOnClickListener { dismiss() }
            sizePickerSchemaMenu.onItemClickListener =
                SizeItemClickListener(this@ProductDetailsSizePickerBottomSheetFragment)
            // The menu field's end icon gets no click handler, and a tap on the field itself opens
            // the dropdown.
            sizePickerSchemaMenuContainer.setEndIconOnClickListener(null)
            sizePickerSchemaMenu.setOnClickListener { binding.sizePickerSchemaMenu.showDropDown() }
        }

        // Each collector runs inside a launchWhenStarted block, and its job is stored so it can be
        // cancelled when the view is destroyed.
        eventJob = lifecycleCoroutineScope.launchWhenStarted {
            observeEvent()
        }
        stateJob = lifecycleCoroutineScope.launchWhenStarted {
            observeState()
        }
        // Loading runs in viewModelScope on the view model's own dispatcher, so cancelling the
        // view does not stop it. The outer block only holds the start until the fragment is
        // started, and it finishes as soon as the inner launch returns.
        lifecycleCoroutineScope.launchWhenStarted {
            val model = viewModel
            model.viewModelScope.launch(model.dispatcher) {
                model.loadSizeOptions()
            }
        }
    }

    /**
     * The collectors are cancelled before the base class tears down the view, so neither keeps
     * running once the view is gone.
     */
    override fun onDestroyView() {
        stateJob?.cancel()
        eventJob?.cancel()
        super.onDestroyView()
    }

    /**
     * The dismissal is reported in viewModelScope, which is not tied to this dialog, and only then
     * does the base dismissal run.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val model = viewModel
        model.viewModelScope.launch(model.dispatcher) {
            model.onSizePickerDismissed()
        }
        super.onDismiss(dialog)
    }
}
