/*
 * Holds one callback object, set once at construction and exposed as a final field.
 */
package app.viewpager;

public final class ViewPagerWrapper {
    public final androidx.viewpager2.widget.c_2 callback;

    public ViewPagerWrapper(androidx.viewpager2.widget.c_2 callback) {
        this.callback = callback;
    }
}
