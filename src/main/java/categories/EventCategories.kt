package categories

import app.constants.Category

object EventCategories {

    /**
     * No list of the category constants and their names is known here (the events carry only the
     * id), so a category is named by its id, e.g. "65".
     */
    fun nameOf(category: Category): String = category.id.toString()
}
