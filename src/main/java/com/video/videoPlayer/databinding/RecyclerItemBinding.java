/*
 * Binds the recycler_item layout: a ConstraintLayout row with an ImageView, a TextView, two inner
 * ConstraintLayouts and an embedded small native-ad block. bind looks up each child by ID. It
 * wraps the found ad view in its own NativeAdSmallBinding, so this binding owns a nested one whose
 * views are reached as adLayout.nativeAdFrame and adLayout.smallAdCard. Any missing ID ends the
 * search with a NullPointerException naming it.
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

import com.video.videoPlayer.R;

public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included ad layout, not a plain View; its root is the view found
   * under R.id.adLayout.
   */
  @NonNull
  public final NativeAdSmallBinding adLayout;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout nativeAdapterAudioFolders;

  private RecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdSmallBinding adLayout, @NonNull ConstraintLayout constraint1,
      @NonNull TextView fileNameTextView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout nativeAdapterAudioFolders) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraint1 = constraint1;
    this.fileNameTextView = fileNameTextView;
    this.iconView = iconView;
    this.nativeAdapterAudioFolders = nativeAdapterAudioFolders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs right after the adLayout lookup, so a fault inside the included layout surfaces
      // first. NativeAdSmallBinding.bind throws with its own missing ID, or with
      // ClassCastException if the found view is not a ConstraintLayout, before constraint1 and the
      // later children are checked.
      NativeAdSmallBinding binding_adLayout = NativeAdSmallBinding.bind(adLayout);

      id = R.id.constraint1;
      ConstraintLayout constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.file_name_text_view;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nativeAdapterAudioFolders;
      ConstraintLayout nativeAdapterAudioFolders = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdapterAudioFolders == null) {
        break missingId;
      }

      return new RecyclerItemBinding((ConstraintLayout) rootView, binding_adLayout, constraint1,
          fileNameTextView, iconView, nativeAdapterAudioFolders);
    }
    // Reached only by a break. getResourceName turns the int in id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
