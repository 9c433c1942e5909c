/*
 * Reacts to a fragment result by handing the created list's name, product id and image from the
 * bundle to a coroutine on the fragment's FeedViewModel.
 */
package app.lists

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.feed4.CreateUglSuccessCoroutine
import com.dalterel.core_feeds.view.FeedViewModel
import kotlinx.coroutines.launch

/** A list created from the save-to-list sheet ("createUglSuccess"): the fragment's feed shows its snackbar. */
class CreateUglResultListener(private val fragment: Fragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val viewModel = ViewModelProvider(fragment)[FeedViewModel::class.java]
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            // orEmpty turns a missing bundle value into an empty string, so none reaches the
            // coroutine as null.
            CreateUglSuccessCoroutine(viewModel, result.getString("uglName").orEmpty(),
                result.getString("productId").orEmpty(), result.getString("image").orEmpty()).execute()
        }
    }
}
