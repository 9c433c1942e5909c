/*
 * Holds a list screen's views, including a nested ui.binding.SummaryBinding stored as emptyState.
 * The constructor's first parameter is named rootView but is stored in button, and getRoot returns
 * that MaterialButton, so the button is the binding's root.
 */
package app.binding2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dalterel.design.full_screen_loading.FullScreenLoadingView;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
  public final MaterialButton button;

  public final LinearProgressIndicator progressBar;

  public final MaterialTextView titleText;

  public final FullScreenLoadingView loadingView;

  /**
   * emptyState is a nested binding rather than a view, so its widgets are reached through its own
   * fields.
   */
  public final ui.binding.SummaryBinding emptyState;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public ProgressListBinding(MaterialButton rootView, LinearProgressIndicator progressBar,
      MaterialTextView titleText, FullScreenLoadingView loadingView, ui.binding.SummaryBinding emptyState,
      MaterialToolbar toolbar, RecyclerView recyclerView) {
    this.button = rootView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public MaterialButton getRoot() {
    return button;
  }
}
