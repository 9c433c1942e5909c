package allbrands;

/** The fragment component as a designers list page's base casts it. */
public interface AllBrandsInjector {
    void injectAllBrandsFragment(AllBrandsFragment fragment);
}
