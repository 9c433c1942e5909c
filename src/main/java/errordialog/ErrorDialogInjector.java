package errordialog;

/**
 * Implemented by the fragment component; BaseErrorBottomSheetFragment casts its component to it
 * on the first attach. The sheet takes nothing from the graph.
 */
public interface ErrorDialogInjector {
    void injectErrorBottomSheetFragment();
}
