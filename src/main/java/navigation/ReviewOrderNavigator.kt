package navigation

/**
 * Navigator injected into the review order screen. The screen starts Google Pay itself through its
 * result launcher and reads the navigator only to make sure injection has run.
 */
class ReviewOrderNavigator
