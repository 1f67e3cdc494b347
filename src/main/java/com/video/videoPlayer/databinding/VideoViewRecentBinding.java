/*
 * Binds the video_view_recent layout, whose root is a MaterialCardView, and exposes its six
 * required children as typed fields. Callers inflate a fresh card, optionally adding it to a
 * parent, or bind an existing one. Both routes end in bind, which finds each child once and throws
 * with the name of the first absent ID.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.videoPlayer.R;

public final class VideoViewRecentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnMorevidioActivity;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ShapeableImageView videoImg;

  @NonNull
  public final TextView videoName;

  /**
   * Private, so the only way to build one is through bind after all six lookups succeed.
   */
  private VideoViewRecentBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnMorevidioActivity, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView duration, @NonNull TextView folderName,
      @NonNull ShapeableImageView videoImg, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.btnMorevidioActivity = btnMorevidioActivity;
    this.constraintLayout = constraintLayout;
    this.duration = duration;
    this.folderName = folderName;
    this.videoImg = videoImg;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the card rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.video_view_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewRecentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in this order and stop at the first null, so when several IDs are missing only
    // the earliest is reported: btnMorevidioActivity is named before videoName.
    missingId: {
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

      // Unlike the children, the root gets no null check. The cast throws ClassCastException if it
      // is not a MaterialCardView.
      return new VideoViewRecentBinding((MaterialCardView) rootView, btnMorevidioActivity,
          constraintLayout, duration, folderName, videoImg, videoName);
    }
    // id holds the ID of the lookup that just failed. Its resource name, of the form
    // package:id/entry, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
