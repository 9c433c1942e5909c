/*
 * Holds a ConstraintLayout root with a toolbar, a RecyclerView and a SearchBarSmallView. getRoot
 * returns rootLayout, typed as ConstraintLayout. The constructor stores the four references as
 * given, so only the code using this binding links the search bar to the list.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalterel.design.search_bar.SearchBarSmallView;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public final SearchBarSmallView searchBar;

  public SearchBinding(ConstraintLayout rootLayout, MaterialToolbar toolbar,
      RecyclerView recyclerView, SearchBarSmallView searchBar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
