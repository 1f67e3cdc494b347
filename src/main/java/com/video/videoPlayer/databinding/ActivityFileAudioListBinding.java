/*
 * Gives typed access to activity_file_audio_list. inflate always inflates without attaching, adds
 * the root to the parent by hand if asked, then passes the root to bind. bind looks up the
 * required id, and a missing one makes it break out of the labelled block and throw
 * NullPointerException naming that id's resource.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

/**
 * Typed handles to activity_file_audio_list. The included ad layout is exposed as a nested
 * NativeAdSmallBinding rather than a plain view.
 */
public final class ActivityFileAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdSmallBinding nativeAdSplash;

  /**
   * Private, so bind is the only way to build one and every field is checked first.
   */
  private ActivityFileAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdSmallBinding nativeAdSplash) {
    this.rootView = rootView;
    this.nativeAdSplash = nativeAdSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_file_audio_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileAudioListBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.nativeAdSplash;
      View nativeAdSplash = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSplash == null) {
        break missingId;
      }
      // The nested bind checks the ad layout's own children and throws its own exception, naming
      // the nested id.
      NativeAdSmallBinding binding_nativeAdSplash = NativeAdSmallBinding.bind(nativeAdSplash);

      // The layout's root must be a LinearLayout; any other root makes this cast throw.
      return new ActivityFileAudioListBinding((LinearLayout) rootView, binding_nativeAdSplash);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
