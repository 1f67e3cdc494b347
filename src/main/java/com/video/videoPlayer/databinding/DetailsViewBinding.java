/*
 * Gives typed access to details_view's LinearLayout root and its single text view. inflate
 * inflates the layout unattached, adds it to the parent only when asked, and passes the root to
 * bind. bind throws NullPointerException naming detailTV when that id is missing.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

/**
 * Typed handles to the views of details_view, the body of a video's Details dialog.
 */
public final class DetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTV;

  /**
   * Private, so every instance comes from bind, after detailTV was found.
   */
  private DetailsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTV) {
    this.rootView = rootView;
    this.detailTV = detailTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.details_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailTV;
      // A view with this id that isn't a TextView fails the cast.
      TextView detailTV = ViewBindings.findChildViewById(rootView, id);
      if (detailTV == null) {
        break missingId;
      }

      return new DetailsViewBinding((LinearLayout) rootView, detailTV);
    }
    // Reached only through the break above, so id is always detailTV here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
