/*
 * Gives typed access to fragment_folders: a LinearLayout root holding the folders RecyclerView and
 * the total text. inflate inflates the layout unattached, adds it to the parent only when asked,
 * then calls bind. bind looks up FoldersRV and then totalFolders, and throws NullPointerException
 * naming the first one missing.
 */
package com.video.videoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videoPlayer.R;

/**
 * Typed handles to the views of fragment_folders: the folder list and its total.
 */
public final class FragmentFoldersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView FoldersRV;

  @NonNull
  public final TextView totalFolders;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private FragmentFoldersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView FoldersRV,
      @NonNull TextView totalFolders) {
    this.rootView = rootView;
    this.FoldersRV = FoldersRV;
    this.totalFolders = totalFolders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, which bind casts below.
    View root = inflater.inflate(R.layout.fragment_folders, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoldersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.FoldersRV;
      RecyclerView FoldersRV = ViewBindings.findChildViewById(rootView, id);
      if (FoldersRV == null) {
        break missingId;
      }

      // Checked only after FoldersRV was found. If both are missing, the message names FoldersRV.
      id = R.id.totalFolders;
      TextView totalFolders = ViewBindings.findChildViewById(rootView, id);
      if (totalFolders == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentFoldersBinding((LinearLayout) rootView, FoldersRV, totalFolders);
    }
    // Gives the full "package:id/name" form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
