/*
 * Binds the rename_field layout, a LinearLayout holding one TextInputEditText. inflate creates the
 * tree, and bind resolves that single child, returning a binding or throwing a
 * NullPointerException that names the missing ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.video.videoPlayer.R;

public final class RenameFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text input, and the only child bind looks up.
   */
  @NonNull
  public final TextInputEditText renameField;

  private RenameFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText renameField) {
    this.rootView = rootView;
    this.renameField = renameField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a true attachToParent adds the root to parent afterwards and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.rename_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFieldBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has one exit: a missing renameField breaks out, and the
    // message names R.id.renameField.
    missingId: {
      id = R.id.renameField;
      TextInputEditText renameField = ViewBindings.findChildViewById(rootView, id);
      if (renameField == null) {
        break missingId;
      }

      // Casts the root only after the child was found, so a non-LinearLayout root fails here with
      // ClassCastException rather than the missing-ID error.
      return new RenameFieldBinding((LinearLayout) rootView, renameField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
