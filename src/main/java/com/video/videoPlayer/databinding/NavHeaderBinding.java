/*
 * Wraps the nav_header layout, whose LinearLayout root is also the only view it exposes. inflate
 * builds the tree and passes it to bind, which needs no child lookups.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.videoPlayer.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a child; bind assigns the same cast object to both
   * fields.
   */
  @NonNull
  public final LinearLayout gradientLayout;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gradientLayout) {
    this.rootView = rootView;
    this.gradientLayout = gradientLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Turns a null argument into an NPE naming rootView. A non-null root that is not a
    // LinearLayout fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout gradientLayout = (LinearLayout) rootView;

    return new NavHeaderBinding((LinearLayout) rootView, gradientLayout);
  }
}
