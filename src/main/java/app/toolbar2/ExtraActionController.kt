package app.toolbar2

/**
 * The screen that shows the toolbar's extra action (share, delete list, ...) sets itself on the
 * home activity; the toolbar's menu listener hands the click on to it.
 */
interface ExtraActionController {
    fun onExtraActionClicked()
}
