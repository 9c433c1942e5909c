package app.di;

/**
 * Gathers the view-model component interfaces into one type.
 */
public abstract class ViewModelComponent implements jv.b_2.b_3, lv.a_2 {
}
