package addbrand;

/**
 * Injector of the add-brand screen (AddBrandFragment). The fragment has no injected fields, so the
 * method takes no argument.
 */
public interface AddBrandInjector {
    void injectAddBrandFragment();
}
