/*
 * Component type the gender fragment base casts to and calls on attach.
 */
package app.account.gender;

public interface GenderSelectionInjector {
    void injectGenderSelectionFragment();
}
