/*
 * Holds an AppCompatImageView icon and a RecyclerView. getRoot returns the RecyclerView, not the
 * icon, and the constructor stores both without checks.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class IconListBinding implements ViewBinding {
  public final AppCompatImageView icon;

  public final RecyclerView recyclerView;

  public IconListBinding(AppCompatImageView icon, RecyclerView recyclerView) {
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return recyclerView;
  }
}
