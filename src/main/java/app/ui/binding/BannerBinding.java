/*
 * Holds a root and four child views for either a banner-style text layout or a colour filter row.
 * The getters expose the fields under colour-filter names, and getRoot returns rootView, typed as
 * a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class BannerBinding implements ViewBinding {
  public final View header;

  public final View footer;

  public final ViewGroup rootView;

  public final View icon;

  public final View body;

  public BannerBinding(ViewGroup rootView, ViewGroup header, ViewGroup footer, View icon, View body) {
    this.header = rootView;
    this.footer = header;
    this.rootView = footer;
    this.icon = icon;
    this.body = body;
  }

  /**
   * Used for the text layout, where every child except the icon is a MaterialTextView.
   */
  public BannerBinding(ConstraintLayout rootView, MaterialTextView header, MaterialTextView body,
      MaterialTextView footer, AppCompatImageView icon) {
    this.rootView = rootView;
    this.body = header;
    this.header = body;
    this.footer = footer;
    this.icon = icon;
  }

  /** The views of a colour filter row (colour_filter_item), bound by the first constructor. */
  public View getFilterColorCard() {
    return header;
  }

  /**
   * The container is the rootView field, the same object getRoot hands out.
   */
  public View getFilterColorContainer() {
    return rootView;
  }

  public View getFilterColorImageView() {
    return icon;
  }

  public View getFilterColorText() {
    return body;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
