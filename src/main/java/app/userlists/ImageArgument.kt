/*
 * Reads the "image" entry from the view model's saved state on each call and throws if it is
 * absent.
 */
package app.userlists

import com.dalterel.user_generated_list.view.CreateUglViewModel

class ImageArgument(private val viewModel: CreateUglViewModel) : () -> String {
    override fun invoke() =
        viewModel.savedStateHandle.get<String>("image")!!
}
