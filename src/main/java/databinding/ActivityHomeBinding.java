/*
 * Binds five views of activity_home under a LinearLayout root. inflate builds the view tree with
 * no parent and hands it to bind. bind looks the views up in a fixed order: toolbar, logo, nav
 * host, overlay container, bottom bar. It constructs the binding only when all five are present,
 * so code reading the public fields never meets a null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalterel.lystapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_home: the toolbar (with the logo), the nav host, the notifications overlay
 * container and the bottom bar.
 */
public final class ActivityHomeBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final MaterialToolbar toolbar;
  public final ImageView lystLogo;
  public final FragmentContainerView homeFragmentContainer;
  public final FragmentContainerView notificationsOverlayFragmentContainer;
  public final BottomNavigationView homeBottomBar;

  /**
   * Private; only bind creates instances, which is what guarantees every field was found.
   */
  private ActivityHomeBinding(LinearLayout rootView, MaterialToolbar toolbar, ImageView lystLogo,
      FragmentContainerView homeFragmentContainer,
      FragmentContainerView notificationsOverlayFragmentContainer,
      BottomNavigationView homeBottomBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.lystLogo = lystLogo;
    this.homeFragmentContainer = homeFragmentContainer;
    this.notificationsOverlayFragmentContainer = notificationsOverlayFragmentContainer;
    this.homeBottomBar = homeBottomBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root is detached and has no
   * LayoutParams from a parent until something adds it to one.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  /** Fails with the missing view's resource name if the layout lacks one of the bound views. */
  public static ActivityHomeBinding bind(View root) {
    // The lookups nest, so the first missing view ends the chain and id still holds its id. For
    // example, with the toolbar and logo found but homeFragmentContainer absent, id is
    // R.id.homeFragmentContainer when control reaches the throw.
    int id = R.id.toolbar;
    // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
    if (toolbar != null) {
      id = R.id.lystLogo;
      ImageView lystLogo = ViewBindings.findChildViewById(root, id);
      if (lystLogo != null) {
        id = R.id.homeFragmentContainer;
        FragmentContainerView homeFragmentContainer = ViewBindings.findChildViewById(root, id);
        if (homeFragmentContainer != null) {
          id = R.id.notificationsOverlayFragmentContainer;
          FragmentContainerView overlay = ViewBindings.findChildViewById(root, id);
          if (overlay != null) {
            id = R.id.homeBottomBar;
            BottomNavigationView homeBottomBar = ViewBindings.findChildViewById(root, id);
            if (homeBottomBar != null) {
              // The LinearLayout cast throws ClassCastException if bind is given a root of another
              // type.
              return new ActivityHomeBinding((LinearLayout) root, toolbar, lystLogo,
                  homeFragmentContainer, overlay, homeBottomBar);
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null; the message carries the full resource name of
    // that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
