package app.navigation

import javax.inject.Inject

/**
 * The lists page's navigator to a list's feed. The fragment injects it and checks that it was
 * injected before it opens a feed; the navigation itself goes through the fragment's NavController.
 */
class DialogHelper @Inject constructor()
