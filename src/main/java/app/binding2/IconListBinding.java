package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import m4.a_2;

/**
 * Keeps the icon and the list as passed, unchecked.
 */
public final class IconListBinding implements a_2 {
  public final AppCompatImageView icon;

  public final RecyclerView recyclerView;

  public IconListBinding(AppCompatImageView icon, RecyclerView recyclerView) {
    this.icon = icon;
    this.recyclerView = recyclerView;
  }
}
