package app.ui.mylist;

/**
 * Field injector for NorsaTroFragment, obtained from the fragment component.
 */
public interface MyListInjector {
    void inject(NorsaTroFragment norsaTroFragment);
}
