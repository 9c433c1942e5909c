package enumutil

import app.constants.Category

object EnumHashes {

    /**
     * The hash of a category is its id, so two events with the same category id hash alike, as
     * their equals compares the id.
     */
    fun hashOf(category: Category): Int = category.id
}
