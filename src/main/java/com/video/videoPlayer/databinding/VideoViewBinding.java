/*
 * Binds the video_view layout, which nests a small native ad layout under the adLayout ID, and
 * exposes each required child as a typed field. Inflation works as it does for the other bindings:
 * inflate builds the view without attaching it, optionally adds it to the parent, and then calls
 * bind. bind checks each ID in a fixed order and throws on the first missing one. The ad section
 * is exposed as its own binding object instead of a raw view, so callers reach its children
 * through adLayout's fields.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.videoPlayer.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding over the included ad layout, not the view itself, built by binding the child
   * found under R.id.adLayout.
   */
  @NonNull
  public final NativeAdSmallBinding adLayout;

  @NonNull
  public final ImageView btnMorevidioActivity;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintl;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView folderName;

  /**
   * This is a separate ConstraintLayout child with its own ID, distinct from the view wrapped by
   * adLayout.
   */
  @NonNull
  public final ConstraintLayout nativeAdapter;

  @NonNull
  public final ShapeableImageView videoImg;

  @NonNull
  public final TextView videoName;

  private VideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdSmallBinding adLayout,
      @NonNull ImageView btnMorevidioActivity, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintl, @NonNull TextView duration,
      @NonNull TextView folderName, @NonNull ConstraintLayout nativeAdapter,
      @NonNull ShapeableImageView videoImg, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnMorevidioActivity = btnMorevidioActivity;
    this.constraintLayout = constraintLayout;
    this.constraintl = constraintl;
    this.duration = duration;
    this.folderName = folderName;
    this.nativeAdapter = nativeAdapter;
    this.videoImg = videoImg;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up the parent's layout parameters
    // while still returning the video_view root itself. A true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.adLayout;
      // Looked up as a plain View, since only its presence is checked before it is wrapped below.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad section is bound immediately, before the remaining IDs are checked, so any
      // exception from that nested bind surfaces ahead of a missing sibling.
      NativeAdSmallBinding binding_adLayout = NativeAdSmallBinding.bind(adLayout);

      id = R.id.btnMorevidioActivity;
      ImageView btnMorevidioActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnMorevidioActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintl;
      ConstraintLayout constraintl = ViewBindings.findChildViewById(rootView, id);
      if (constraintl == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.nativeAdapter;
      ConstraintLayout nativeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdapter == null) {
        break missingId;
      }

      id = R.id.videoImg;
      ShapeableImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast throws ClassCastException if bind
      // was given a view that is not a ConstraintLayout.
      return new VideoViewBinding((ConstraintLayout) rootView, binding_adLayout, btnMorevidioActivity,
          constraintLayout, constraintl, duration, folderName, nativeAdapter, videoImg, videoName);
    }
    // id still holds the failing ID, because each step assigns it before its lookup. The
    // NullPointerException carries its resource name, for example one ending in id/videoName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
