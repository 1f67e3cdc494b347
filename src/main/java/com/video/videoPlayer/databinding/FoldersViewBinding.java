/*
 * Gives typed access to folders_view. bind checks adLayout, folderNameFV and nativeAdapter in that
 * order and throws NullPointerException naming the first id it cannot find. The ad layout's own
 * children are checked by NativeAdSmallBinding.bind, which runs before folderNameFV is looked up.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

/**
 * Typed handles to the views of folders_view. adLayout is exposed as a nested NativeAdSmallBinding
 * rather than a plain view.
 */
public final class FoldersViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdSmallBinding adLayout;

  @NonNull
  public final TextView folderNameFV;

  @NonNull
  public final ConstraintLayout nativeAdapter;

  /**
   * Private, so every instance comes from bind, after all three views were found.
   */
  private FoldersViewBinding(@NonNull LinearLayout rootView, @NonNull NativeAdSmallBinding adLayout,
      @NonNull TextView folderNameFV, @NonNull ConstraintLayout nativeAdapter) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.folderNameFV = folderNameFV;
    this.nativeAdapter = nativeAdapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.folders_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adLayout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // If a child of the ad layout is missing, this throws its own exception, so folderNameFV and
      // nativeAdapter are never checked.
      NativeAdSmallBinding binding_adLayout = NativeAdSmallBinding.bind(adLayout);

      // id is reassigned before each lookup, so the message always names the view that failed.
      id = R.id.folderNameFV;
      TextView folderNameFV = ViewBindings.findChildViewById(rootView, id);
      if (folderNameFV == null) {
        break missingId;
      }

      id = R.id.nativeAdapter;
      ConstraintLayout nativeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdapter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FoldersViewBinding((LinearLayout) rootView, binding_adLayout, folderNameFV,
          nativeAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
