/*
 * Reads the "productId" entry from the view model's saved state on each call and throws if it is
 * absent.
 */
package app.userlists

import com.dalterel.user_generated_list.view.CreateUglViewModel

class ProductIdArgument(private val viewModel: CreateUglViewModel) : () -> String {
    override fun invoke(): String = viewModel.savedStateHandle.get<String>("productId")!!
}
