package app.ui;

/**
 * Implemented by FragmentComponent. HiltBaseFragment (the legal info screen's base) calls it once
 * per instance when attached.
 */
public interface UpdateListener {
    void onPerformAction();
}
