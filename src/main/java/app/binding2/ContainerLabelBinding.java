/*
 * Pairs a LinearLayoutCompat root with the MaterialTextView label inside it. getRoot returns the
 * container, typed as LinearLayoutCompat, and the constructor only stores the two references.
 */
package app.binding2;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ContainerLabelBinding implements ViewBinding {
  public final LinearLayoutCompat container;

  public final MaterialTextView label;

  public ContainerLabelBinding(LinearLayoutCompat container, MaterialTextView label) {
    this.container = container;
    this.label = label;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return container;
  }
}
