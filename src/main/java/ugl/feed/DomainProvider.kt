/*
 * Reads the "domain" argument from the view model's saved state; a missing value throws.
 */
package ugl.feed

import com.dalterel.user_generated_list.feed.UserGeneratedListFeedViewModel

class DomainProvider(
    private val model: UserGeneratedListFeedViewModel,
) : () -> String {

    override fun invoke(): String {
        return model.savedStateHandle["domain"]!!
    }

}
