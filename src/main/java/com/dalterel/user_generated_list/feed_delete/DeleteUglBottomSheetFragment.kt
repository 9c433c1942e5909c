package com.dalterel.user_generated_list.feed_delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ugl2.HiltUglDeleteSheetBase
import com.dalterel.lystapp.R
import com.dalterel.ui_binding.FragmentViewBindingDelegate
import com.dalterel.ui_binding.viewBinding
import com.dalterel.user_generated_lists.databinding.DeleteUglBottomSheetFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteUglBottomSheetFragment : HiltUglDeleteSheetBase() {

    /**
     * This binding wraps the layout inflated in onCreateView, so that layout and
     * DeleteUglBottomSheetFragmentBinding must stay matched.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<DeleteUglBottomSheetFragmentBinding> =
        viewBinding(DeleteUglBottomSheetFragmentBinding::bind, null, null)
    private val binding: DeleteUglBottomSheetFragmentBinding by bindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded; the layout inflated below is the one the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.delete_ugl_bottom_sheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.delete.setOnClickListener {
            // The list's feed listens under this request key and deletes the list. The sheet leaves the
            // back stack at once, so the feed is on top when the deleted list closes it.
            requireActivity().supportFragmentManager.setFragmentResult("ugl_delete_dialog_navigator_key_request_code", Bundle())
            findNavController().popBackStack()
        }
    }
}
