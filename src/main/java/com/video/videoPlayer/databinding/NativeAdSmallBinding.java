/*
 * Gives typed access to the views of the native_ad_small layout: a ConstraintLayout root holding a
 * FrameLayout and a MaterialCardView. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves each required child by ID and either returns a filled instance or throws.
 * RecyclerItemBinding and TrackItemBinding call bind on a nested view, so the same checks also run
 * for an included copy of this layout.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.video.videoPlayer.R;

public final class NativeAdSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final ConstraintLayout conversationAdParent;

  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final MaterialCardView smallAdCard;

  private NativeAdSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conversationAdParent, @NonNull FrameLayout nativeAdFrame,
      @NonNull MaterialCardView smallAdCard) {
    this.rootView = rootView;
    this.conversationAdParent = conversationAdParent;
    this.nativeAdFrame = nativeAdFrame;
    this.smallAdCard = smallAdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // view not found. If only smallAdCard is absent, the message ends with the resource name of
    // R.id.smallAdCard.
    missingId: {
      ConstraintLayout conversationAdParent = (ConstraintLayout) rootView;

      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.smallAdCard;
      MaterialCardView smallAdCard = ViewBindings.findChildViewById(rootView, id);
      if (smallAdCard == null) {
        break missingId;
      }

      return new NativeAdSmallBinding((ConstraintLayout) rootView, conversationAdParent,
          nativeAdFrame, smallAdCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
